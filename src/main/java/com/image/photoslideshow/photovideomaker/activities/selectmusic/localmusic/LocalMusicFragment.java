package com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusEvent;
import unnamed.MusicFileInfo;

/**
 * The local tracks of the media store; a tap sends CLICK_ITEM_LOCAL_MUSIC. The header opens a
 * browser of the storage's folders, where a tap on an mp3 file sends CLICK_ITEM_MUSIC_FOLDER.
 */
public class LocalMusicFragment extends BaseFragment {
    public RecyclerView rvLocalMusic;
    public TextView tvFolder;
    public LocalMusicAdapter adapter;
    /** Filled by the activity, which hands the tracks over before this fragment has its view. */
    public List<MusicFileInfo> musicList = new ArrayList<>();
    /** The folder being browsed, or null while the tracks are listed. */
    public File folder;
    /** Path of the track being played, marked in the list. */
    public String selectedPath;

    public static LocalMusicFragment newInstance() {
        return new LocalMusicFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_music;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LocalMusicAdapter(getContext(), musicList, this);
        rvLocalMusic.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLocalMusic.setAdapter(adapter);
    }

    public void appendMusic(List<MusicFileInfo> list) {
        musicList.addAll(list);
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void setSelectedMusic(MusicFileInfo musicFileInfo) {
        selectedPath = musicFileInfo.getPath();
        adapter.refresh();
    }

    /**
     * The header: from the tracks it opens the storage root; in a folder it goes up, and from the
     * root back to the tracks.
     */
    public void onViewClicked(View view) {
        File root = Environment.getExternalStorageDirectory();
        if (folder == null) {
            showFolder(root);
        } else if (folder.equals(root)) {
            folder = null;
            tvFolder.setText(R.string.music_folders);
            adapter.setData(musicList);
        } else {
            showFolder(folder.getParentFile());
        }
    }

    /** Lists the folders of dir, then its mp3 files. */
    public void showFolder(File dir) {
        folder = dir;
        tvFolder.setText("‹ " + dir.getPath());
        List<MusicFileInfo> entries = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    entries.add(new MusicFileInfo(file.getPath(), 0));
                }
            }
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".mp3")) {
                    entries.add(new MusicFileInfo(file.getPath(), 0));
                }
            }
        }
        adapter.setData(entries);
    }

    public void onItemClick(MusicFileInfo musicFileInfo) {
        File file = new File(musicFileInfo.getPath());
        if (folder == null) {
            EventBus.getDefault().post(new BusEvent("CLICK_ITEM_LOCAL_MUSIC", musicFileInfo));
        } else if (file.isDirectory()) {
            showFolder(file);
        } else {
            EventBus.getDefault().post(new BusEvent("CLICK_ITEM_MUSIC_FOLDER", file));
        }
    }
}
