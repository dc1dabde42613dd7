package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.WidgetActivity;

/**
 * Background colour choices of the widget editor. Each item shows one of the owner's
 * itemColors; the one at selectedPosition is marked. A tap goes to ItemClickListener, which
 * stores the choice in the owner.
 */
public final class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {
    public final WidgetActivity owner;
    public int selectedPosition;

    public BackgroundAdapter(WidgetActivity owner) {
        this.owner = owner;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView color;
        public final ImageView checked;

        public Holder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.image);
            checked = itemView.findViewById(R.id.checked);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(owner).inflate(R.layout.item_widget_background, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.color.setImageResource(owner.itemColors[position]);
        holder.checked.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 8));
    }

    @Override
    public int getItemCount() {
        return owner.itemColors.length;
    }
}
