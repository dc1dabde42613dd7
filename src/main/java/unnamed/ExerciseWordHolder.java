package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the exercise word list (MultiTypeAdapter type 1); the adapter assigns the views.
 */
public final class ExerciseWordHolder extends RecyclerView.ViewHolder {
    public TextView wordView;
    public TextView tranView;
    public ImageView frequencyView;

    public ExerciseWordHolder(View itemView) {
        super(itemView);
    }
}
