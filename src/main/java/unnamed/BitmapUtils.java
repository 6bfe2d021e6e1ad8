package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.exifinterface.media.ExifInterface;

/**
 * Photo loading and the composition of one video picture: the photo fitted on a blurred copy of
 * itself that fills the frame.
 */
public class BitmapUtils {
    /**
     * Decodes the photo upright (by its EXIF orientation), halved until its longest side is at most
     * 2048 (the largest video is 1280 wide), or returns null when it cannot be read.
     */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int degrees = 0;
        try {
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /** The photo scaled to fit inside width x height, keeping its proportions. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * A width x height picture: the original cropped to fill it, blurred by shrinking it to a
     * sixteenth and stretching it back, darkened, with the scaled photo centred on top.
     */
    public static Bitmap composeBitmap(Bitmap original, Bitmap scaled, int width, int height) {
        float cover = Math.max((float) width / original.getWidth(), (float) height / original.getHeight());
        int cropWidth = Math.round(width / cover);
        int cropHeight = Math.round(height / cover);
        int left = (original.getWidth() - cropWidth) / 2;
        int top = (original.getHeight() - cropHeight) / 2;
        Paint filter = new Paint(Paint.FILTER_BITMAP_FLAG);

        Bitmap small = Bitmap.createBitmap(Math.max(1, width / 16), Math.max(1, height / 16), Bitmap.Config.ARGB_8888);
        new Canvas(small).drawBitmap(original, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, small.getWidth(), small.getHeight()), filter);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(small, null, new Rect(0, 0, width, height), filter);
        small.recycle();
        canvas.drawColor(0x66000000);
        canvas.drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, filter);
        return result;
    }
}
