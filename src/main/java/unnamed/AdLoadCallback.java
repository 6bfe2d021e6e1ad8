package unnamed;

import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoFragment;

import java.util.ArrayList;

/**
 * When the ad loaded and shown from Arrange closes (or none comes), goes on to Create video.
 */
public class AdLoadCallback {
    public final ArrangePhotoFragment fragment;
    public final ArrayList<MediaItem> photos;

    public AdLoadCallback(ArrangePhotoFragment fragment, ArrayList<MediaItem> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    public void onAdClosed() {
        ArrangePhotoFragment.openCreateVideoFrom(fragment, photos);
    }
}
