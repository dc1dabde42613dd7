package unnamed;

import android.widget.TextView;

/**
 * The text view a TaskHolder of type 3 works on.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
