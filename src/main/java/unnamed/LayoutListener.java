package unnamed;

import android.view.ViewTreeObserver;

import learn.english.words.view.PartnerView;

/**
 * Keeps the floating partner's measured sizes current: the whole view's width (the walking
 * range, which follows the speech text) and the partner image's width.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PartnerView view;
    public final int type;

    public LayoutListener(PartnerView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onGlobalLayout() {
        view.viewWidth = view.getWidth();
        view.imageWidth = view.partnerView.getWidth();
    }
}
