package unnamed;

import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * Tap on the icon mirrors the selected sticker left to right.
 */
public class FlipIconAction implements StickerIconAction {
    @Override
    public void onIconEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.flipCurrentSticker();
        }
    }
}
