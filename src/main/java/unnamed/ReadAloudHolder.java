/*
 * Holds the child views of one read-aloud list row for a RecyclerView adapter. The constructor
 * only passes the row view to ViewHolder, so each field stays null until other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ReadAloudHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout leftContainer;
    public ImageView iconView;
    public ImageView badgeView;
    public ImageView thumbView;
    public TextView titleView;
    public View divider;
    public TextView statusView;
    public TextView subtitleView;
    public ImageView checkView;
    public TextView countView;
    public TextView priceView;
    public ImageView arrowView;
    public ImageView actionIconView;
    public LinearLayout rightContainer;

    public ReadAloudHolder(View view) {
        super(view);
    }
}
