package unnamed;

import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * Tap on the icon turns the selected sticker back upright.
 */
public class ResetIconAction implements StickerIconAction {
    @Override
    public void onIconEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.resetCurrentSticker();
        }
    }
}
