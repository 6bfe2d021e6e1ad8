/*
 * Lists the user's saved videos and lets them open, sort, rename, inspect or delete them. The file
 * list is loaded on a background thread by LoadStudioFilesRunnable, started once from initViews
 * and again whenever a RELOAD_MYSTUDIO bus event carries true. Tapping the delete icon toggles a
 * selection mode: entering it hides the sort icon and shows the checked count, and tapping again
 * deletes every checked file, drops it from files, asks the media scanner to rescan its path, and
 * gives the shorter list to the adapter. Per-file actions go through a popup menu and dialogs
 * whose listeners receive this activity and the file.
 */
package com.image.photoslideshow.photovideomaker.activities.mystudio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.FinalActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.BaseActivity;
import unnamed.BusEvent;
import unnamed.CreateNowClickListener;
import com.blankj.utilcode.util.LogUtils;
import unnamed.DeleteCancelClickListener;
import unnamed.DeleteConfirmClickListener;
import unnamed.FileMenuClickListener;
import unnamed.FileUtils;
import unnamed.InfoOkClickListener;
import unnamed.LoadStudioFilesRunnable;
import android.media.MediaScannerConnection;
import unnamed.RenameCancelClickListener;
import unnamed.RenameConfirmClickListener;
import unnamed.SortMenuClickListener;

public class MyStudioActivity extends BaseActivity implements MyStudioAdapter.OnItemActionListener {
    public RecyclerView rvMyStudio;
    /**
     * Must keep the adapter's row order, since onItemChecked maps an adapter position straight
     * into this list.
     */
    public List<File> files;
    public List<File> loadedFiles;
    public TextView txtMyStudioCenter;
    public TextView txtMyStudioLeft;
    public TextView tvCount;
    public LinearLayout llSelect;
    public ImageView ivMenu;
    public MyStudioAdapter adapter;
    /**
     * Files checked in selection mode, in the order they were checked; emptied when the mode ends
     * by back press or by deletion.
     */
    public List<File> selectedFiles;
    /**
     * Extra key under which the chosen video's absolute path goes to FinalActivity.
     */
    public static String shareKeyName = "KEY_SHARE";
    public enum SortOrder {
        NAME_AZ,
        NAME_ZA,
        DAY_UP,
        DAY_DOWN
    }
    /**
     * Current sort choice; while it is null, showSortMenu highlights no item.
     */
    public SortOrder sortOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_studio;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        selectedFiles = new ArrayList<>();
        // This activity is both the adapter's context and its OnItemActionListener, so checks,
        // opens and menu taps come back to the methods below; the list starts null.
        adapter = new MyStudioAdapter(this, null, this);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rvMyStudio.setLayoutManager(manager);
        rvMyStudio.setAdapter(adapter);
        loadFiles();

