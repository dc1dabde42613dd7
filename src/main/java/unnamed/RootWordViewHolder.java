package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views of a root-word list entry. RootWordAdapter fills these fields right after construction.
 */
public final class RootWordViewHolder extends RecyclerView.ViewHolder {
    public TextView wordText;
    public TextView chineseText;
    public ImageView readButton;
    public View detailButton;

    public RootWordViewHolder(View itemView) {
        super(itemView);
    }
}
