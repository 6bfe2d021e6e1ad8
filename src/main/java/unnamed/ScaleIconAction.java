package unnamed;

import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * Dragging the icon scales and rotates the selected sticker around its centre.
 */
public class ScaleIconAction implements StickerIconAction {
    @Override
    public void onIconEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.zoomAndRotateCurrentSticker(event);
        }
    }
}
