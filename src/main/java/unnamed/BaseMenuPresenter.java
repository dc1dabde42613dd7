/*
 * Partial base for menu presenters: public fields hold the inflater, contexts, menu, layouts,
 * view, callback and id, and expanding or collapsing an item's action view is always declined.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseMenuPresenter implements MenuPresenter {
    @Override public final boolean collapseItemActionView(MenuItem2 item) { return false; }

    @Override public final boolean expandItemActionView(MenuItem2 item) { return false; }

    @Override public final int getId() { return id; }

    public LayoutInflater inflater;
    public Context context;
    public MenuBuilder menu;
    public int itemLayout, menuLayout;
    public MenuView menuView;
    public PresenterCallback callback;
    public Context themedContext;
    public int id;
}
