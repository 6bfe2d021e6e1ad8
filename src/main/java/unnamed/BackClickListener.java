/*
 * Serves the back button of five screens with one class: each constructor turns its screen's
 * handler into a View.OnClickListener, so doClick calls it without knowing which screen it belongs
 * to, and the debouncing base class filters rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerActivity;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerActivity_ViewBinding;

/**
 * Forwards the click on a screen's back button to that screen's click handler.
 */
public class BackClickListener extends DebouncingOnClickListener {
    /**
     * Typed as Object because the five binding classes are unrelated types here; it is only
     * stored.
     */
    public final Object binding;
    /**
     * A bound method reference made once in the constructor; supporting another screen means
     * adding a constructor that sets it.
     */
    public final View.OnClickListener target;

    public BackClickListener(AdjustActivity_ViewBinding binding, AdjustActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public BackClickListener(CreateVideoActivity_ViewBinding binding, CreateVideoActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public BackClickListener(EditPhotoActivity_ViewBinding binding, EditPhotoActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public BackClickListener(SelectPhotoActivity_ViewBinding binding, SelectPhotoActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public BackClickListener(StickerActivity_ViewBinding binding, StickerActivity target) {
        this.binding = binding;
        // StickerActivity's handler is onViewClick, not onViewClicked as on the other four
        // screens.
        this.target = target::onViewClick;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
