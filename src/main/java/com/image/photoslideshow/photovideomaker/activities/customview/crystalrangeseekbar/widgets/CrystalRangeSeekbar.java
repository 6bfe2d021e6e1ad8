/*
 * Draws a horizontal track with two thumbs and turns touches into a selected range. toX maps a
 * value to a pixel position and toValue maps back, both linear, with thumbRadius of padding at
 * each end so the thumbs stay inside the view. onTouchEvent picks a thumb on ACTION_DOWN.
 * moveThumb then moves that thumb and notifies the change listener on every event, and the final
 * listener is notified on up or cancel. selectedMin and selectedMax are shared by drawing, touch
 * handling and the getters.
 */
package com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs that select a whole-number range between minValue and maxValue. The
 * setters only take effect on apply().
 */
public class CrystalRangeSeekbar extends View {
    public float minValue;
    public float maxValue = 100f;
    public float minStartValue;
    public float maxStartValue = 100f;
    /**
     * Kept as unrounded floats so dragging moves smoothly. Only the getters round, so 42.6 is
     * reported as 43.
     */
    public float selectedMin;
    public float selectedMax = 100f;
    /** The thumb being dragged: 1 = min, 2 = max, 0 = none. */
    public int pressedThumb;
    public float thumbRadius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    public OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels. At density 3 the radius is 30 px.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public void apply() {
        // Clamps the start values into the range. With minValue 0 and minStartValue -5,
        // selectedMin becomes 0.
        selectedMin = Math.max(minValue, minStartValue);
        selectedMax = Math.min(maxValue, maxStartValue);
        invalidate();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        onRangeSeekbarFinalValueListener = listener;
    }

    public float toX(float value) {
        float span = maxValue - minValue;
        // When min equals max the span is 0, and every value maps to the left end instead of
        // dividing by zero. For width 600, radius 30 and range 0..100, the value 50 gives ratio
        // 0.5 and x = 30 + 0.5 * 540 = 300.
        float ratio = span > 0 ? (value - minValue) / span : 0f;
        return thumbRadius + ratio * (getWidth() - 2 * thumbRadius);
    }

    public float toValue(float x) {
        float ratio = (x - thumbRadius) / (getWidth() - 2 * thumbRadius);
        // The ratio is clamped to [0, 1], so a finger past either end pins the value at minValue
        // or maxValue. With the numbers above, x = 10 gives a negative ratio and returns minValue.
        return minValue + Math.max(0f, Math.min(1f, ratio)) * (maxValue - minValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        // The grey full track is drawn first so the coloured segment and the thumbs paint over it.
        // All of them share one paint.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; when both thumbs sit together, the one on
                // the finger's side.
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                pressedThumb = toMin < toMax || (toMin == toMax && x < toX(selectedMin)) ? 1 : 2;
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving on down makes the chosen thumb jump straight to the finger.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before pressedThumb is cleared, because moveThumb
                // moves nothing once it is 0. Cancel is handled like up, so the final listener
                // also hears a cancelled drag.
                moveThumb(x);
                pressedThumb = 0;
                if (onRangeSeekbarFinalValueListener != null) {
                    onRangeSeekbarFinalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void moveThumb(float x) {
        float value = toValue(x);
        if (pressedThumb == 1) {
            // A thumb cannot pass the other. If selectedMax is 40 and the finger maps to 55,
            // selectedMin stops at 40. The max thumb is floored at selectedMin in the same way.
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == 2) {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
