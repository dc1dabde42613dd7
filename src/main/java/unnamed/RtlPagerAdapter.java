/*
 * Wraps another pager adapter and forwards every call to it, mirroring page positions while
 * pager.D() returns true, so index = count - position - 1. Calls without a position, such as
 * startUpdate, saveState and observer registration, pass through unchanged, and
 * notifyDataSetChanged also goes to the wrapped adapter. The constructor registers an
 * ObserverAdapter bound to this wrapper on the wrapped adapter.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public final class RtlPagerAdapter extends BasePagerAdapter {
    public final RtlViewPager pager;
    public final BasePagerAdapter adapter;

    public RtlPagerAdapter(RtlViewPager pager, BasePagerAdapter adapter) {
        super();
        this.pager = pager;
        this.adapter = adapter;
        final DataSetObserver obs = new ObserverAdapter(this);
        adapter.registerDataSetObserver(obs);
    }

    // Notifies this adapter's own observers without going through the wrapped adapter.
    public static void dispatchDataSetChanged(RtlPagerAdapter rtlAdapter) {
        rtlAdapter.superNotifyDataSetChanged();
    }

    /**
     * With 5 pages and mirroring on, position 0 maps to wrapped index 4 and position 4 to index 0.
     * instantiateItem, setPrimaryItem, getPageTitle and getPageWidth use the same mapping, so an
     * item is created and destroyed under the same wrapped index.
     */
    @Override
    public final void destroyItem(ViewGroup group, int position, Object object) {
        int index;
        if (this.pager.D()) {
            index = this.adapter.getCount() - position - 1;
        } else {
            index = position;
        }

        this.adapter.destroyItem(group, index, object);
    }

    @Override
    public final void startUpdate(ViewGroup group) {
        this.adapter.startUpdate(group);
    }

    @Override
    public final int getCount() {
        return this.adapter.getCount();
    }

    /**
     * When mirrored, a real index is flipped, so 1 of 5 becomes 3, while both -1 and -2 come back
     * as -2, which ViewPager reads as POSITION_NONE and so rebuilds that page. Without mirroring
     * the wrapped value is returned as is.
     */
    @Override
    public final int getItemPosition(Object object) {
        final int position = this.adapter.getItemPosition(object);
        if (this.pager.D()) {
            if (position != -1 && position != -2) {
                return this.adapter.getCount() - position - 1;
            }
            return -2;
        }
        return position;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int index;
        if (this.pager.D()) {
            index = this.adapter.getCount() - position - 1;
        } else {
            index = position;
        }

        return this.adapter.getPageTitle(index);
    }

    @Override
    public final float getPageWidth(int position) {
        int index;
        if (this.pager.D()) {
            index = this.adapter.getCount() - position - 1;
        } else {
            index = position;
        }

        return this.adapter.getPageWidth(index);
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        int index;
        if (this.pager.D()) {
            index = this.adapter.getCount() - position - 1;
        } else {
            index = position;
        }

        return this.adapter.instantiateItem(viewPager, index);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return this.adapter.isViewFromObject(view, object);
    }

    @Override
    public final void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Observers are stored on the wrapped adapter, not on this wrapper's base class.
     */
    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        this.adapter.registerDataSetObserver(observer);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        this.adapter.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
        return this.adapter.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewPager viewPager, int position, Object object) {
        int index;
        if (this.pager.D()) {
            index = this.adapter.getCount() - position - 1;
        } else {
            index = position;
        }

        this.adapter.setPrimaryItem(viewPager, index, object);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        this.adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public final void finishUpdate(ViewGroup group) {
        this.adapter.finishUpdate(group);
    }

    /**
     * Calls the base-class notifyDataSetChanged, which the override above forwards away;
     * dispatchDataSetChanged is the only route to it.
     */
    private void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
