package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of My Library (MultiTypeAdapter type 3): word, translation, read button and the pinned marker; the adapter assigns the views.
 */
public final class AnimatedHolder extends RecyclerView.ViewHolder {
    public TextView wordView;
    public TextView chineseView;
    public ImageView readView;
    public ImageView replayView;
    public LinearLayout detailLayout;
    public ImageView detailIcon;

    public AnimatedHolder(View itemView) {
        super(itemView);
    }
}
