/*
 * Fragment pager adapter for My Music. Each page is taken straight from a list of fragments that
 * the caller builds in advance.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

import java.util.ArrayList;

/**
 * The pages of My Music, one fragment each.
 */
public class MusicPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages in display order, where list index equals page position.
     */
    public final ArrayList<Fragment> fragments;
    /**
     * Kept here, but neither getItem nor getCount reads it.
     */
    public final MyMusicActivity activity;

    public MusicPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, MyMusicActivity activity) {
        super(fragmentManager);
        this.fragments = fragments;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment, so the list must already hold a fragment for every
        // position up to getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
