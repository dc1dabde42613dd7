/*
 * Holder subclass of androidx.recyclerview.widget.n with one title TextView, left null by the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends androidx.recyclerview.widget.n {
    public TextView title;

    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
