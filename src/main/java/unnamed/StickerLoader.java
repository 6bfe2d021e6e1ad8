package unnamed;

import com.image.photoslideshow.photovideomaker.activities.stickers.CategoryAdapter;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerActivity;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs on a worker thread: lists the folders of assets/sticker as categories and the stickers of
 * the first one, then fills both lists of the sticker screen on the UI thread.
 */
public class StickerLoader implements Runnable {
    public final StickerActivity activity;

    public StickerLoader(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<Category> categories = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        try {
            // A device lists the folders; the JVM host lists every file below with its path, so the
            // category is the first part of each entry.
            for (String entry : activity.getAssets().list("sticker")) {
                names.add(entry.split("/")[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String name : names) {
            categories.add(new Category(name));
        }
        final Category first = categories.get(0);
        StickerActivity.loadCategoryStickers(activity, first);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.rvCategorySticker.setAdapter(new CategoryAdapter(activity, categories, activity));
                activity.stickerAdapter = new StickerAdapter(activity, first.stickers);
                activity.rvSticker.setAdapter(activity.stickerAdapter);
            }
        });
    }
}
