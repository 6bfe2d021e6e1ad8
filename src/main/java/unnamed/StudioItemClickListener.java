package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioAdapter;

/**
 * Tap on a My Studio row: in selection mode it checks or unchecks the row like its checkbox,
 * otherwise it opens the video.
 */
public class StudioItemClickListener implements View.OnClickListener {
    public final MyStudioAdapter.ViewHolder holder;
    public final MyStudioAdapter adapter;

    public StudioItemClickListener(MyStudioAdapter.ViewHolder holder, MyStudioAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectionMode) {
            holder.ivCheckBox.performClick();
        } else {
            adapter.listener.onItemOpened(adapter.getItem(holder.getItemPosition()));
        }
    }
}
