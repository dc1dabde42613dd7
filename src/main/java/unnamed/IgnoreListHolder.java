/*
 * RecyclerView view holder with two text views and an icon; the constructor leaves all three null
 * for the caller to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IgnoreListHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView icon;

    public IgnoreListHolder(View view) {
        super(view);
    }
}
