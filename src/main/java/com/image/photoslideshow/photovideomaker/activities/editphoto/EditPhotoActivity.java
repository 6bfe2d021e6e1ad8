/*
 * Runs the photo editor screen. It loads the working photo with Glide, places a StickerView over
 * it for image and text stickers, and sends toolbar taps on to other editing activities. Stickers
 * arrive through onMessageEvent, whose ADD_STICKER, ADD_TEXT and EDIT_TEXT events carry either an
 * asset path or a StickerText; TextActivity posts the two text events. Each text sticker's box is
 * sized from its measured text before it is added or replaced. Saving shows progressDialog and
 * hands the work to a SaveRunnable on a new thread, and the static helpers let other classes
 * reload the photo, toggle sticker controls or reach that dialog.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.RotateActivity;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;
import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.BusEvent;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DeleteIconAction;
import unnamed.DialogHelper;
import unnamed.DrawableSticker;
import unnamed.EditIconAction;
import com.blankj.utilcode.util.FileUtils;
import unnamed.FlipIconAction;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import unnamed.WorkFiles;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PhotoData;
import unnamed.PhotoLoadListener;
import unnamed.ResetDialogCancelListener;
import unnamed.ResetDialogOkListener;
import unnamed.ResetIconAction;
import androidx.core.content.ContextCompat;
import unnamed.RotateCopyCallback;
import unnamed.SaveRunnable;
import unnamed.ScaleIconAction;
import unnamed.StickerIcon;
import unnamed.StickerStateListener;
import unnamed.StickerText;
import unnamed.TextSticker;

public class EditPhotoActivity extends BaseActivity {
    /**
     * Intent extra key under which initViews reads the PhotoData parcel.
     */
    public static String keyEditPhoto = "KEY EDIT PHOTO";
    public static String positionEditPhoto = "POSITION EDIT PHOTO";
    public static String keyIsShowAds = "IS_SHOW_ADS";

    public ImageView ivPhotoEdit;
    public StickerView stickerView;
    public Dialog progressDialog;
    /**
     * The last StickerText taken from an ADD_TEXT or EDIT_TEXT event; its lineCount sets the size
     * of the sticker's box.
     */
    public StickerText editingText;
    public PhotoData photoData;

    /**
     * These static entry points take the activity as an argument, so classes holding a reference
     * to it can call loadPhoto, toggle the sticker controls and reach the progress dialog.
     */
    public static void reloadPhoto(EditPhotoActivity activity) {
        activity.loadPhoto();
    }

    public static void showStickerControls(EditPhotoActivity activity, boolean visible) {
        activity.setStickerControlsVisible(visible);
    }

    /**
     * Returns the loading dialog that initViews creates; it is null until initViews has run.
     */
    public static Dialog getProgressDialog(EditPhotoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Builds a new TextSticker whose background box is sized from the text measured at size 35 in
     * the chosen asset font, then adds it to stickerView with the border and icons shown. The
     * width is the measured width plus 20, split across the lines, and the height is one bound's
     * height times the line count plus 20. For a 180 by 30 bound over 2 lines that gives 100 by
     * 80. numberLines must be at least 1, because 0 makes the integer division throw
     * ArithmeticException.
     */
    public final void addTextSticker(StickerText stickerText, int numberLines) {
        setStickerControlsVisible(true);
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        // The one typeface loaded from the assets fonts folder is used both to measure the text
        // and on the sticker's TextView, so the box is measured in the same font that is drawn.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + stickerText.fontName);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(35);
        textPaint.getTextBounds(stickerText.text, 0, stickerText.text.length(), bounds);
        // getTextBounds measures the whole string as a single line, so dividing by the line count
        // estimates the width of one wrapped line.
        int width = (bounds.width() + 20) / numberLines;
        int height = bounds.height() * numberLines + 20;

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setSize(width, height);
        shape.setBounds(5, 5, 5, 5);
        final TextSticker textSticker = new TextSticker(getApplicationContext(), shape);
        textSticker.setText(stickerText.text);
        textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
        textSticker.setTextSize(35);
        textSticker.setTextColor(stickerText.color);
        textSticker.setLineCount(numberLines);
        textSticker.refresh();
        textSticker.getTextView().setTypeface(typeface);
        // Attaching the StickerText keeps the text, color, line count and font name with the
        // sticker object.
        textSticker.setStickerText(stickerText);
        textSticker.refresh();
        stickerView.addSticker(textSticker);
    }

    /**
     * Shows or hides the selection border and the control icons together, then redraws. The null
     * check covers calls made while stickerView is unbound, for example after the view binding's
     * unbind has cleared it.
     */
    public final void setStickerControlsVisible(boolean visible) {
        if (stickerView != null) {
            stickerView.setShowBorder(visible);
            stickerView.setShowIcons(visible);
            stickerView.invalidate();
        }
    }

    /**
     * Rewrites the selected sticker in place from an edited StickerText. It measures at the
     * sticker's current text size instead of the fixed 35 used when adding, and leaves that size
     * unchanged. The current sticker must be a TextSticker or the cast throws ClassCastException,
     * and maxLines must be at least 1 for the same division as in addTextSticker.
     */
    public final void updateTextSticker(StickerText stickerText, int maxLines) {
        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
        Paint textPaint = new Paint();
        textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + stickerText.fontName));
        textPaint.setTextSize(currentSticker.getTextSize());
        Rect bounds = new Rect();
        textPaint.getTextBounds(stickerText.text, 0, stickerText.text.length(), bounds);
        int width = (bounds.width() + 20) / maxLines;
        int height = bounds.height() * maxLines + 20;
        GradientDrawable shape = currentSticker.getShape();
        // A sticker that has no shape gets a new rectangle, built the same way as in
        // addTextSticker, before the new size is set on it.
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setBounds(5, 5, 5, 5);
        }
        shape.setSize(width, height);
        currentSticker.setShape(shape);
        currentSticker.setText(stickerText.text);
        currentSticker.setLineCount(maxLines);
        currentSticker.setTextColor(stickerText.color);
        currentSticker.refresh();
        currentSticker.getTextView().setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + stickerText.fontName));
        currentSticker.setStickerText(stickerText);
        currentSticker.refresh();
        stickerView.replaceSticker(currentSticker);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The dialog is created first, so saveAndFinish and getProgressDialog can use it from this
        // point on.
        progressDialog = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.message_wait));
        Intent intent = getIntent();
        // getParcelableExtra returns null when the launching intent has no extra under
        // keyEditPhoto.
        photoData = intent.getParcelableExtra(keyEditPhoto);
        intent.getBooleanExtra(keyIsShowAds, false);
        loadPhoto();
        initStickerIcons();
    }

    /**
     * Decodes an image at the given assets path into a DrawableSticker and adds it. If opening the
     * asset throws IOException, the stack trace is printed and nothing is added, although the
     * sticker controls have already been switched on.
     */
    public final void addStickerFromAsset(String stickerPath) {
        try {
            setStickerControlsVisible(true);
            InputStream inputStream = getAssets().open(stickerPath);
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            stickerView.addSticker(new DrawableSticker(drawable));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base handling, this dispatches on the event's type string. The cast of data
     * depends on the type: a String asset path for ADD_STICKER and a StickerText for the two text
     * events. Any other type is ignored.
     */
    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        if (event.type.equals("ADD_STICKER")) {
            addStickerFromAsset((String) event.data);
        } else if (event.type.equals("EDIT_TEXT")) {
            // EDIT_TEXT changes the selected sticker, while ADD_TEXT creates a new one; both take
            // the line count from the StickerText they receive.
            editingText = (StickerText) event.data;
            updateTextSticker(editingText, editingText.lineCount);
        } else if (event.type.equals("ADD_TEXT")) {
            editingText = (StickerText) event.data;
            addTextSticker(editingText, editingText.lineCount);
        } else if (event.type.equals("RELOAD_PHOTO_EDIT")) {
            // Re-reads the working file, which loadPhoto never serves from cache.
            loadPhoto();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Routes taps on the bound views by their id. Most taps open another activity; a tap on the
     * photo itself hides the sticker border and icons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                onBackPressed();
                return;
            }
            case R.id.ivReset: {
                showResetDialog();
                return;
            }
            case R.id.ivDone: {
                saveAndFinish();
                return;
            }
            case R.id.layoutLight: {
                ActivityUtils.startActivity(EffectActivity.class);
                return;
            }
            case R.id.layoutFilter: {
                ActivityUtils.startActivity(FilterActivity.class);
                return;
            }
            case R.id.layoutAdjusment: {
                ActivityUtils.startActivity(AdjustActivity.class);
                return;
            }
            case R.id.layoutRotate: {
                // FileUtils.copy runs on this thread, so copying the original working file to the
                // edited path has finished before RotateActivity is launched.
                FileUtils.copy(new File(WorkFiles.getOriginalPath(this)), new File(WorkFiles.getEditedPath(this)), new RotateCopyCallback(this));
                ActivityUtils.startActivity(RotateActivity.class);
                return;
            }
            case R.id.layoutSticker: {
                startActivity(new Intent(this, StickerActivity.class));
                return;
            }
            case R.id.layoutAddText: {
                startActivity(new Intent(this, TextActivity.class));
                return;
            }
            case R.id.ivPhotoEdit: {
                setStickerControlsVisible(false);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_photo;
    }

    /**
     * Builds five control icons and two icon lists for stickerView. Both lists hold the delete,
     * scale and reset icons in the same slots and differ only in the third entry: the flip icon in
     * icons and the edit icon in textIcons. The edit icon is given the same position value, 1, as
     * the flip icon. StickerStateListener receives both lists along with the activity.
     */
    public final void initStickerIcons() {
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete), 0);
        deleteIcon.setAction(new DeleteIconAction());
        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_scale), 3);
        resizeIcon.setAction(new ScaleIconAction());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_flip), 1);
        flipIcon.setAction(new FlipIconAction());
        StickerIcon resetIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_reset_rotation), 2);
        resetIcon.setAction(new ResetIconAction());
        StickerIcon editTextIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_edit_sticker), 1);
        editTextIcon.setAction(new EditIconAction(this));
        List<StickerIcon> icons = Arrays.asList(deleteIcon, resizeIcon, flipIcon, resetIcon);
        List<StickerIcon> textIcons = Arrays.asList(deleteIcon, resizeIcon, editTextIcon, resetIcon);
        stickerView.setIcons(icons);
        // A transparent background lets whatever lies behind the sticker layer show through.
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setIconsEnabled(true);
        stickerView.setOnStickerStateListener(new StickerStateListener(this, icons, textIcons));
    }

    /**
     * Loads the file at WorkFiles.getOriginalPath as a bitmap into PhotoLoadListener, skipping
     * both Glide's disk cache and its memory cache. Because of that, each call reads the file's
     * current contents even when the file at the same path has changed. The override asks Glide
     * for a 1000 by 1000 target, which limits how large a decoded photo can be.
     */
    public final void loadPhoto() {
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        builder.load(new File(WorkFiles.getOriginalPath(this)));
        builder.apply(new RequestOptions().override(1000, 1000)).into(new PhotoLoadListener(this));
    }

    /**
     * Shows the loading dialog unless it is already visible, then runs SaveRunnable on a new
     * background thread so the UI thread is not blocked; each call starts another thread.
     */
    public final void saveAndFinish() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread thread = new Thread(new SaveRunnable(this));
        thread.start();
    }

    /**
     * Asks the user to confirm the reset. Because setCancelable(false) stops back presses and
     * outside taps from dismissing it, the dialog closes only through its OK or Cancel listener.
     */
    public final void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.reset));
        builder.setMessage(getString(R.string.would_you_like_to_reset_the_photo));
        builder.setPositiveButton(R.string.ok, new ResetDialogOkListener(this));
        builder.setNegativeButton(R.string.cancel, new ResetDialogCancelListener(this));
        builder.create().show();
    }
}
