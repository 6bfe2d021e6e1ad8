package com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces;

/**
 * Hears the range once a thumb is let go.
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
