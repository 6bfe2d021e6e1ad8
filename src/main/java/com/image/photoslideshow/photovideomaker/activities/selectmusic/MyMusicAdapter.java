/*
 * Recycler adapter that shows a list of path strings as titles and marks one row as selected. Each
 * ViewHolder binds its views via ButterKnife and gets an ItemClickListener built from the holder
 * and this adapter. All holders read the shared selectedPosition in bind.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemClickListener;

public class MyMusicAdapter extends BaseRecyclerAdapter<String> {

  /**
   * -1 selects no row, so every checkmark stays hidden.
   */
  public int selectedPosition = -1;
  public OnItemClickListener listener;

  public MyMusicAdapter(Context context, List<String> data, OnItemClickListener listener) {
    super(context, data);
    this.listener = listener;
  }

  @Override
  public BaseViewHolder createViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_choose_music;
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // The base adapter's refresh follows so the new selection is drawn.
    refresh();
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public class ViewHolder extends BaseViewHolder {

    public TextView tvNameMusic;
    public ImageView ivSelect;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new ItemClickListener(this, MyMusicAdapter.this));
    }

    @Override
    public void bind(String path) {
      // Strips "music/" and ".mp3" wherever they occur: "music/rain.mp3" shows as "rain".
      tvNameMusic.setText(path.replace("music/", "").replace(".mp3", ""));
      ivSelect.setVisibility(selectedPosition == getItemPosition() ? View.VISIBLE : View.GONE);
    }
  }
}
