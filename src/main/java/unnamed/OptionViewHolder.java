package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One answer option of an exercise (item_exercises): its text, its picture with caption, and
 * the right/wrong mark. ExerciseAdapter fills the views after inflating the row.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextView option;
    public ImageView optionImg;
    public TextView optionText;
    public ImageView icResult;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
