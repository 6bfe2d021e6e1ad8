/*
 * Dexter result listener for HomeActivity's storage permission request. It remembers which button
 * started the request. Once every permission is granted, it opens that button's screen. A
 * rationale request is answered by continuing straight away.
 */
package unnamed;

import android.content.Intent;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of Home's storage permission check: when every permission is granted, opens the screen of
 * the clicked button (Create video -> photo selection, My Studio -> My Studio).
 */
public class PermissionsListener implements MultiplePermissionsListener {
    public final HomeActivity activity;
    /**
     * Id of the clicked view, compared later against btnCreateVid and btnMyStudio.
     */
    public final int viewId;

    public PermissionsListener(HomeActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied, the method returns with nothing opened and no message
        // shown.
        if (!report.areAllPermissionsGranted()) {
            return;
        }
        // Only these two ids lead anywhere. Any other viewId does nothing, even when all
        // permissions are granted.
        if (viewId == R.id.btnCreateVid) {
            activity.startActivity(new Intent(activity, SelectPhotoActivity.class));
        } else if (viewId == R.id.btnMyStudio) {
            activity.startActivity(new Intent(activity, MyStudioActivity.class));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once, with no rationale shown to the user first.
        token.continuePermissionRequest();
    }
}
