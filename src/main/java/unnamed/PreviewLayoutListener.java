package unnamed;

import android.view.ViewTreeObserver;

import learn.english.words.view.PartnerViewPreview;

/**
 * Keeps the partner preview's measured sizes current: the view's width (the walking range), the
 * partner image's width, and the speech bubble's position and width (the tail follows the
 * partner relative to the bubble's middle).
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PartnerViewPreview view;
    public final int type;

    public PreviewLayoutListener(PartnerViewPreview view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onGlobalLayout() {
        view.viewWidth = view.getWidth();
        view.imageWidth = view.partnerView.getWidth();
        view.bubbleOffset = view.wordBackground.getX();
        view.bubbleWidth = view.wordBackground.getWidth();
    }
}
