package unnamed;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.Sticker;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

import java.util.List;

/**
 * A sticker was selected: a text sticker gets the icons with the edit-text icon, any other the
 * ones with the flip icon; border and icons are shown.
 */
public class StickerStateListener implements StickerView.OnStickerStateListener {
    public final EditPhotoActivity activity;
    public final List<StickerIcon> icons;
    public final List<StickerIcon> textIcons;

    public StickerStateListener(EditPhotoActivity activity, List<StickerIcon> icons, List<StickerIcon> textIcons) {
        this.activity = activity;
        this.icons = icons;
        this.textIcons = textIcons;
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        activity.stickerView.setIcons(sticker instanceof TextSticker ? textIcons : icons);
        EditPhotoActivity.showStickerControls(activity, true);
    }
}
