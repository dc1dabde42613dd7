/*
 * Menu callback for a Toolbar. Item clicks are never consumed here. A menu mode change may refresh
 * the menu items the toolbar holds, and it notifies the optional change listener.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;

public final class ToolbarMenuCallback implements MenuPresenterCallback, MenuModeListener {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(final Toolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(final MenuBuilder menu, final MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        final Toolbar toolbar = this.toolbar;
        final androidx.appcompat.widget.b showOverflowMenu = toolbar.e.x;
        // The refresh is skipped only when toolbar.e.x exists and its h() returns true.
        if (showOverflowMenu == null || !showOverflowMenu.h()) {
            final Iterator<MenuItemHolder> iterator = toolbar.K.g.iterator();
            while (iterator.hasNext()) {
                iterator.next().menuItem.refresh();
            }
        }
        final OnMenuChangeListener s = toolbar.S;
        if (s != null) {
            s.onMenuChange(menu);
        }
    }
}
