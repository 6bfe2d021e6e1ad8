package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.EditText;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

import java.io.File;

/**
 * OK of My Studio's rename dialog: renames the video in its folder to the typed name + ".mp4" and
 * reloads the list. An empty name or the name of another file leaves it as it is.
 */
public class RenameConfirmClickListener implements DialogInterface.OnClickListener {
    public final MyStudioActivity activity;
    public final File file;
    public final EditText edtRename;

    public RenameConfirmClickListener(MyStudioActivity activity, File file, EditText edtRename) {
        this.activity = activity;
        this.file = file;
        this.edtRename = edtRename;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = edtRename.getText().toString().trim();
        File renamed = new File(file.getParentFile(), name + ".mp4");
        if (!name.isEmpty() && !renamed.exists() && file.renameTo(renamed)) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath(), renamed.getAbsolutePath()}, null, null);
            activity.loadFiles();
        }
        dialog.dismiss();
    }
}
