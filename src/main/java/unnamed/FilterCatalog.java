/*
 * Three lookup tables for the filter lists that are read by index, so their rows must stay in
 * step.
 */
package unnamed;

import com.image.photoslideshow.photovideomaker.R;

/**
 * The tone-curve filters of the filter screen. Row 0 of groupThumbs is Original; group g >= 1 has
 * the thumbnails itemThumbs[g - 1] and the curve files filterFiles[g - 1] under assets/filter/.
 */
public class FilterCatalog {
    /**
     * Nine entries against eight rows in the other two arrays, because index 0 has no items or
     * curve files. Each later entry reuses its group's first item thumbnail, so index 1 shows
     * filter_a1_1.
     */
    public static Integer[] groupThumbs = {R.drawable.filter_original, R.drawable.filter_a1_1, R.drawable.filter_a2_1,
            R.drawable.filter_a3_1, R.drawable.filter_b1_1, R.drawable.filter_b2_1, R.drawable.filter_c1_1,
            R.drawable.filter_c2_1, R.drawable.filter_c3_1};

    /**
     * Each row has two thumbnails and filterFiles has the same shape, so itemThumbs[g - 1][i]
     * pictures filterFiles[g - 1][i]. A new group needs a row in both arrays and an entry here in
     * groupThumbs.
     */
    public static Integer[][] itemThumbs = {
            {R.drawable.filter_a1_1, R.drawable.filter_a1_2},
            {R.drawable.filter_a2_1, R.drawable.filter_a2_2},
            {R.drawable.filter_a3_1, R.drawable.filter_a3_2},
            {R.drawable.filter_b1_1, R.drawable.filter_b1_2},
            {R.drawable.filter_b2_1, R.drawable.filter_b2_2},
            {R.drawable.filter_c1_1, R.drawable.filter_c1_2},
            {R.drawable.filter_c2_1, R.drawable.filter_c2_2},
            {R.drawable.filter_c3_1, R.drawable.filter_c3_2}};

    /**
     * Example: group 4, item 1 gives filterFiles[3][1], which is "b1_2.acv".
     */
    public static String[][] filterFiles = {
            {"a1_1.acv", "a1_2.acv"},
            {"a2_1.acv", "a2_2.acv"},
            {"a3_1.acv", "a3_2.acv"},
            {"b1_1.acv", "b1_2.acv"},
            {"b2_1.acv", "b2_2.acv"},
            {"c1_1.acv", "c1_2.acv"},
            {"c2_1.acv", "c2_2.acv"},
            {"c3_1.acv", "c3_2.acv"}};
}
