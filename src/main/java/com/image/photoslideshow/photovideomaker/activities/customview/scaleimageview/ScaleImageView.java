/*
 * An AppCompatImageView with no behaviour of its own; it only passes on the constructor used by
 * layout inflation.
 */
package com.image.photoslideshow.photovideomaker.activities.customview.scaleimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the rotate screen.
 */
public class ScaleImageView extends AppCompatImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
