package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.style.ReplacementSpan;
import android.view.KeyEvent;

/**
 * Key handling for text that holds emoji spans.
 */
public final class KeyboardHelper {
    /**
     * Deletes a whole emoji span (any ReplacementSpan; emoji2 is not used) when DEL (forwardDelete false) or FORWARD_DEL (true) would
     * remove part of it. Only a collapsed selection without modifier keys is handled. Returns true
     * when a span was deleted, so the caller need not pass the key on.
     */
    public static boolean handleDeleteKey(Editable content, KeyEvent event, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        if (start == -1 || end == -1 || start != end) {
            return false;
        }
        ReplacementSpan[] spans = content.getSpans(start, end, ReplacementSpan.class);
        if (spans != null) {
            for (ReplacementSpan span : spans) {
                int spanStart = content.getSpanStart(span);
                int spanEnd = content.getSpanEnd(span);
                if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                        || (start > spanStart && start < spanEnd)) {
                    content.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }
}
