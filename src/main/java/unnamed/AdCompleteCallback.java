package unnamed;

import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoFragment;

import java.util.ArrayList;

/**
 * When the interstitial shown from Arrange closes (or does not show), goes on to Create video.
 */
public class AdCompleteCallback {
    public final ArrangePhotoFragment fragment;
    public final ArrayList<MediaItem> photos;

    public AdCompleteCallback(ArrangePhotoFragment fragment, ArrayList<MediaItem> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    public void onAdClosed() {
        ArrangePhotoFragment.openCreateVideoFrom(fragment, photos);
    }
}
