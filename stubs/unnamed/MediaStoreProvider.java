/*
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: answers the
 * image and audio queries the app makes from the files under one folder, the way a device's media
 * scanner would list them. Tests register it for the authority "media".
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every query ignores the selection, selection arguments and sort order, which the platform's
 * media provider applies. Rows come from the files in name order, and insert, update and delete
 * change nothing.
 */
public class MediaStoreProvider extends ContentProvider {
    public final File folder;

    public MediaStoreProvider(File folder) {
        this.folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean audio = uri.getPath().contains("/audio/");
        List<File> files = new ArrayList<>();
        collect(folder, audio ? ".*\\.(mp3|m4a|aac|wav|ogg)" : ".*\\.(jpg|jpeg|png)", files);
        String last = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            int id = i + 1;
            // An id is the file's 1-based place in the sorted list, not a stored row id, so adding
            // a file earlier in name order shifts every later id. A trailing number in the uri
            // keeps only that one row.
            if (last.matches("\\d+") && Integer.parseInt(last) != id) continue;
            File file = files.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = value(projection[c], id, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static void collect(File dir, String pattern, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) collect(f, pattern, out);
            else if (f.getName().toLowerCase().matches(pattern)) out.add(f);
        }
    }

    static Object value(String column, int id, File file) {
        String name = file.getName();
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return name;
            case MediaStore.MediaColumns.TITLE:
                return name.substring(0, name.lastIndexOf('.'));
            case MediaStore.Images.Media.BUCKET_ID:
                return file.getParent().toLowerCase().hashCode();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.ORIENTATION:
                return orientation(file);
            case MediaStore.Audio.Media.ARTIST:
                // The platform reads the artist from the file's tags, but here every track gets
                // this placeholder.
                return "<unknown>";
            case MediaStore.Audio.Media.DURATION:
                return duration(file);
            default:
                return null;
        }
    }

    static int orientation(File file) {
        try {
            switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    // The media scanner reads the duration from the file; ffprobe does it here.
    static long duration(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", file.getAbsolutePath()).start();
            String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
