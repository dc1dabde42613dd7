/*
 * Binds the word-book catalogue to a RecyclerView by reading activity.words live. getItemCount and
 * onBindViewHolder both index that list, so the activity must call a notify method after changing
 * it. Each bind sets the texts, loads the cover through Glide and installs a fresh click listener
 * that captures that row's book.
 */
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import learn.english.words.R;
import learn.english.words.activity.VocabularyActivity;
import learn.english.words.activity.VocabularyListActivity;
import learn.english.words.bean.BookListBean;

/**
 * Rows of the word-book catalogue: cover, name and word count of each book in activity.words. A tap
 * opens the book's online word list (VocabularyListActivity, extra "book_id").
 */
public final class VocabularyAdapter extends RecyclerView.Adapter<VocabularyAdapter.BookHolder> {
    public final VocabularyActivity activity;
    public final Context context;

    public VocabularyAdapter(VocabularyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the shared item_guide_words layout, inflated with attachToRoot false
        // because RecyclerView attaches them itself.
        return new BookHolder(LayoutInflater.from(context).inflate(R.layout.item_guide_words, parent, false));
    }

    @Override
    public void onBindViewHolder(BookHolder holder, int position) {
        // Elements are cast to BookListBean.DataEntity, so the list must hold only that type.
        BookListBean.DataEntity book = (BookListBean.DataEntity) activity.words.get(position);
        holder.name.setText(book.getName());
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.count.setText(String.valueOf(book.getWord_num()));
        Glide.with(context).load(book.getPreview())
                .apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dpToPx(5.0F, context))))
                .into(holder.cover);
        // The lambda captures this bind's book, so a recycled holder gets a new listener and never
        // opens the book it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, VocabularyListActivity.class);
            intent.putExtra("book_id", book.getBook_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return activity.words.size();
    }

    public static final class BookHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public BookHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.wordbookImg);
            name = itemView.findViewById(R.id.wordbookText);
            count = itemView.findViewById(R.id.wordBookNum);
            // The catalogue only opens books, so the choice button of this shared row is hidden.
            itemView.findViewById(R.id.wordsButton).setVisibility(View.GONE);
        }
    }
}
