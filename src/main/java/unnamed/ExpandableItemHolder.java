package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the wrong-word list (item_wrong_word). WrongWordAdapter fills the views after inflating
 * the row: the word and its phonetic, the translation with its "show" cover, the replay and
 * detail buttons and the delete button.
 */
public final class ExpandableItemHolder extends RecyclerView.ViewHolder {
    public View word;
    public TextView transTv;
    public View read;
    public View detail;
    public View phonetic;
    public TextView showTransTv;
    public TextView showWordTv;
    public View wordLayout;
    public View delete;

    public ExpandableItemHolder(View itemView) {
        super(itemView);
    }
}
