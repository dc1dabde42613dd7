/*
 * Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager), a library no registry here serves: a ViewPager
 * that, under a right-to-left layout direction, shows the adapter's pages in mirrored order (page 0 on the
 * right) while the app keeps using the adapter's own positions for items and listeners.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class RtlViewPager extends ViewPager {
    private final Map<OnPageChangeListener, MirroringListener> listeners = new HashMap<>();
    private MirroringAdapter mirroringAdapter;
    private boolean rtl;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean nowRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (nowRtl != rtl) {
            int item = getCurrentItem();
            rtl = nowRtl;
            if (mirroringAdapter != null) {
                mirroringAdapter.reorder();
                setCurrentItem(item, false);
            }
        }
    }

    private int mirror(int position) {
        PagerAdapter adapter = super.getAdapter();
        return rtl && adapter != null ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mirroringAdapter != null) {
            mirroringAdapter.detach();
        }
        mirroringAdapter = adapter == null ? null : new MirroringAdapter(adapter);
        super.setAdapter(mirroringAdapter);
        if (rtl && adapter != null) {
            setCurrentItem(0, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return mirroringAdapter == null ? null : mirroringAdapter.inner;
    }

    @Override
    public int getCurrentItem() {
        return mirror(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mirror(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirror(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        MirroringListener mirroring = new MirroringListener(listener);
        listeners.put(listener, mirroring);
        super.addOnPageChangeListener(mirroring);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        MirroringListener mirroring = listeners.remove(listener);
        if (mirroring != null) {
            super.removeOnPageChangeListener(mirroring);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
        super.clearOnPageChangeListeners();
    }

    /** Reports pager positions to the app's listener in the adapter's own order. */
    private final class MirroringListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        MirroringListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!rtl || positionOffset == 0f) {
                listener.onPageScrolled(mirror(position), positionOffset, positionOffsetPixels);
                return;
            }
            // Between shown pages p and p+1 means between adapter pages mirror(p+1) and mirror(p).
            int pageWidth = (int) (positionOffsetPixels / positionOffset);
            listener.onPageScrolled(mirror(position + 1), 1f - positionOffset, pageWidth - positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(mirror(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Hands the pager the app's adapter with positions mirrored while right to left. */
    private final class MirroringAdapter extends PagerAdapter {
        final PagerAdapter inner;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                MirroringAdapter.super.notifyDataSetChanged();
            }
        };
        private boolean reordering;

        MirroringAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer);
        }

        void detach() {
            inner.unregisterDataSetObserver(observer);
        }

        void reorder() {
            reordering = true;
            notifyDataSetChanged();
            reordering = false;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, mirror(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, mirror(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, mirror(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            if (reordering) {
                return POSITION_NONE;
            }
            int position = inner.getItemPosition(object);
            return position < 0 ? position : mirror(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(mirror(position));
        }

        @Override
        public float getPageWidth(int position) {
            return inner.getPageWidth(mirror(position));
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
