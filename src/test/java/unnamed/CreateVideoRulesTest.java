/*
 * Checks two frame-building rules on small bitmaps: every transition mask fills in over the
 * frames, and a portrait photo is fitted onto a darkened full-frame copy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoRulesTest {
    @Test
    public void eachMaskGrowsFromNothingToAlmostThePictureOverTheFrames() {
        // For each transition, counts mask pixels with alpha above 128 at every frame. Frame 0
        // must cover none, each later frame at least as many as the last, and the final frame more
        // than 1958.4 of the 2304 pixels.
        for (Constants.Transition transition : Constants.Transition.values()) {
            int previous = 0;
            for (int k = 0; k < Constants.FRAME_COUNT; k++) {
                Bitmap mask = transition.getMask(64, 36, k);
                int covered = 0;
                for (int i = 0; i < 64 * 36; i++) {
                    // i % 64 gives the column and i / 64 the row, walking the 64×36 mask row by
                    // row.
                    if (Color.alpha(mask.getPixel(i % 64, i / 64)) > 128) covered++;
                }
                assertTrue(transition + " frame " + k, k == 0 ? covered == 0 : covered >= previous);
                previous = covered;
            }
            assertTrue(transition.name(), previous > 64 * 36 * 0.85);
        }
    }

    @Test
    public void portraitPhotoIsFittedOnItsDarkenedCopy() {
        Bitmap photo = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A 90×160 photo scaled into 640×360 keeps its aspect ratio at full height: 90 × 360 / 160
        // = 202.5, expected as 203 wide.
        Bitmap scaled = BitmapUtils.scaleBitmap(photo, 640, 360);
        assertEquals(Arrays.asList(203, 360), Arrays.asList(scaled.getWidth(), scaled.getHeight()));
        Bitmap frame = BitmapUtils.composeBitmap(photo, scaled, 640, 360);
        assertEquals(Arrays.asList(640, 360), Arrays.asList(frame.getWidth(), frame.getHeight()));
        // The centre pixel must be pure red from the fitted photo, while x = 20 is expected in the
        // darkened background, so its red value must fall between 100 and 200.
        assertEquals(Color.RED, frame.getPixel(320, 180));
        int side = Color.red(frame.getPixel(20, 180));
        assertTrue("darkened " + side, side > 100 && side < 200);
    }
}
