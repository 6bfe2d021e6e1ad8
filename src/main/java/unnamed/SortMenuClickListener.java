/*
 * Maps the chosen item of the sort popup to one of four SortOrder values on the activity, then
 * asks the activity to reload its files.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

/**
 * Item of My Studio's sort menu: sets the order and reloads the list in it.
 */
public class SortMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MyStudioActivity activity;

    public SortMenuClickListener(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.sortNameAZ) {
            activity.sortOrder = MyStudioActivity.SortOrder.NAME_AZ;
        } else if (id == R.id.sortNameZA) {
            activity.sortOrder = MyStudioActivity.SortOrder.NAME_ZA;
        } else if (id == R.id.sortDayUp) {
            activity.sortOrder = MyStudioActivity.SortOrder.DAY_UP;
        } else if (id == R.id.sortDayDown) {
            activity.sortOrder = MyStudioActivity.SortOrder.DAY_DOWN;
        }
        // The order field is written first, so the reload reads the new order; an id matching none
        // of the four reloads with the order unchanged.
        activity.loadFiles();
        // Returning true tells PopupMenu the click was consumed.
        return true;
    }
}
