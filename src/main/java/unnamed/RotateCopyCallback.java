package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

import java.io.File;

/**
 * Lets the copy of the working image overwrite an older scratch copy before the rotate screen.
 */
public class RotateCopyCallback implements FileUtils.OnReplaceListener {
    public final EditPhotoActivity activity;

    public RotateCopyCallback(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onReplace(File srcFile, File destFile) {
        return true;
    }
}
