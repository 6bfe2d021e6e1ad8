package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioAdapter;

/**
 * Menu button of a My Studio row: opens the video's menu anchored on the row.
 */
public class StudioInfoClickListener implements View.OnClickListener {
    public final MyStudioAdapter.ViewHolder holder;
    public final MyStudioAdapter adapter;
    public final View itemView;

    public StudioInfoClickListener(MyStudioAdapter.ViewHolder holder, MyStudioAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemMenuClicked(adapter.getItem(holder.getItemPosition()), itemView);
    }
}
