package learn.english.words.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import unnamed.ActivityHostRef;
import unnamed.FragmentManagerCompat;
import unnamed.PagerFragmentAdapter;

/**
 * One library page per category entry, with the entry's name as the page title.
 */
public final class CategoryPagerAdapter extends PagerFragmentAdapter
{
    public final ActivityHostRef host;

    public CategoryPagerAdapter(final ActivityHostRef host, final FragmentManagerCompat managerCompat)
    {
        super(managerCompat, 0);
        this.host = host;
    }

    @Override
    public final androidx.fragment.app.b q(int i)
    {
        // A new fragment is built on every call. The category id goes into a Bundle under
        // "category", which is handed to that fragment.
        int category = host.activity.fragments.get(i).getId();
        androidx.fragment.app.b fragment = new SelectLibraryActivity.LibraryFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        fragment.R(args);
        return fragment;
    }

    @Override
    public final int c()
    {
        return host.activity.fragments.size();
    }

    @Override
    public final CharSequence e(int position)
    {
        return host.activity.fragments.get(position).getName();
    }

    @Override
    public final void m(ViewPager container, int position, Object obj)
    {
        super.m(container, position, obj);
        ((SelectLibraryActivity.LibraryFragment) obj).loadCallback = new CategoryPageCallback(this);
    }
}
