package com.image.photoslideshow.photovideomaker.activities.customview.stickerpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerIcon;

/**
 * Layer of stickers over the edited photo. A touch on a sticker selects and drags it; the icons on
 * the corners of the selected sticker run their actions (delete, flip or edit, reset, scale and
 * rotate). Touches that hit nothing pass to the views below.
 */
public class StickerView extends View {
    public interface OnStickerStateListener {
        void onStickerSelected(Sticker sticker);
    }

    public List<Sticker> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    public Sticker currentSticker;
    public StickerIcon currentIcon;
    public boolean showBorder;
    public boolean showIcons;
    public boolean locked;
    public boolean iconsEnabled;
    public OnStickerStateListener listener;
    public int photoWidth;
    public int photoHeight;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // State of the gesture in progress.
    public Matrix downMatrix = new Matrix();
    public float downX;
    public float downY;
    public PointF midPoint = new PointF();
    public float downDistance;
    public float downAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setIconsEnabled(boolean iconsEnabled) {
        this.iconsEnabled = iconsEnabled;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setOnStickerStateListener(OnStickerStateListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Makes the view take the shape of the photo inside the space it is given, as the photo is shown. */
    public void setPhotoSize(int width, int height) {
        photoWidth = width;
        photoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (photoWidth > 0 && photoHeight > 0) {
            float scale = Math.min(getMeasuredWidth() / (float) photoWidth, getMeasuredHeight() / (float) photoHeight);
            setMeasuredDimension(Math.round(photoWidth * scale), Math.round(photoHeight * scale));
        }
    }

    /** When the photo changes shape (after Rotate), each sticker keeps its place on the photo. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw > 0 && oldh > 0) {
            for (Sticker sticker : stickers) {
                PointF center = sticker.getCenter();
                sticker.matrix.postTranslate(center.x * (w / (float) oldw - 1), center.y * (h / (float) oldh - 1));
            }
        }
    }

    /** Adds the sticker in the middle, its longer side half the view's shorter side, and selects it. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        selectSticker(sticker);
    }

    /** Puts the sticker in the place of the selected one, keeping its position, size and angle. */
    public void replaceSticker(Sticker sticker) {
        sticker.matrix.set(currentSticker.matrix);
        sticker.flipped = currentSticker.flipped;
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        currentSticker.flipped = !currentSticker.flipped;
        invalidate();
    }

    /** Turns the selected sticker back upright around its centre; position and size stay. */
    public void resetCurrentSticker() {
        PointF center = currentSticker.getCenter();
        currentSticker.matrix.postRotate(-currentSticker.getRotation(), center.x, center.y);
        invalidate();
    }

    /**
     * Scales and rotates the selected sticker around its centre so that the corner held at the
     * start of the gesture follows the finger.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        float scale = distance(event.getX(), event.getY()) / downDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        currentSticker.matrix.postRotate(angle(event.getX(), event.getY()) - downAngle, midPoint.x, midPoint.y);
        invalidate();
    }

    /** Draws the stickers alone (no border, no icons), e.g. into the saved picture. */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (currentSticker == null) {
            return;
        }
        float[] corners = currentSticker.getCorners();
        if (showBorder) {
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        }
        if (showIcons && iconsEnabled) {
            for (StickerIcon icon : icons) {
                icon.draw(canvas, corners[icon.position * 2], corners[icon.position * 2 + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    midPoint = currentSticker.getCenter();
                    downDistance = distance(x, y);
                    downAngle = angle(x, y);
                    downMatrix.set(currentSticker.matrix);
                    return true;
                }
                Sticker touched = findSticker(x, y);
                if (touched == null) {
                    return false;
                }
                downX = x;
                downY = y;
                downMatrix.set(touched.matrix);
                selectSticker(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.action.onIconEvent(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.action.onIconEvent(this, event);
                    currentIcon = null;
                }
                return true;
            default:
                return true;
        }
    }

    public void selectSticker(Sticker sticker) {
        currentSticker = sticker;
        listener.onStickerSelected(sticker);
        invalidate();
    }

    /** The icon under the point, if the selected sticker shows its icons. */
    public StickerIcon findIcon(float x, float y) {
        if (currentSticker == null || !showIcons || !iconsEnabled) {
            return null;
        }
        float[] corners = currentSticker.getCorners();
        for (StickerIcon icon : icons) {
            float dx = x - corners[icon.position * 2];
            float dy = y - corners[icon.position * 2 + 1];
            if (dx * dx + dy * dy <= icon.getRadius() * icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point. */
    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public float distance(float x, float y) {
        return (float) Math.hypot(x - midPoint.x, y - midPoint.y);
    }

    public float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - midPoint.y, x - midPoint.x));
    }
}
