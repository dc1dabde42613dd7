package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the bubble store (MultiTypeAdapter type 5); the adapter assigns the views.
 */
public final class BubbleProductHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView costView;
    public TextView buyView;
    public ImageView imageView;
    public ImageView bubbleView;
    public ImageView sharpAngleView;

    public BubbleProductHolder(View itemView) {
        super(itemView);
    }
}
