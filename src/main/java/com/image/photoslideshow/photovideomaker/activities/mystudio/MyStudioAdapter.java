/*
 * Shows each saved video as a row with its thumbnail, name, size and resolution, last-modified
 * date and duration. In selection mode each row shows a checkbox in place of the info button.
 * Checked positions live in one string, selectedKeys, which bind searches to set each checkbox's
 * state, and setSelectionMode empties it. Each row holder hands taps to three listener objects
 * built from the holder and this adapter. Every bind reads the video's metadata synchronously with
 * MediaMetadataRetriever and loads the thumbnail with Glide.
 */
package com.image.photoslideshow.photovideomaker.activities.mystudio;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import unnamed.BaseRecyclerAdapter;
import com.blankj.utilcode.util.LogUtils;
import unnamed.FileUtils;
import com.bumptech.glide.Glide;
import unnamed.StudioCheckBoxClickListener;
import unnamed.StudioInfoClickListener;
import unnamed.StudioItemClickListener;

public class MyStudioAdapter extends BaseRecyclerAdapter<File> {
    /**
     * Callbacks to the owning screen; onItemChecked passes an adapter position, which the owner
     * maps into its own list, so both lists must keep the same order.
     */
    public interface OnItemActionListener {
        void onItemChecked(int position, boolean selected);
        void onItemOpened(File item);
        void onItemMenuClicked(File item, View view);
    }

    public OnItemActionListener listener;
    // selected positions, each wrapped as ";position;"
    public String selectedKeys = "";
    /**
     * When true, rows show the checkbox and hide the info button.
     */
    public boolean selectionMode = false;

    public MyStudioAdapter(Context context, List<File> listData, OnItemActionListener listener) {
        super(context, listData);
        this.listener = listener;
    }

    @Override
    public BaseRecyclerAdapter<File>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Switching mode either way drops every checked key, and refresh rebinds rows so
        // their checkboxes reset.
        this.selectedKeys = "";
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_studio;
    }

    public class ViewHolder extends BaseRecyclerAdapter<File>.BaseViewHolder {
        public View llItem;
        public ImageView ivItemMyStudio;
        public TextView txtName;
        public TextView txtTime;
        public TextView txtSize;
        public ImageView ivCheckBox;
        public ImageView ivInfor;
        public TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llItem.setOnClickListener(new StudioItemClickListener(this, MyStudioAdapter.this));
            ivCheckBox.setOnClickListener(new StudioCheckBoxClickListener(this, MyStudioAdapter.this));
            // The info listener also gets the row view, the same view bind fills.
            ivInfor.setOnClickListener(new StudioInfoClickListener(this, MyStudioAdapter.this, view));
        }

        @Override
        public void bind(File data) {
            // The semicolons keep positions apart: with keys ";12;", position 1 searches for ";1;"
            // and finds no match, where a bare "1" would have matched.
            if (selectedKeys.contains(";" + getItemPosition() + ";")) {
                ivCheckBox.setSelected(true);
            } else {
                ivCheckBox.setSelected(false);
            }

            if (selectionMode) {
                ivInfor.setVisibility(View.GONE);
                ivCheckBox.setVisibility(View.VISIBLE);
            } else {
                ivInfor.setVisibility(View.VISIBLE);
                ivCheckBox.setVisibility(View.GONE);
            }
            // Made anew on each bind because applyPattern below changes it for videos of an hour
            // or more, which must not carry over to the next row.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // load video metadata
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // A failed setDataSource is only logged, and binding goes on to fill the rest of
                // the row.
                retriever.setDataSource(data.getPath());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(e.getMessage());
            }

            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A null width or height prints as the word null in the size line, giving "nullxnull".
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A missing duration leaves 0, which shows as "00:00". An unparseable one is caught
            // and leaves the previous tvDuration text in place. An hour or more shows its hours.
            long timeInMilliseconds = 0;
            try {
                if (duration != null) {
                    timeInMilliseconds = Long.parseLong(duration);
                }
                if (timeInMilliseconds >= 3600000) simpleDateFormat.applyPattern("HH:mm:ss");
                tvDuration.setText(simpleDateFormat.format(timeInMilliseconds));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(e.getMessage());
            }

            Glide.with(MyStudioAdapter.this.context)
                    .load(data)
                    .into(ivItemMyStudio);
            txtName.setText(data.getName());
            String size = " " + FileUtils.getPathSizeText(data.getAbsolutePath());
            // Two spaces separate the size from the resolution, so a 1280 by 720 video ends with "
            // 1280x720".
            txtSize.setText(size + "  " + width + "x" + height);
            // Unlike the UTC duration format, this date uses the device's default time zone, so it
            // shows local wall-clock time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            String date = " " + dateFormat.format(data.lastModified());
            txtTime.setText(date);
        }
    }
}
