/*
 * Clickable span with two uses. On word text it calls WordExpandFragment.showBubble with its own
 * text; on the terms view (mode 2) it reports its link number to that view's callback. Every mode
 * draws the text without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.utils.privacy.LauncherLoadingTermsView;

public final class LinkSpan extends ClickableSpan {

    public final WordExpandFragment owner;
    public final String text;
    public final int mode;
    public LauncherLoadingTermsView termsView;
    public int link;

    /**
     * termsView is left null here, so this constructor needs a mode other than 2.
     */
    public LinkSpan(WordExpandFragment owner, String str,int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        text=str;
    }

    /**
     * A link on the terms overlay (mode 2): link 0 is the terms of service, 1 the privacy policy.
     */
    public LinkSpan(LauncherLoadingTermsView termsView, int link) {
        super();
        this.mode = 2;
        this.owner = null;
        this.text = null;
        this.termsView = termsView;
        this.link = link;
    }


    @Override
    public final void onClick(View view) {
        // Every mode except 2, not only mode 0, shows the bubble.
        switch (mode){
            case 0:
                WordExpandFragment.showBubble( owner,text );
                break;
            case 2:
                termsView.callback.onLinkClicked(link);
                break;
            default:
                WordExpandFragment.showBubble( owner,text );
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {

        // Both branches remove the underline, so the mode does not change how the span looks.
        switch (mode){
            case 0:
                ds.setUnderlineText( false );
                break;
            default:
                ds.setUnderlineText( false );
                break;
        }
    }
}
