package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

import learn.english.words.R;
import learn.english.words.activity.ClockActivity;
import learn.english.words.database.EnglishWordBook;

/**
 * Adapter of a given type. Type 6 is the body of WordTableFragment's plan table: one row per plan
 * day, each row a horizontal list of cells (PlanRowAdapter) built from host.items. Type 4 is the
 * home screen's study-plan list (home.books): cover, name, learned/total words and days left; a
 * tap opens the book's ClockActivity after the notification check.
 */
public final class IndexedAdapter extends RecyclerView.Adapter {
    public final WordTableFragment host;
    public final MainFragment home;
    public final int type;

    public IndexedAdapter(WordTableFragment host, int type) {
        this.host = host;
        this.home = null;
        this.type = type;
    }

    public IndexedAdapter(MainFragment home, int type) {
        this.host = null;
        this.home = home;
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        if (type == 4) {
            return home.books == null ? 0 : home.books.size();
        }
        return host.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 4) {
            return new WordTableAdapter.Holder(LayoutInflater.from(home.getContext())
                    .inflate(R.layout.item_study_plan, parent, false));
        }
        return new WordTableAdapter.Holder(LayoutInflater.from(host.getContext())
                .inflate(R.layout.item_table_content, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (type == 4) {
            bindPlan(holder.itemView, home.books.get(position));
            return;
        }
        RecyclerView row = holder.itemView.findViewById(R.id.item_content);
        row.setLayoutManager(new LinearLayoutManager(host.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each row gets its own cell adapter carrying the row index, which the cells use to find
        // their plan in host.dateList and host.items.
        row.setAdapter(new PlanRowAdapter(this, (String[]) host.items.get(position), position));
    }

    /** Type 4: one study plan row, as on the home screen. */
    private void bindPlan(View view, EnglishWordBook book) {
        Context context = home.getContext();
        ImageView cover = view.findViewById(R.id.img);
        // MY_BOOK plans use the built-in library image instead of a picture URL.
        Object picture = book.getBook_id().contains("MY_BOOK") ? (Object) R.drawable.word_my_library : book.getPicture();
        Glide.with(context).load(picture)
                .apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dp2px(5, context)))).into(cover);
        ((TextView) view.findViewById(R.id.name)).setText(book.getName());
        int learnCount = 0;
        // Splitting "" would give one element, so an empty hold list counts 0.
        if (book.getWordHoldCount() != null && !book.getWordHoldCount().equals("")) {
            learnCount = book.getWordHoldCount().split("/").length;
        }
        ((TextView) view.findViewById(R.id.learn_count)).setText(String.valueOf(learnCount));
        ((TextView) view.findViewById(R.id.all_count)).setText(String.valueOf(book.getTotalCount()));
        // Days left: total / daily words rounded up, less the days studied, never below 0.
        int days = new BigDecimal((float) book.getTotalCount() / book.getWordDayMission()).setScale(0, BigDecimal.ROUND_UP).intValue()
                - book.getTotalDay();
        TextView daysText = view.findViewById(R.id.day_progress);
        daysText.setText(String.format(context.getString(R.string.words_mission), book.getWordDayMission(), Math.max(days, 0)));
        daysText.setSelected(true);
        ProgressBar progressBar = view.findViewById(R.id.word_progress);
        progressBar.setMax(book.getTotalCount());
        ValueAnimator animator = ValueAnimator.ofInt(0, learnCount);
        animator.setDuration(500L);
        animator.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
        view.setOnClickListener(v -> MainFragment.checkNotificationPermission(home, () -> {
            Intent intent = new Intent(home.getContext(), ClockActivity.class);
            intent.putExtra("book_id", book.getBook_id());
            home.startActivity(intent);
        }));
        view.findViewById(R.id.plan_setting).setOnClickListener(new ActionClickListener(3, this, book));
    }
}
