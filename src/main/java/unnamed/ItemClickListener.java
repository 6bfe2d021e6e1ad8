package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicAdapter;

/**
 * A tap on a row of the music dialog: marks it and tells the adapter's listener.
 */
public class ItemClickListener implements View.OnClickListener {
    public final MyMusicAdapter.ViewHolder holder;
    public final MyMusicAdapter adapter;

    public ItemClickListener(MyMusicAdapter.ViewHolder holder, MyMusicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getItemPosition();
        adapter.setSelectedPosition(position);
        adapter.listener.onItemClick(position);
    }
}
