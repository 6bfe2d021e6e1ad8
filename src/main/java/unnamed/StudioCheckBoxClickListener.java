package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioAdapter;

/**
 * Checkbox of a My Studio row in selection mode: toggles the row's ";position;" key and reports
 * the change to the activity.
 */
public class StudioCheckBoxClickListener implements View.OnClickListener {
    public final MyStudioAdapter.ViewHolder holder;
    public final MyStudioAdapter adapter;

    public StudioCheckBoxClickListener(MyStudioAdapter.ViewHolder holder, MyStudioAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getItemPosition();
        String key = ";" + position + ";";
        boolean selected = !adapter.selectedKeys.contains(key);
        if (selected) {
            adapter.selectedKeys += key;
        } else {
            adapter.selectedKeys = adapter.selectedKeys.replace(key, "");
        }
        holder.ivCheckBox.setSelected(selected);
        adapter.listener.onItemChecked(position, selected);
    }
}
