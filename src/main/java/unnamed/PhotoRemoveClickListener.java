/*
 * Click handler for a selected photo's remove button: disables the button, removes the row's item
 * from the adapter, then tells the adapter's listener which item went.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.selectphoto.PhotoSelectAdapter;

public class PhotoRemoveClickListener implements View.OnClickListener {
    public final PhotoSelectAdapter.ViewHolder holder;
    public final PhotoSelectAdapter adapter;

    public PhotoRemoveClickListener(PhotoSelectAdapter.ViewHolder holder, PhotoSelectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Disabling first stops a second tap on the same button from firing another removal.
        holder.btnRemove.setEnabled(false);
        // Fetched before removeItem so the listener receives the removed item itself.
        MediaItem mediaItem = holder.adapter.getItem(holder.getItemPosition());
        holder.adapter.removeItem(holder.getItemPosition());
        holder.adapter.listener.onRemove(mediaItem);
    }
}
