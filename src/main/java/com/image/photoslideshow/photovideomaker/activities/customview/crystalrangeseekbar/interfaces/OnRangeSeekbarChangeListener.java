package com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces;

/**
 * Hears every move of either thumb.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
