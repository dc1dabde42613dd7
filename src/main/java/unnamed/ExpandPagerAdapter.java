package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a word card's detail / cognate / derive / phonics tabs: the word fragment's expand
 * fragments, titled by titles at the same index. kind 0 after a loaded response, 1 after a failed
 * one; both page the same way.
 */
public final class ExpandPagerAdapter extends FragmentPagerAdapter {
    public final ExpandCallback callback;
    public final ArrayList titles;
    public final int kind;

    /** Pages given directly (learning screen's word card); null when they come from callback. */
    public ArrayList fragments;

    public ExpandPagerAdapter(FragmentManager manager, ArrayList titles, ArrayList fragments, int kind) {
        this(null, manager, titles, kind);
        this.fragments = fragments;
    }

    public ExpandPagerAdapter(ExpandCallback callback, FragmentManager manager, ArrayList titles, int kind) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.callback = callback;
        this.titles = titles;
        this.kind = kind;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) (fragments != null ? fragments : callback.fragment.tempList).get(position);
    }

    @Override
    public final int getCount() {
        return titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
