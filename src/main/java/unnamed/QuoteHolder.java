package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a quote list (MultiTypeAdapter type 7); the adapter assigns the views.
 */
public final class QuoteHolder extends RecyclerView.ViewHolder {
    public TextView contentView;
    public TextView authorView;
    public ImageView collectedView;

    public QuoteHolder(View itemView) {
        super(itemView);
    }
}
