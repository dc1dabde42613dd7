package unnamed;

import android.widget.TextView;

/**
 * One bubble of the word barrage: its view, text, measured text width and crossing time.
 */
public final class BarrageItem {
    public TextView textView;
    public String text;
    public int width;
    public int duration;
}
