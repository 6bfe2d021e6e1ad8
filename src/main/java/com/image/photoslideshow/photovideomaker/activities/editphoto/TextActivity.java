/*
 * Lets the user type text for a sticker, choose an asset font from a three-row horizontal grid and
 * choose a color, then sends the result back as an EventBus BusEvent. When started with a
 * StickerText under the EDIT_TEXT extra, it fills in the text, color and font, highlights that
 * font, and later posts EDIT_TEXT; otherwise it posts ADD_TEXT. EditPhotoActivity.onMessageEvent
 * turns these events into an updated or a new text sticker. The OK handler reads the color back
 * from edtView's current text color, so a chosen color takes effect only once it has been applied
 * to edtView.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.BusEvent;
import unnamed.ColorPickedListener;
import yuku.ambilwarna.AmbilWarnaDialog;
import com.blankj.utilcode.util.SizeUtils;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.GradientDrawable;
import unnamed.StickerText;

public class TextActivity extends BaseActivity implements FontAdapter.FontSelectListener {
    public EditText edtView;
    public RecyclerView rvFont;
    public TextView txtColor;
    public List<String> fontList;
    public FontAdapter fontAdapter;
    public String fontName;
    /**
     * Set in initViews; decides whether OK posts EDIT_TEXT or ADD_TEXT.
     */
    public boolean isEditing;

    @Override
    public void onFontSelected(String fontName) {
        this.fontName = fontName;
        edtView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupFontList();
        Intent intent = getIntent();
        StickerText stickerText = intent.getParcelableExtra("EDIT_TEXT");
        if (stickerText != null) {
            isEditing = true;
            edtView.setTextColor(stickerText.color);
            fontName = stickerText.fontName;
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + stickerText.fontName);
            edtView.setTypeface(typeface);
            edtView.setText(stickerText.text);
            edtView.setSelection(stickerText.text.length());
            // Draws the color swatch for the stored color as a rounded rectangle with 10dp corners
            // and a 1dp outline.
            GradientDrawable colorBackground = new GradientDrawable();
            colorBackground.setCornerRadius(SizeUtils.dp2px(10));
            colorBackground.setStroke(SizeUtils.dp2px(1), Color.parseColor("#19181c"));
            colorBackground.setColor(stickerText.color);
            txtColor.setBackground(colorBackground);
            // Each index whose name equals the stored font name is highlighted in the font grid.
            for (int i = 0; i < fontList.size(); i++) {
                if (stickerText.fontName.equals(fontList.get(i))) {
                    fontAdapter.setSelectedPosition(i);
                }
            }
        } else {
            isEditing = false;
        }
    }

    /**
     * Handles the OK button, the back icon and the color swatch; a tap on any other view falls
     * through and does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txtOk: {
                if (TextUtils.isEmpty(fontName)) {
                    // When no font has been chosen, the fourth listed font is used as the default,
                    // so the fonts folder needs at least four entries or get throws
                    // IndexOutOfBoundsException.
                    fontName = fontList.get(3);
                }
                // edtView's current line count becomes lineCount, the number EditPhotoActivity
                // divides the measured text width by.
                StickerText stickerText = new StickerText(edtView.getText().toString(), edtView.getCurrentTextColor(), edtView.getLineCount(), fontName);
                if (isEditing) {
                    EventBus.getDefault().post(new BusEvent("EDIT_TEXT", stickerText));
                } else {
                    EventBus.getDefault().post(new BusEvent("ADD_TEXT", stickerText));
                }
                ActivityUtils.finishActivity(this);
                onBackPressed();
                return;
            }
            case R.id.ivbackAddText: {
                // If the keyboard was open, this tap only hides it; a later tap, when there is
                // nothing to hide, goes back.
                if (hideKeyboard()) return;
                onBackPressed();
                return;
            }
            case R.id.txtColor: {
                showColorPicker();
                return;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    /**
     * Returns the file names in the assets fonts folder, which are the names FontAdapter shows and
     * the values stored as fontName; returns null if listing throws IOException.
     */
    public final String[] listFontAssets() {
        try {
            return getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final boolean hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns true only when the keyboard was actually hidden; it returns false when
            // nothing was shown or when an exception is caught.
            return imm.hideSoftInputFromWindow(edtView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void setupFontList() {
        fontList = Arrays.asList(listFontAssets());
        // With HORIZONTAL orientation a span count of 3 gives three rows that scroll sideways.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fontAdapter = new FontAdapter(this, fontList, this);
        rvFont.setLayoutManager(gridLayoutManager);
        rvFont.setAdapter(fontAdapter);
    }

    public final void showColorPicker() {
        // The picker starts at edtView's current text color, and the color it returns goes to
        // ColorPickedListener.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, edtView.getCurrentTextColor(), true, new ColorPickedListener(this));
        colorPickerDialog.show();
    }
}
