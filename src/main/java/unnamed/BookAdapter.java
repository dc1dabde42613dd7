package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import learn.english.words.R;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.database.EnglishWordBook;

/**
 * The "books in study" list of the plan settings (kind 7): one row per EnglishWordBook in
 * fragment.learningBooks with cover, name and learned/total count. Tapping a row opens the plan
 * settings of that book (function 1).
 */
public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.PlanHolder> {
    public final BookListFragment fragment;
    public final int kind;

    public BookAdapter(BookListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_leanring_plan, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        EnglishWordBook book = (EnglishWordBook) fragment.learningBooks.get(position);
        Context context = holder.itemView.getContext();
        holder.nameText.setText(book.getName());
        // wordHoldCount is "learned/total"; without it the plain total is shown.
        holder.progressText.setText(book.getWordHoldCount() != null ? book.getWordHoldCount() : String.valueOf(book.getTotalCount()));
        Glide.with(context).load(book.getPicture()).into(holder.coverImage);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, WordPlanSettingActivity.class);
            intent.putExtra("book_id", book.getBook_id());
            intent.putExtra("name", book.getName());
            intent.putExtra("pic", book.getPicture());
            intent.putExtra("wordDayMission", book.getWordDayMission());
            intent.putExtra("count", book.getTotalCount());
            intent.putExtra("function", 1);
            intent.putExtra("oss", book.getOss());
            intent.putExtra("version", book.getVersion());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return fragment.learningBooks.size();
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView progressText;

        public PlanHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            progressText = itemView.findViewById(R.id.progress);
        }
    }
}
