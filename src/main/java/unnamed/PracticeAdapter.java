/*
 * The sign of each PracticeItem's data picks both the row layout and how the row is bound. Header
 * rows get their icon, while exercise rows get a subtitle and a click listener that holds the row
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.PracticeActivity;

/**
 * The practice screen's list (kind 5) over host.words (PracticeItem): section headers (view type
 * 0, item_type_section) and exercise types (view type 1, item_type). Tapping an exercise type
 * starts it (ItemClickListener kind 4).
 */
public final class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.RowHolder> {
    public final PracticeActivity host;
    public final int kind;

    public PracticeAdapter(PracticeActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: data -1 gives view type 0, a header, while data 0 or 3 gives view type 1, an
        // exercise row.
        return ((PracticeItem) host.words.get(position)).data < 0 ? 0 : 1;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_type_section : R.layout.item_type;
        return new RowHolder(LayoutInflater.from(host).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        PracticeItem item = (PracticeItem) host.words.get(position);
        holder.titleView.setText(item.title);
        if (item.data < 0) {
            holder.iconView.setImageResource(item.iconRes);
            // A recycled holder could still have an exercise row's listener, so headers clear it
            // to stay unclickable.
            holder.itemView.setOnClickListener(null);
        } else {
            // Each branch touches only the views its row type uses: headers the icon, exercise
            // rows the subtitle.
            holder.subtitleView.setText(item.subtitle);
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, 4));
        }
    }

    @Override
    public int getItemCount() {
        return host.words.size();
    }

    /**
     * All three views are looked up for both layouts. Any id a layout lacks leaves that field
     * null, so binding must keep to its own row type's views.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;

        public RowHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img);
            titleView = itemView.findViewById(R.id.name);
            subtitleView = itemView.findViewById(R.id.intro);
        }
    }
}
