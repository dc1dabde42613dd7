/*
 * Binds a list of WordProgress rows to the platform's single-line list item, showing only each
 * row's word.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import learn.english.words.database.WordProgress;

/**
 * Lists the words set aside automatically during an exercise round (WordProgress rows), one word
 * per row, on the result screen. The kind tells the screens apart (0 ExercisesActivity, 2
 * OnlyExercisesActivity).
 */
public final class IgnoreWordAdapter extends RecyclerView.Adapter<IgnoreWordAdapter.Holder> {
    public final Context context;
    public final Object owner;
    /**
     * Kept as the caller's own list, so changes to it show here after a notify call.
     */
    public final List items;
    public final int kind;

    public IgnoreWordAdapter(Context context, Object owner, List items, int kind) {
        this.context = context;
        this.owner = owner;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Every entry must be a WordProgress, or the cast throws.
        holder.text.setText(((WordProgress) items.get(position)).getWord());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            // text1 is the TextView inside simple_list_item_1. It is looked up once per holder, so
            // binding does no view search.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
