/*
 * Turns one choice in a video's popup menu into an action on the file this listener was built
 * with. Share goes straight to ShareHelper, while rename, delete and information each open a
 * dialog on MyStudioActivity for that same file.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

import java.io.File;

/**
 * Item of a video's menu in My Studio: share, rename, delete or information.
 */
public class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MyStudioActivity activity;
    public final File file;

    public FileMenuClickListener(MyStudioActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuShare) {
            ShareHelper.shareWithChooser(activity, file);
        } else if (id == R.id.menuRename) {
            activity.showRenameDialog(file);
        } else if (id == R.id.menuDelete) {
            activity.showDeleteDialog(file);
        } else if (id == R.id.menuInfo) {
            activity.showInfoDialog(file);
        }
        // True is returned for every item, even an id matched by no branch, so the menu always
        // treats the click as consumed.
        return true;
    }
}
