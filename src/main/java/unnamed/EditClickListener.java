package unnamed;

import android.content.Intent;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoAdapter;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

/**
 * Copies the photo to the edit working image and opens the edit screen for it. The edited file
 * comes back as an "EDIT PHOTO" event with this position.
 */
public class EditClickListener implements View.OnClickListener {
    public final ArrangePhotoAdapter.ViewHolder holder;
    public final ArrangePhotoAdapter adapter;

    public EditClickListener(ArrangePhotoAdapter.ViewHolder holder, ArrangePhotoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getItemPosition();
        MediaItem mediaItem = (MediaItem) adapter.getItem(position);
        FileUtils.copyFile(mediaItem.getPath(), WorkFiles.getOriginalPath(adapter.context));
        Intent intent = new Intent(adapter.context, EditPhotoActivity.class);
        intent.putExtra(EditPhotoActivity.keyEditPhoto, new PhotoData(mediaItem.getPath(), position));
        intent.putExtra(EditPhotoActivity.positionEditPhoto, position);
        intent.putExtra(EditPhotoActivity.keyIsShowAds, false);
        adapter.context.startActivity(intent);
    }
}
