package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that shows a bubble for its string. Both modes behave the same.
 */
public final class LinkSpan extends ClickableSpan {

    public final WordExpandFragment owner;
    public final String text;
    public final int mode;

    public LinkSpan(WordExpandFragment owner, String str,int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        text=str;
    }


    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                WordExpandFragment.showBubble( owner,text );
                break;
            default:
                WordExpandFragment.showBubble( owner,text );
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {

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
