/*
 * Supplies one library page per category entry in the host activity's fragments list. The same
 * list gives the page count, the page titles and the category id each page loads.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import unnamed.ActivityHostRef;

public final class CategoryPagerAdapter extends FragmentPagerAdapter
{
    public final ActivityHostRef host;

    public CategoryPagerAdapter(final ActivityHostRef host, final FragmentManager managerCompat)
    {
        super(managerCompat, 0);
        this.host = host;
    }

    @Override
    public final Fragment getItem(int i)
    {
        // Each call builds a new fragment whose category argument is the entry's id, so page i
        // must exist in the list.
        int category = host.activity.fragments.get(i).getId();
        Fragment fragment = new SelectLibraryActivity.LibraryFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getCount()
    {
        return host.activity.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        return host.activity.fragments.get(position).getName();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj)
    {
        // Each time a page becomes primary it gets a fresh CategoryPageCallback; the cast holds
        // because getItem only creates LibraryFragment pages.
        super.setPrimaryItem(container, position, obj);
        ((SelectLibraryActivity.LibraryFragment) obj).loadCallback = new CategoryPageCallback(this);
    }
}
