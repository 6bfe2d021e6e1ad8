package unnamed;

import android.content.Context;
import android.os.Environment;

import com.image.photoslideshow.photovideomaker.MyApplication;

import java.io.File;

/**
 * Names the app's working files. The folders under the app's files are made on demand, since
 * HomeActivity deletes the temp folder when it is destroyed. The photo being edited is one working
 * image that every tool reads and overwrites; getEditedPath is a scratch copy of it.
 */
public class WorkFiles {
    /** Public folder of the finished videos, listed by My Studio. */
    public static String outputDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/Slideshows";

    public static String inFolder(String folder, String name) {
        new File(folder).mkdirs();
        return folder + "/" + name;
    }

    public static String getTempPath(Context context) {
        return MyApplication.getInstance().tempPath;
    }

    public static String getOriginalPath(Context context) {
        return inFolder(MyApplication.getInstance().getEffectPath(), "edit_image.jpg");
    }

    public static String getImagePath(Context context) {
        return getOriginalPath(context);
    }

    public static String getEditImage(Context context) {
        return getOriginalPath(context);
    }

    public static String getEditedPath(Context context) {
        return inFolder(MyApplication.getInstance().getEffectPath(), "edit_image_copy.jpg");
    }

    public static String getFramesFolder(Context context) {
        return inFolder(getTempPath(context), "frames");
    }

    public static String getMusicFilePath(Context context) {
        return inFolder(getTempPath(context), "music.mp3");
    }

    public static String getListFilePath(Context context) {
        return inFolder(getTempPath(context), "list.txt");
    }

    public static String getConcatFilePath(Context context) {
        return inFolder(getTempPath(context), "concat.txt");
    }

    public static String getLoopedMusicPath(Context context) {
        return inFolder(getTempPath(context), "music_loop.mp3");
    }
}
