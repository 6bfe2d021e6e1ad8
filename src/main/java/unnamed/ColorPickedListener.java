package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.image.photoslideshow.photovideomaker.activities.editphoto.TextActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour chosen in the picker: the text takes it and the colour swatch shows it.
 */
public class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final TextActivity activity;

    public ColorPickedListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.edtView.setTextColor(color);
        ((GradientDrawable) activity.txtColor.getBackground().mutate()).setColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // Cancel keeps the current colour.
    }
}
