package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the dictation word list (MultiTypeAdapter type 0); the adapter assigns the views.
 */
public final class DictationWordHolder extends RecyclerView.ViewHolder {
    public TextView wordView;
    public TextView tranView;
    public ImageView frequencyView;

    public DictationWordHolder(View itemView) {
        super(itemView);
    }
}
