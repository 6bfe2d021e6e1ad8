package unnamed;

import android.content.Intent;
import android.view.MotionEvent;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.TextActivity;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

/**
 * Tap on the icon of a text sticker opens the text screen on its text; its OK replaces the sticker.
 */
public class EditIconAction implements StickerIconAction {
    public final EditPhotoActivity activity;

    public EditIconAction(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            TextSticker sticker = (TextSticker) view.getCurrentSticker();
            Intent intent = new Intent(activity, TextActivity.class);
            intent.putExtra("EDIT_TEXT", sticker.getStickerText());
            activity.startActivity(intent);
        }
    }
}
