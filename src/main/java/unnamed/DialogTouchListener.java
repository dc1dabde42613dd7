package unnamed;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener shared by several screens; kind selects the behaviour.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final int kind;

    public DialogTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 3:
                // Consumes every touch, so the view (the guide's days picker) cannot be scrolled.
                return true;
            case 2: {
                // Text with tappable words: the word under the finger takes the touch, and its
                // ClickableSpan gets the click when the finger lifts, as LinkMovementMethod gives it.
                TextView text = (TextView) view;
                Layout layout = text.getLayout();
                if (layout == null || !(text.getText() instanceof Spanned)) {
                    return false;
                }
                int line = layout.getLineForVertical((int) event.getY() - text.getTotalPaddingTop() + text.getScrollY());
                int offset = layout.getOffsetForHorizontal(line, event.getX() - text.getTotalPaddingLeft() + text.getScrollX());
                ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    spans[0].onClick(text);
                }
                return spans.length > 0;
            }
            default:
                return false;
        }
    }
}
