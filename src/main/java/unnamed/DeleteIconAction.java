/*
 * Sticker icon action that removes the currently selected sticker from the StickerView.
 */
package unnamed;

import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * Tap on the icon removes the selected sticker.
 */
public class DeleteIconAction implements StickerIconAction {
    @Override
    public void onIconEvent(StickerView view, MotionEvent event) {
        // Only ACTION_UP counts, so down and move events inside the same tap remove nothing.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.removeCurrentSticker();
        }
    }
}