        findViewById(R.id.layoutCreateNow).setOnClickListener(new CreateNowClickListener(this));
    }

    @Override
    public void onMessageEvent(BusEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent.type.equals("RELOAD_MYSTUDIO")) {
            // The cast unboxes data, so this event must carry a non-null Boolean or this line
            // throws.
            boolean isUpdated = (boolean) messageEvent.data;
            if (isUpdated) loadFiles();
        }
    }

    @Override
    public void onItemChecked(int position, boolean selected) {
        if (selected) {
            selectedFiles.add(files.get(position));
        } else {
            // File equality compares paths, so unchecking removes the entry for the same path even
            // if it is a different File object.
            selectedFiles.remove(files.get(position));
        }
        // The leading space matches the " 0" that onBackPressed writes.
        tvCount.setText(" " + selectedFiles.size());
    }

    @Override
    public void onItemOpened(File item) {
        Intent intent = new Intent(this, FinalActivity.class);
        intent.putExtra(shareKeyName, item.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void onItemMenuClicked(File item, View view) {
        showFileMenu(item, view);
    }

    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMenu:
                showSortMenu(findViewById(R.id.ivMenu));
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDelete:
                // A visible center title means selection mode is off, so this tap enters it;
                // otherwise the tap ends the mode and deletes every checked file.
                if (txtMyStudioCenter.getVisibility() == View.VISIBLE) {
                    txtMyStudioCenter.setVisibility(View.GONE);
                    txtMyStudioLeft.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.VISIBLE);
                    ivMenu.setVisibility(View.GONE);
                    adapter.setSelectionMode(true);
                } else {
                    txtMyStudioCenter.setVisibility(View.VISIBLE);
                    txtMyStudioLeft.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                    ivMenu.setVisibility(View.VISIBLE);
                    adapter.setSelectionMode(false);
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        // The copy equals the selected File by path, which is what lets
                        // files.remove find it.
                        File file = new File(selectedFiles.get(i).getAbsolutePath());
                        files.remove(file);
                        file.delete();
                        // Rescanning the removed path lets the system media index update its entry
                        // for it.
                        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                    }
                    selectedFiles = new ArrayList<>();
                    tvCount.setText(selectedFiles.size() + "");
                    // setSelectionMode(false) above already cleared the adapter's checked keys, so
                    // the new list binds with no boxes checked.
                    adapter.setData(files);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void showFileMenu(File item, View view) {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(themedContext, view);
        popup.getMenuInflater().inflate(R.menu.menu_infor, popup.getMenu());
        // force the popup to show the item icons
        try {
            // Reflection reaches PopupMenu's private helper to call setForceShowIcon; any
            // exception is ignored and the popup still opens.
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuHelper = field.get(popup);
            menuHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuHelper, true);
        } catch (Exception e) {
        }
        // The listener gets both this activity and the file, so the chosen action applies to this
        // one file.
        popup.setOnMenuItemClickListener(new FileMenuClickListener(this, item));
        popup.show();
    }

    public final void showSortMenu(View view) {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(themedContext, view);
        popup.getMenuInflater().inflate(R.menu.menu_sort, popup.getMenu());
        // force the popup to show the item icons
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuHelper = field.get(popup);
            menuHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuHelper, true);
        } catch (Exception e) {

        }

        // Highlights the current choice by menu position, so menu_sort must list its items in the
        // order NAME_AZ, NAME_ZA, DAY_UP, DAY_DOWN.
        if (sortOrder == SortOrder.NAME_AZ) {
            popup.getMenu().getItem(0).setIcon(R.drawable.icon_sort_pressed);
        } else if (sortOrder == SortOrder.NAME_ZA) {
            popup.getMenu().getItem(1).setIcon(R.drawable.icon_sort_pressed);
        } else if (sortOrder == SortOrder.DAY_UP) {
            popup.getMenu().getItem(2).setIcon(R.drawable.icon_sort_pressed);
        } else if (sortOrder == SortOrder.DAY_DOWN) {
            popup.getMenu().getItem(3).setIcon(R.drawable.icon_sort_pressed);
        }
        popup.setOnMenuItemClickListener(new SortMenuClickListener(this));
        popup.show();
    }

    public void showDeleteDialog(File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyStudioActivity.this);
        builder.setMessage(R.string.dialog_delete_messenger);
        // Both buttons get this activity; only the confirm listener also gets the file to delete.
        builder.setPositiveButton(R.string.yes, new DeleteConfirmClickListener(this, file));
        builder.setNegativeButton(R.string.no, new DeleteCancelClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showInfoDialog(File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        // Formats the duration in milliseconds as minutes and seconds, e.g. 83000 gives "01:23".
        // An hour or more shows its hours, so 3700000 gives "01:01:40".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // UTC keeps the zone offset out of the duration: in a UTC+5:30 zone, 83000 would otherwise
        // format as "31:23" instead of "01:23".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(file.getPath());
        // The file must carry a numeric duration tag, because a null or non-numeric value makes
        // parseLong throw here.
        long duration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (duration >= 3600000) simpleDateFormat.applyPattern("HH:mm:ss");
        LogUtils.d(duration);

        builder.setMessage(String.format(Locale.getDefault(),
                "Name : %s\n" +
                        "Path : %s\n" +
                        "Time : %s\n" +
                        "Size : %s",
                file.getName(),
                file.getAbsolutePath(),
                simpleDateFormat.format(duration),
                FileUtils.getFileSizeText(file)));
        builder.setPositiveButton(R.string.ok, new InfoOkClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void showRenameDialog(File file) {
        View view = getLayoutInflater().inflate(R.layout.dialog_rename, null);
        EditText edtRename = view.findViewById(R.id.edtRename);
        // replace strips every ".mp4", not only the suffix, so "a.mp4.mp4" is shown for editing as
        // "a".
        edtRename.setText(file.getName().replace(".mp4", ""));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.rename));
        builder.setView(view);
        // The listener gets the EditText itself, not its current text, so it can read what the
        // user typed when OK is tapped.
        builder.setPositiveButton(R.string.ok, new RenameConfirmClickListener(this, file, edtRename));
        builder.setNegativeButton(R.string.cancel, new RenameCancelClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // A visible left title means selection mode is on; back then leaves the mode and clears
        // the checks without deleting anything, instead of closing the screen.
        if (txtMyStudioLeft.getVisibility() == View.VISIBLE) {
            txtMyStudioCenter.setVisibility(View.VISIBLE);
            txtMyStudioLeft.setVisibility(View.GONE);
            llSelect.setVisibility(View.GONE);
            ivMenu.setVisibility(View.VISIBLE);
            adapter.setSelectionMode(false);
            selectedFiles.clear();
            tvCount.setText(" 0");
        } else {
            super.onBackPressed();
        }
    }

    public final void loadFiles() {
        // Each call starts its own thread, keeping the file loading off the main thread.
        Thread thread = new Thread(new LoadStudioFilesRunnable(this));
        thread.start();
    }
}
