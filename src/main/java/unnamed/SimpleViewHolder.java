package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a view that needs no looked-up children (a Prime feature page).
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
