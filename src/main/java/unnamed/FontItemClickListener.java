package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.editphoto.FontAdapter;

/**
 * Tap on a font cell: highlights it and hands its file name to the text screen.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter.ViewHolder holder;
    public final FontAdapter adapter;

    public FontItemClickListener(FontAdapter.ViewHolder holder, FontAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getItemPosition();
        adapter.setSelectedPosition(position);
        adapter.listener.onFontSelected(adapter.getItem(position));
    }
}
