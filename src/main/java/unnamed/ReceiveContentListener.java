/*
 * Handles content pasted or dropped into a TextView whose text is Editable, inserting each clip
 * item as text. The first item that yields text replaces the current selection. Each later item is
 * inserted at the selection end after a newline. Content from an input method is returned
 * untouched for default handling. Otherwise null is returned, meaning nothing is left for other
 * handlers.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ReceiveContentListener implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat receivedContent) {
        // Level 3 is Log.DEBUG, so the content is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + receivedContent);
        }
        ContentInfoCompat contentData = receivedContent;
        // Content coming from an input method is passed on unhandled
        if (contentData.getSource() == 2) {
            return receivedContent;
        }
        ClipData clip = contentData.getClip();
        int flags = contentData.getFlags();
        // The view must be a TextView holding an Editable buffer, such as an EditText, or these
        // casts throw ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence coerceToText;
            if ((flags & 1) != 0) {
                // Plain text requested: drop any styling
                coerceToText = itemAt.coerceToText(context);
                coerceToText = coerceToText instanceof Spanned ? coerceToText.toString() : coerceToText;
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            // Items that cannot be turned into text are skipped and do not count as the first
            // insertion.
            if (coerceToText != null) {
                if (!inserted) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // The ends are ordered and clamped to 0. A reversed selection of 8 to 3 gives
                    // max 3 and max2 8, and no selection (-1, -1) gives 0 and 0, inserting at the
                    // start.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapsing the selection to its end first leaves the cursor after the
                    // inserted text once replace runs, so later items follow it.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    inserted = true;
                } else {
                    // Each later item goes on its own line at the cursor, which moves past each
                    // insertion.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        // Null is returned even when no item produced text, so that content is still treated as
        // consumed.
        return null;
    }
}
