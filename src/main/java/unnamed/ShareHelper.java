package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Opens links and shares a video file (as a file:// uri; MyApplication clears the StrictMode VM
 * policy that would forbid it).
 */
public class ShareHelper {
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static Intent videoIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }

    /** Shares to one app; false when that app is not installed. */
    public static boolean shareToApp(Context context, String packageName, File file) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = videoIntent(file);
        intent.setPackage(packageName);
        context.startActivity(intent);
        return true;
    }

    public static void shareWithChooser(Context context, File file) {
        context.startActivity(Intent.createChooser(videoIntent(file), null));
    }
}
