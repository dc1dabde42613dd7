/*
 * Feeds the widget editor's preview list from WidgetActivity: one row per entry of displayWords,
 * with the meaning at the same index of displaySpans. When displaySpans is shorter, the extra rows
 * show the word alone.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.activity.WidgetActivity;

/**
 * Rows of the word widget preview in the widget editor: the owner's displayWords, each with the
 * styled meaning at the same index in displaySpans when there is one.
 */
public final class WordWidgetAdapter extends BaseAdapter {
    public final Context context;
    public final WidgetActivity owner;
    public final int layoutRes;

    public WordWidgetAdapter(Context context, WidgetActivity owner, int layoutRes) {
        this.context = context;
        this.owner = owner;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return owner.displayWords.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.displayWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every field set below must be set on each call, or an
        // old row's text or visibility would remain.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ((TextView) view.findViewById(R.id.word)).setText((CharSequence) owner.displayWords.get(position));
        TextView translation = view.findViewById(R.id.translation);
        // With 5 words and 3 spans, rows 0 to 2 show a meaning and rows 3 and 4 hide it.
        if (position < owner.displaySpans.size()) {
            // VISIBLE is set again because a recycled row may have been hidden for a later
            // position.
            translation.setVisibility(View.VISIBLE);
            translation.setText((CharSequence) owner.displaySpans.get(position));
        } else {
            translation.setVisibility(View.GONE);
        }
        return view;
    }
}
