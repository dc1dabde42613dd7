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
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.BookListBean;
import learn.english.words.database.EnglishWordBook;

/**
 * The book lists of the plan settings' workbooks tab. Kind 7, "books in study": one row per
 * EnglishWordBook in fragment.learningBooks with cover, name and learned/total count; tapping a row
 * opens the plan settings of that book (function 1). Kind 8, "all books": fragment.pendingBooks
 * (my library, then the online books under their category headers, whose positions are in
 * fragment.sectionTypes); tapping a book marks it and hands it to the plan tab (resultDismissListener).
 */
public final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BookListFragment fragment;
    public final int kind;

    public BookAdapter(BookListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 a category header of the online list, 1 a book
        return kind == 8 && fragment.sectionTypes.contains(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind != 8) {
            return new PlanHolder(inflater.inflate(R.layout.item_in_leanring_plan, parent, false));
        }
        if (viewType == 0) {
            TopicViewHolder header = new TopicViewHolder(inflater.inflate(R.layout.item_vocabulary, parent, false));
            header.topicText = header.itemView.findViewById(R.id.topic);
            return header;
        }
        BookViewHolder row = new BookViewHolder(inflater.inflate(R.layout.item_guide_words, parent, false));
        row.cover = row.itemView.findViewById(R.id.wordbookImg);
        row.title = row.itemView.findViewById(R.id.wordbookText);
        row.count = row.itemView.findViewById(R.id.wordBookNum);
        row.selectRadio = row.itemView.findViewById(R.id.wordsButton);
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 8) {
            bindOnline(viewHolder, position);
            return;
        }
        PlanHolder holder = (PlanHolder) viewHolder;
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

    /** Kind 8: a header shows its category; a book its cover (my library: the library picture), name and word count. */
    private void bindOnline(RecyclerView.ViewHolder viewHolder, int position) {
        BookListBean.DataEntity book = (BookListBean.DataEntity) fragment.pendingBooks.get(position);
        if (viewHolder instanceof TopicViewHolder) {
            ((TopicViewHolder) viewHolder).topicText.setText(book.getName());
            return;
        }
        BookViewHolder holder = (BookViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        holder.title.setText(book.getName());
        holder.count.setText(String.valueOf(book.getWord_num()));
        Object cover = "".equals(book.getPreview()) ? (Object) R.drawable.word_my_library : book.getPreview();
        Glide.with(context).load(cover)
                .apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dpToPx(5.0F, context))))
                .into(holder.cover);
        holder.selectRadio.setChecked(fragment.selectedPosition == position);
        // the whole row takes the tap
        holder.selectRadio.setClickable(false);
        holder.itemView.setOnClickListener(view -> {
            fragment.selectedPosition = position;
            fragment.selectedBook = book;
            notifyDataSetChanged();
            // word count in grade, package address in publish, as the library's books are handed on
            BookBean bean = new BookBean();
            bean.setId(book.getBook_id());
            bean.setTitle(book.getName());
            bean.setPath(book.getPreview());
            bean.setGrade(book.getWord_num());
            bean.setPublish(book.getUrl());
            bean.setVersion(book.getVersion());
            fragment.resultDismissListener.selectBook(bean);
        });
    }

    @Override
    public int getItemCount() {
        return kind == 8 ? fragment.pendingBooks.size() : fragment.learningBooks.size();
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
