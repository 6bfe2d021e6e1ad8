/*
 * Finds the bounding extremes of four points stored as a flat x,y array. Shared static Rect, RectF
 * and float-array scratch objects are also exposed.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public final class BoundsUtil {
    public static final Rect tempRect = new Rect();
    public static final RectF tempRectF = new RectF();
    public static final RectF tempRectF2 = new RectF();
    public static final float[] tempPoints = new float[6];
    public static final float[] tempPoints2 = new float[6];
    
    /**
     * The array must hold at least eight floats laid out as x0,y0,…,x3,y3. Even indices are x
     * values and odd indices are y values.
     */
    public static float minXOfPoints(float[] points) {
        return Math.min(Math.min(Math.min(points[0], points[2]), points[4]), points[6]);
    }
    
    public static float minYOfPoints(float[] points) {
        return Math.min(Math.min(Math.min(points[1], points[3]), points[5]), points[7]);
    }
    
    /**
     * Returns the largest of the four x values, for example 5 for xs 1, 5, 3, 2.
     */
    public static float maxXOfPoints(float[] points) {
        return Math.max(Math.max(Math.max(points[0], points[2]), points[4]), points[6]);
    }
    
    public static float maxYOfPoints(float[] points) {
        return Math.max(Math.max(Math.max(points[1], points[3]), points[5]), points[7]);
    }
}
