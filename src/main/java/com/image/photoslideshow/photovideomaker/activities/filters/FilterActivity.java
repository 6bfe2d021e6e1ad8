/*
 * Screen that previews colour filters on the working image using GPUImage tone curves. initViews
 * loads the image file into the GPUImageView and builds the group list. Row 0 of that list resets
 * the preview to no filter through onFilterSelected, while a concrete filter arrives as a
 * DATAPOSITION bus event carrying a FilterSelection. That event loads the matching curve file from
 * assets, renders it, and hands the selection back to the group adapter so its rows redraw. Back
 * first collapses the item list to the group list, and Done saves on a new thread behind a
 * progress dialog.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import unnamed.BaseActivity;
import unnamed.BusEvent;
import unnamed.DialogHelper;
import unnamed.FilterCatalog;
import unnamed.FilterSelection;
import unnamed.WorkFiles;
import unnamed.SaveFilterRunnable;

public class FilterActivity extends BaseActivity implements FilterAdapter.OnFilterSelectListener {

    public GPUImageView gpuImageView; // preview
    public RecyclerView rvFilterParent, rvFilterItem;


    public FilterAdapter parentAdapter;

    /**
     * Null until the first DATAPOSITION event arrives; applySelectedFilter reads it and needs it
     * set.
     */
    public FilterSelection selectedFilter = null;

    /**
     * The two list levels: groups, and the items inside one group.
     */
    enum FilterLevel { // cấp độ
        FILTER_PAREN,
        FILTER_ITEM
    }

    // LUU TRANG THAI CA FILTER
    public FilterLevel currentLevel = FilterLevel.FILTER_PAREN;

    public Dialog progressDialog;

    /**
     * Returns the dialog made in initViews, or null before initViews has run.
     */
    public static Dialog getProgressDialog(FilterActivity activity) {
        return activity.progressDialog;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        progressDialog = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.message_wait));

        // CENTER_INSIDE keeps the whole image visible, without cropping.
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE); // chinhd scales

        // Each component is given as a fraction of 255 because this call takes values in the 0..1
        // range.
        gpuImageView.setBackgroundColor(43 / 255f, 42 / 255f, 47 / 255f);

        // Reads the same image path as EffectActivity, taken from WorkFiles.
        gpuImageView.setImage(new File(WorkFiles.getImagePath(this)));

        setupParentList();
    }

    @Override
    public void onFilterSelected(int position) {
        // Only position 0 is handled here. It reloads the original file and sets a plain
        // GPUImageFilter so the preview shows no filter. Other filters arrive through the
        // DATAPOSITION event.
        if (position == 0) {
            gpuImageView.setImage(new File(WorkFiles.getImagePath(this)));
            gpuImageView.setFilter(new GPUImageFilter());
            gpuImageView.requestRender();
        }
    }


    @Override
    public void onBackPressed() {
        // While the item list is showing, Back returns to the group list instead of closing the
        // screen.
        if (rvFilterItem.getVisibility() == View.VISIBLE) {
            currentLevel = FilterLevel.FILTER_PAREN;
            rvFilterItem.setVisibility(View.GONE);
            rvFilterParent.setVisibility(View.VISIBLE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        // The event data must be a FilterSelection, or the cast throws. The preview is updated
        // first, and then the adapter is given the same selection so its marks match.
        if (event.type.equals("DATAPOSITION")) {
            selectedFilter = (FilterSelection) event.data;
            applySelectedFilter();
            parentAdapter.setSelection(selectedFilter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            // The back button goes through onBackPressed, so it also collapses the item list
            // first.
            onBackPressed();
        } else if (id == R.id.ivDone) {
            saveImage();
        }
    }

    public final void setupParentList() {
        // Group thumbnails come from FilterCatalog.groupThumbs; FilterAdapter's names array limits
        // that list to nine rows.
        parentAdapter = new FilterAdapter(this, Arrays.asList(FilterCatalog.groupThumbs), this);
        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilterParent.setLayoutManager(parentLayoutManager);
        rvFilterParent.setAdapter(parentAdapter);
    }


    public final void saveImage() {

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // SaveFilterRunnable receives the activity. The dialog stays up until it is dismissed, at
        // the latest in onStop or onDestroy.
        Thread thread = new Thread(new SaveFilterRunnable(this));
        thread.start();

    }

    /**
     * group is 1-based here and item is 0-based, so group 2, item 1 reads filterFiles[1][1] under
     * assets/filter/. If the asset cannot be read, the exception is ignored and the filter is set
     * with nothing loaded from a file.
     */
    public final void applySelectedFilter() {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();

        try {
            InputStream is = getApplicationContext().getAssets().open("filter/"
                    + FilterCatalog.filterFiles[selectedFilter.getGroup() - 1][selectedFilter.getItem()]);
            filter.setFromCurveFileInputStream(is);
            is.close();
        } catch (IOException e) {
        }

        gpuImageView.setFilter(filter);
        // requestRender redraws the preview with the new filter.
        gpuImageView.requestRender();
    }
}
