package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.database.DailyPlan;

/**
 * The cells of one plan-table row ("list3", or "" for an empty cell). Cells whose column is in the
 * day's progress are green; a click opens the list (ItemClickListener kind 7).
 */
public final class PlanRowAdapter extends RecyclerView.Adapter {
    public static final int ITEM_SMALL_WIDTH = 0;
    public static final int ITEM_LARGER_WIDTH = 1;
    public final IndexedAdapter parent;
    public final String[] cells;
    public final int row;

    public PlanRowAdapter(IndexedAdapter parent, String[] cells, int row) {
        this.parent = parent;
        this.cells = cells;
        this.row = row;
    }

    @Override
    public final int getItemCount() {
        return cells.length;
    }

    @Override
    public final int getItemViewType(int position) {
        // Mode 0 keeps its first four same-day columns narrow; the other modes only column 0.
        if (parent.host.reviewMode == 0 ? position > 3 : position > 0) {
            return ITEM_LARGER_WIDTH;
        }
        return ITEM_SMALL_WIDTH;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        int layout = viewType == ITEM_SMALL_WIDTH ? R.layout.item_table_toolbar : R.layout.item_table_toolbar_larger;
        return new WordTableAdapter.Holder(LayoutInflater.from(parent.host.getContext()).inflate(layout, group, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordTableFragment host = parent.host;
        TextView name = holder.itemView.findViewById(R.id.day);
        holder.itemView.setBackground(null);
        name.setTextColor(host.getResources().getColor(R.color.colorBlackLight));
        if (row < host.dateList.size() && ((DailyPlan) host.dateList.get(row)).getProgress() != null) {
            // The progress is a "/"-separated list of finished columns. In modes 1 and 2 the
            // stored values are offset by 2 and 3 from the column, except for column 0.
            for (String done : ((DailyPlan) host.dateList.get(row)).getProgress().split("/")) {
                if (!done.equals("") && TextUtils.isDigitsOnly(done)) {
                    int mode = host.reviewMode;
                    boolean finished;
                    if (mode == 0 || position == 0) {
                        finished = done.equals(String.valueOf(position));
                    } else if (mode == 1) {
                        finished = Integer.parseInt(done) - 2 == position;
                    } else {
                        finished = Integer.parseInt(done) - 3 == position;
                    }
                    if (finished) {
                        holder.itemView.setBackgroundResource(R.drawable.bg_item_table_green);
                        name.setTextColor(host.getResources().getColor(R.color.colorWhite));
                    }
                }
            }
        }
        // Filled cells end with ">", and empty ones show "-".
        name.setText(cells[position].equals("") ? "-" : cells[position] + ">");
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 7));
    }
}
