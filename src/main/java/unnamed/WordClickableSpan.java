package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Marks a word inside an example sentence: drawn in the app's blue without underline. kind 0 is a
 * word detail dialog's sentence, 1 a phonics example on a detail page; a tap does nothing more.
 */
public final class WordClickableSpan extends ClickableSpan {
    public final int kind;

    public WordClickableSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View widget) {
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF124DE6);
        ds.setUnderlineText(false);
    }
}
