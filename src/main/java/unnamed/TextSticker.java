/*
 * Draws a text sticker as one TextView over a GradientDrawable background, without attaching
 * either to a window. The setters only change the TextView. refresh() then measures it against the
 * shape's intrinsic size and caches the box in width and height, which getWidth, getHeight and
 * drawContent use. Call refresh after any change to the text, size, lines or shape, or the drawn
 * box stays stale.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.Sticker;

/**
 * A text sticker: a TextView drawn over its shape. The shape's size is the box; the box grows
 * when the text needs more room. refresh() lays the text out again after a change.
 */
public class TextSticker extends Sticker {
    public TextView textView;
    public GradientDrawable shape;
    public StickerText stickerText;
    /**
     * Cached by refresh(); both stay 0 until refresh has run once, so the sticker reports no size
     * before then.
     */
    public int width;
    public int height;

    public TextSticker(Context context, GradientDrawable shape) {
        this.textView = new TextView(context);
        this.shape = shape;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setAlignment(Layout.Alignment alignment) {
        // ALIGN_NORMAL, and any other value including null, falls through to start alignment. Each
        // branch also centres the text vertically within the box.
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            textView.setGravity(Gravity.CENTER);
        } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /** Size in pixels. */
    public void setTextSize(int size) {
        // COMPLEX_UNIT_PX skips sp scaling, and getTextSize also returns pixels, so reading the
        // size and setting it back leaves it unchanged.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public float getTextSize() {
        return textView.getTextSize();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setLineCount(int lineCount) {
        // Sets a minimum number of lines, so the box keeps the height of that many lines even for
        // shorter text, which makes refresh grow the box.
        textView.setMinLines(lineCount);
    }

    public void refresh() {
        // The width is fixed to the shape's width, and the text wraps within it. The first measure
        // leaves the height free to find what the text needs. For example, with a 300x100 shape,
        // text measuring 160 tall gives height 160, and text measuring 60 tall keeps 100.
        width = shape.getIntrinsicWidth();
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = Math.max(shape.getIntrinsicHeight(), textView.getMeasuredHeight());
        // A second, exact measure at the final box size lets the vertical gravity centre the text
        // inside the grown or kept height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // A TextView that is never attached is not laid out by Android, and draw() relies on its
        // layout size, so this call is needed.
        textView.layout(0, 0, width, height);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setStickerText(StickerText stickerText) {
        this.stickerText = stickerText;
    }

    public StickerText getStickerText() {
        return stickerText;
    }

    public GradientDrawable getShape() {
        return shape;
    }

    public void setShape(GradientDrawable shape) {
        // The new shape only changes the box size after the next refresh().
        this.shape = shape;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Bounds are set again on every draw because setShape can swap in a drawable that has
        // other bounds. The shape is drawn before the text so the text lies on top.
        shape.setBounds(0, 0, width, height);
        shape.draw(canvas);
        textView.draw(canvas);
    }
}
