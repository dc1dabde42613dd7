package unnamed;

import learn.english.words.view.LearnModeView;

/**
 * Tab action of a LearnModeView: passes the tab number to the view's listener, if one is set.
 */
public final class LearnModeClickListener implements SupplierFn {
    public final LearnModeView view;
    public final int tab;

    public LearnModeClickListener(LearnModeView view, int tab) {
        this.view = view;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        LearnModeListener listener = view.getListener();
        if (listener != null) {
            listener.onTabClick(tab);
        }
        return null;
    }
}
