/*
 * Holds two TextView references that callers fill and read.
 */
package unnamed;

import android.widget.TextView;

public final class ViewHolder {
    public TextView firstText;
    public TextView secondText;
}
