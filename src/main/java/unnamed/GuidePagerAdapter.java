package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import learn.english.words.activity.GuideActivity;

/**
 * Serves the guide activity's page fragments in the order they were added to its list.
 */
public final class GuidePagerAdapter extends FragmentPagerAdapter {
    public final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        return activity.pages.get(position);
    }

    @Override
    public final int getCount() {
        return activity.pages.size();
    }
}
