package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog listing options (a LanguageAdapter of kind 2 reached through a TaggedDispatcher); the
 * clicked position goes to listener before the dialog closes (ItemClickListener kind 6).
 */
public final class OptionsDialog extends Dialog {
    public ItemSelectedListener listener;

    public OptionsDialog(Context context) {
        super(context);
    }
}
