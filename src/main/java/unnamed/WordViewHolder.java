/*
 * View holder with slots for four text views and one icon. The constructor only stores the item
 * view, so these fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class WordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView countView;
    public ImageView iconView;

    public WordViewHolder(View itemView) {
        super(itemView);
    }
}
