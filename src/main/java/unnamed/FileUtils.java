package unnamed;

import java.io.File;

/**
 * File helpers of the render and My Studio, on top of utilcode's FileUtils.
 */
public class FileUtils {
    /** Deletes the file, so that appends and outputs start anew. */
    public static void clean(String path) {
        com.blankj.utilcode.util.FileUtils.delete(path);
    }

    /** Makes sure the folder exists; the files in it stay. */
    public static void clean(File dir) {
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(dir);
    }

    public static void deleteDir(String path) {
        com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static void deleteFile(String path) {
        com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static void copyFile(String from, String to) {
        com.blankj.utilcode.util.FileUtils.copy(from, to);
    }

    public static String getFileSizeText(File file) {
        return com.blankj.utilcode.util.FileUtils.getSize(file);
    }

    public static String getPathSizeText(String path) {
        return com.blankj.utilcode.util.FileUtils.getSize(path);
    }
}
