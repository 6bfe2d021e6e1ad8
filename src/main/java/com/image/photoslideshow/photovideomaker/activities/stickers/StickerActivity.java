/*
 * Shows sticker categories and their stickers, read from folders under the app's sticker assets.
 * initViews starts a background thread that runs a StickerLoader with this activity.
 * onCategoryClick fills the clicked category's sticker list with loadStickers and hands that list
 * to stickerAdapter. loadStickers keeps its result on the Category, so a folder is listed again
 * only while that list is null or empty.
 */
package com.image.photoslideshow.photovideomaker.activities.stickers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.StickerLoader;

public class StickerActivity extends BaseActivity implements CategoryAdapter.OnCategoryClickListener {
    public RecyclerView rvCategorySticker;
    public RecyclerView rvSticker;
    public ImageView ivBackSticker;
    public StickerAdapter stickerAdapter;

    /**
     * Static form of loadStickers that takes the activity as an argument.
     */
    public static void loadCategoryStickers(StickerActivity activity, Category category) {
        activity.loadStickers(category);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        new Thread(new StickerLoader(this)).start();
    }

    public void onViewClick(View view){
        if(view.getId() == R.id.ivBackSticker){
            onBackPressed();
        }
    }

    @Override
    public void onCategoryClick(Category category) {
        // Runs before setData because setData reads category.stickers, which loadStickers may have
        // just filled.
        loadStickers(category);
        stickerAdapter.setData(category.stickers);
    }

    public final void loadStickers(Category category) {
        try {
            // A non-empty list means the folder was read before, so the asset listing is skipped;
            // a null or empty list leads to a fresh read.
            if(category.stickers != null && category.stickers.size() >0 )
                return;
            String[] files = getAssets().list("sticker/" + category.name);
            List<String> stickerPaths = new ArrayList<>();
            for(int i=0;i<files.length;i++){
                if(files[i].equals("icon.png")){
                    category.setIcon(files[i]);
                }
                else {
                    stickerPaths.add("sticker/" + category.name + "/" +files[i]);
                }
            }
            category.setStickers(stickerPaths);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
