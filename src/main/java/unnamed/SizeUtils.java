/*
 * Turns a dp width and height into a pixel LayoutSize by the display density, and copies a
 * LayoutSize into a SizeInfo.
 */
package unnamed;

import android.content.Context;

public final class SizeUtils {
    // sizeSpecs holds width and height in dp.
    public static LayoutSize resolve(Context context, int[] sizeSpecs) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each side is multiplied by the density and rounded: at density 2.5, {50, 21} gives 125
        // by 53.
        return new LayoutSize(Math.round(sizeSpecs[0] * density), Math.round(sizeSpecs[1] * density));
    }

    public static SizeInfo describe(LayoutSize size) {
        return new SizeInfo(size.width, size.height);
    }
}
