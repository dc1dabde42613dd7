/*
 * Plain RecyclerView holder whose four text views and two image views are left null by the
 * constructor and must be assigned by its creator.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView title;
    public TextView countText;
    public TextView progressText;
    public TextView statusText;
    public ImageView iconView;
    public ImageView replayIcon;

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
