package unnamed;

import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * What a corner icon does. The sticker view calls it with the move and up events of a touch that
 * started on the icon.
 */
public interface StickerIconAction {
    void onIconEvent(StickerView view, MotionEvent event);
}
