package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * One line of a phrase or synonym entry on a word's detail page (kind 0 to 3 name the section): a
 * tap looks the line's text up in the bubble dictionary.
 */
public final class SegmentClickListener implements View.OnClickListener {
    public final WordExpandFragment fragment;
    public final TextView view;
    public final String[] segments;
    public final int index;
    public final int kind;

    public SegmentClickListener(WordExpandFragment fragment, TextView view, String[] segments, int index, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.segments = segments;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        WordExpandFragment.showBubble(fragment, segments[index].trim());
    }
}
