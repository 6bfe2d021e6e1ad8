/*
 * Hosts the photo-arranging screen. It reads the photo list and an edit flag from the launching
 * intent, builds an ArrangePhotoFragment from them, and places that fragment in the flContent
 * container. Pressing back, or receiving a bus event of type "FINISH_ACTIVITY", closes the
 * activity.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import android.os.Bundle;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BusEvent;
import unnamed.MediaItem;
import androidx.fragment.app.FragmentTransaction;

public class ArrangePhotoActivity extends BaseActivity {
    public ArrayList<MediaItem> listPath = new ArrayList<>();

    public boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_photo;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity outright instead of going through the default back handling.
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If the "listPath" extra is absent this is null, and it is passed on to the fragment as
        // is.
        listPath = getIntent().getParcelableArrayListExtra("listPath");
        // When the extra is missing the flag defaults to false, so the plain "listPath" list is
        // used.
        isEdit = getIntent().getBooleanExtra(CreateVideoActivity.isEditKey, false);
        // In edit mode the photos come from the edit extra instead
        if (isEdit) {
            listPath = getIntent().getParcelableArrayListExtra(CreateVideoActivity.editPhotoKey);
        }
        ArrangePhotoFragment fragment = ArrangePhotoFragment.newInstance(listPath, isEdit);
        // These set the same values newInstance already set, so the fragment ends up with listPath
        // and isEdit either way.
        fragment.setPhotos(listPath);
        fragment.setFromMain(isEdit);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment currently sits in flContent; commit applies it later
        // rather than immediately.
        transaction.replace(R.id.flContent, fragment);
        transaction.commit();
    }

    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        // The base class sees every event, but this class acts only on "FINISH_ACTIVITY".
        if (event.type.equals("FINISH_ACTIVITY")) {
            finish();
        }
    }
}
