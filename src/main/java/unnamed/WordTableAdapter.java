package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.database.DailyPlan;

/**
 * Header adapters of WordTableFragment's plan table. Type 0 is the top row (Learn, Review today,
 * Review before); type 1 is the left column, one "DayN" label per plan in host.dateList.
 */
public final class WordTableAdapter extends RecyclerView.Adapter {
    public static final int VIEW_LEARN = 0;
    public static final int VIEW_REVIEW_TODAY = 1;
    public static final int VIEW_REVIEW_BEFORE = 2;
    public final WordTableFragment host;
    public final int type;

    public WordTableAdapter(WordTableFragment host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        if (type == 1) {
            return host.dateList.size();
        }
        // Mode 2 has only one same-day column, so it shows Learn and Review before; the other
        // modes also show Review today.
        return host.reviewMode == 2 ? 2 : 3;
    }

    @Override
    public final int getItemViewType(int position) {
        if (type == 1 || position == 0) {
            return VIEW_LEARN;
        }
        if (position == 1 && host.reviewMode != 2) {
            return VIEW_REVIEW_TODAY;
        }
        return VIEW_REVIEW_BEFORE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        if (type == 1) {
            return new Holder(inflater.inflate(R.layout.item_vertical_table_toolbar, parent, false));
        }
        View view;
        if (viewType == VIEW_LEARN) {
            view = inflater.inflate(R.layout.item_table_learn, parent, false);
        } else if (viewType == VIEW_REVIEW_TODAY) {
            view = inflater.inflate(R.layout.item_table_review_today, parent, false);
            // Mode 1 has two same-day columns: the 5- and 30-minute headers go, and the review
            // and 12-hour headers are widened to 80dp.
            if (host.reviewMode == 1) {
                view.findViewById(R.id.five_minute).setVisibility(View.GONE);
                view.findViewById(R.id.third_minute).setVisibility(View.GONE);
                TextView review = view.findViewById(R.id.review);
                review.setTextSize(11);
                review.setText("Today review time & content");
                setWidth(review, DisplayUtils.dp2px(80f, host.getContext()));
                setWidth(view.findViewById(R.id.twelve_h), DisplayUtils.dp2px(80f, host.getContext()));
            }
        } else {
            view = inflater.inflate(R.layout.item_table_review_before, parent, false);
            hideIntervals(view);
        }
        return new Holder(view);
    }

    private static void setWidth(View view, int width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Hides the interval headers past the table's column count: the header of the first missing
     * column and every longer interval after it. The first interval column is 4 in mode 0, 2 in
     * mode 1 and 1 in mode 2; a column count below that hides nothing.
     */
    private void hideIntervals(View view) {
        int[] ids = {R.id.days1, R.id.days2, R.id.days4, R.id.days7, R.id.days15, R.id.days30,
                R.id.days90, R.id.days180};
        int mode = host.reviewMode;
        int first = mode == 0 ? 4 : mode == 1 ? 2 : 1;
        if (host.maxVisibleDays < first) {
            return;
        }
        for (int i = host.maxVisibleDays - first; i < ids.length; i++) {
            view.findViewById(ids[i]).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each row is labelled with the plan's own day number, not its list position.
        if (type == 1) {
            ((TextView) viewHolder.itemView.findViewById(R.id.day)).setText("Day" + ((DailyPlan) host.dateList.get(position)).getDay());
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
