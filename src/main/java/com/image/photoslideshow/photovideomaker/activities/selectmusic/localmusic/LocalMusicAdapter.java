/*
 * Binds MusicFileInfo rows for LocalMusicFragment and hands taps back to its onItemClick. The
 * selection mark is decided at bind time from the fragment's selectedPath, so a refresh after the
 * fragment changes that path moves the mark.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.MusicFileInfo;

/**
 * Rows of LocalMusicFragment: a name, marked when it is the track being played; a tap goes to the
 * fragment.
 */
public class LocalMusicAdapter extends BaseRecyclerAdapter<MusicFileInfo> {
    public final LocalMusicFragment fragment;

    public LocalMusicAdapter(Context context, List<MusicFileInfo> items, LocalMusicFragment fragment) {
        super(context, items);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_local_music;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        public TextView tvNameMusic;
        public ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNameMusic = itemView.findViewById(R.id.tvNameMusic);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind, so a
                    // recycled row reports the item it shows now.
                    fragment.onItemClick(getItem(getItemPosition()));
                }
            });
        }

        @Override
        public void bind(MusicFileInfo musicFileInfo) {
            tvNameMusic.setText(musicFileInfo.getName());
            // When selectedPath is null the comparison is false and no row is marked. INVISIBLE
            // keeps the icon's layout space, so the row does not shift when the mark moves.
            ivSelect.setVisibility(musicFileInfo.getPath().equals(fragment.selectedPath) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
