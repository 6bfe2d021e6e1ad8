package unnamed;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Two roles. On a sticker cell it posts "ADD_STICKER" with the sticker's asset path and closes
 * the sticker screen; on the edit screen's layoutSticker it forwards to onViewClicked.
 */
public class StickerClickListener extends DebouncingOnClickListener {
    public StickerAdapter.ViewHolder holder;
    public StickerAdapter adapter;
    public EditPhotoActivity_ViewBinding binding;
    public EditPhotoActivity activity;

    public StickerClickListener(StickerAdapter.ViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public StickerClickListener(EditPhotoActivity_ViewBinding binding, EditPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        if (activity != null) {
            activity.onViewClicked(v);
            return;
        }
        EventBus.getDefault().post(new BusEvent("ADD_STICKER", adapter.getItem(holder.getItemPosition())));
        ((Activity) adapter.context).finish();
    }
}
