/*
 * Wraps a row view with three text-view slots that the constructor leaves null, so they have to be
 * assigned elsewhere before use.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.TextView;

public final class RootWordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RootWordViewHolder(View view) {
        super(view);

    }

    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
}
