package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.createvideo.frame.FrameAdapter;

/**
 * A tap on a frame row: checks it (by frame id) and tells the adapter's listener.
 */
public class FrameItemClickListener implements View.OnClickListener {
    public final FrameAdapter.ViewHolder holder;
    public final FrameAdapter adapter;

    public FrameItemClickListener(FrameAdapter.ViewHolder holder, FrameAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getItemPosition();
        FrameItem item = adapter.getItem(position);
        FrameAdapter.setSelectedFrameId(adapter, item.getFrameId());
        adapter.refresh();
        FrameAdapter.getListener(adapter).onItemClick(item, position);
    }
}
