/*
 * Stand-in for com.xw.repo.BubbleSeekBar (the "bubbleseekbar" library, not served by the registries):
 * a small seek bar over whole values from android:min to android:max, with the value drawn in the
 * thumb, the library's setProgress/setOnProgressChangedListener and its listener interface.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library, this view never shows a floating bubble, section marks or custom bsb
 * attributes. A touch anywhere on the track jumps the thumb there, and the value is rounded to a
 * whole number and drawn inside the thumb. Only a touch reports to the listener.
 */
public class BubbleSeekBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public float min = 0;
    public float max = 100;
    public float progress;
    public OnProgressChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // android:max and android:min, in the ascending id order obtainStyledAttributes needs
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        progress = min;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    float radius() {
        return getHeight() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        float fraction = (event.getX() - r) / Math.max(1f, getWidth() - 2 * r);
        progress = Math.round(min + Math.max(0f, Math.min(1f, fraction)) * (max - min));
        invalidate();
        if (listener == null) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                listener.onProgressChanged(this, (int) progress, progress, true);
                break;
            case MotionEvent.ACTION_UP:
                listener.getProgressOnActionUp(this, (int) progress, progress);
                listener.getProgressOnFinally(this, (int) progress, progress, true);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        float x = r + (progress - min) / Math.max(1f, max - min) * (getWidth() - 2 * r);
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.GRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        canvas.drawLine(r, cy, x, cy, paint);
        canvas.drawCircle(x, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((int) progress), x, cy + r / 3, paint);
    }
}
