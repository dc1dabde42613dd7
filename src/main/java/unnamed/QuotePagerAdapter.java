/*
 * Feeds a ViewPager with fragments and tab titles taken from a host object chosen by type. The
 * constructor pulls the host's page list and, for types 0, 3 and 4, its title list. The pager then
 * reads them through getItem, getCount and getPageTitle. The lists are shared with the host rather
 * than copied, so the host must keep fragments and titles in step.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.CognateWordLoader;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.activity.WordPlanSettingActivity;

/**
 * Fragment pager over a host's page list. The type selects the host: 0 the cognate-word loader
 * (its activity's root/prefix/suffix pages), 1 a plain list (the daily-plan screen's pages, or
 * fragments set by the caller), 3 the word-list tab, 4 the plan-settings screen.
 */
public final class QuotePagerAdapter extends FragmentPagerAdapter {
    public final int type;
    public final Object host;
    /**
     * Starts empty, so the two-argument constructor, type 1 without a DailyPlanWordsActivity host,
     * and any unknown type all give a pager with no pages until a caller assigns this list.
     */
    public List fragments = new ArrayList();
    public List titles;

    public QuotePagerAdapter(FragmentManager fragmentManager, int type) {
        this(null, fragmentManager, type);
    }

    public QuotePagerAdapter(Object host, FragmentManager fragmentManager, int type) {
        // Behavior 1 keeps only the shown fragment resumed; the other fragments are held at
        // STARTED.
        super(fragmentManager, 1);
        this.type = type;
        this.host = host;
        switch (type) {
            case 0:
                CognateWordLoader loader = (CognateWordLoader) host;
                // Type 0 reaches the activity's lists through the loader's owner value, so that
                // value must already be a WordLoader when the adapter is built.
                fragments = ((WordLoader) loader.owner.value).activity.fragments;
                titles = ((WordLoader) loader.owner.value).activity.titles;
                break;
            case 1:
                if (host instanceof DailyPlanWordsActivity) {
                    fragments = ((DailyPlanWordsActivity) host).fragments;
                }
                break;
            case 3:
                fragments = ((WordListFragment) host).pages;
                titles = ((WordListFragment) host).tabTitles;
                break;
            case 4:
                fragments = ((WordPlanSettingActivity) host).fragments;
                titles = ((WordPlanSettingActivity) host).titles;
                break;
            default:
                break;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null when the host gives no titles, as with type 1. Otherwise titles needs an entry for
        // every page position.
        return titles == null ? null : (CharSequence) titles.get(position);
    }
}
