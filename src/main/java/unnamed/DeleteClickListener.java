package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Removes the photo from the arrange grid and tells the select screen to drop it too.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ArrangePhotoAdapter.ViewHolder holder;
    public final ArrangePhotoAdapter adapter;

    public DeleteClickListener(ArrangePhotoAdapter.ViewHolder holder, ArrangePhotoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getItemPosition();
        adapter.onItemDismiss(position);
        // The other cells are bound again, so their delete buttons follow the new count.
        adapter.refresh();
        EventBus.getDefault().post(new BusEvent("REMOVE_ITEM_SORT", position));
    }
}
