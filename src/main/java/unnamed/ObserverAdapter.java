/*
 * Forwards data-set change events to one target, chosen by kind: 0 is a DataAdapter, 1 an
 * RtlPagerAdapter, 2 a ListPopupWindow, 3 a TabLayout, and any other kind a ViewPager. The target
 * is cast on every event, so kind must match the target's type or a ClassCastException follows.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ObserverAdapter extends DataSetObserver {
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for kind 1.
     */
    public ObserverAdapter(RtlPagerAdapter target) {
        super();
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onChanged() {
        int n = this.kind;
        Object target = this.target;
        switch (n) {
            case 0:
                DataAdapter exposedDropdownMenuPopupTextInputLayout = (DataAdapter) target;
                // dataValid is set true on change and false on invalidation, before the matching
                // notification is passed on.
                exposedDropdownMenuPopupTextInputLayout.dataValid = true;
                exposedDropdownMenuPopupTextInputLayout.notifyDataSetChanged();
                return;
            case 1:
                RtlPagerAdapter textInputLayout = (RtlPagerAdapter) target;
                if (textInputLayout != null) {
                    RtlPagerAdapter.notifyChanged(textInputLayout);
                }
                return;
            case 2:
                ListPopupWindow listPopupWindow = (ListPopupWindow) target;
                // On change, the popup is updated only when C.isShowing() is true; on invalidation
                // it is dismissed.
                if (listPopupWindow.C.isShowing()) {
                    listPopupWindow.c();
                }
                return;
            case 3:
                ((TabLayout) target).k();
                return;
        }
        ((ViewPager) target).f();
    }


    @Override
    public void onInvalidated() {
        int n = this.kind;
        Object target = this.target;
        switch (n) {
            case 0:
                DataAdapter exposedDropdownMenuPopupTextInputLayout = (DataAdapter) target;
                exposedDropdownMenuPopupTextInputLayout.dataValid = false;
                exposedDropdownMenuPopupTextInputLayout.notifyDataSetInvalidated();
                return;
            case 1:
                // For kind 1, invalidation is handled exactly like a change.
                this.onChanged();
                return;
            case 2:
                ((ListPopupWindow) target).dismiss();
                return;
            case 3:
                ((TabLayout) target).k();
                return;
            default:
                ((ViewPager) target).f();
        }

    }
}
