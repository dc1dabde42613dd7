/*
 * Row holder with title, subtitle and icon views; the constructor leaves all three null for the
 * creator to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public TextImageViewHolder(View view) {
        super(view);
    }
}
