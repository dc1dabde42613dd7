/*
 * Fills a RecyclerView of word books for SelectWordsActivity, reading the activity's ids list as
 * item data and its flags list as the positions that are topic headers. getItemViewType turns a
 * position into a header (0) or book (1) type, onCreateViewHolder inflates the matching layout and
 * caches its child views, and onBindViewHolder fills them from the BookListBean.DataEntity at that
 * position. Book rows load a rounded cover through Glide and send clicks to BookClickListener. The
 * adapter keeps no list of its own, so changes to the activity's lists show only after it is
 * notified.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.SelectWordsActivity;
import learn.english.words.bean.BookListBean;

public final class BookListAdapter extends RecyclerView.Adapter {
    public final SelectWordsActivity activity;
    public final Context context;

    public BookListAdapter(SelectWordsActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the activity's ids list on every call, so headers and books both
        // count as entries there.
        ArrayList idsList = activity.ids;
        return idsList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList flagsList = activity.flags;

        // Linear scan of flags: a position found there is a header (type 0), any other is a book
        // (type 1); e.g. flags [0, 4] makes positions 0 and 4 headers, and a duplicate in flags
        // changes nothing.
        for (int index = 0; index < flagsList.size(); ++index) {
            if (position == ((Integer) flagsList.get(index)).intValue()) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList data = activity.ids;
        // The holder's class reflects the view type chosen in onCreateViewHolder; a header shows
        // only the entry's name.
        if (holder instanceof TopicViewHolder) {
            TopicViewHolder headerHolder = (TopicViewHolder) holder;
            headerHolder.topicText.setText(((BookListBean.DataEntity) data.get(position)).getName());
        } else {
            BookListBean.DataEntity bookData = (BookListBean.DataEntity) data.get(position);
            Log.i("oeqwjoedaw", bookData.getName() + "::" + bookData.getBook_id());
            BookViewHolder bookHolder = (BookViewHolder) holder;
            TextView titleView = bookHolder.title;
            RadioButton wordsButton = bookHolder.selectRadio;
            ImageView coverImg = bookHolder.cover;
            titleView.setText(bookData.getName());
            bookHolder.count.setText(String.valueOf(bookData.getWord_num()));
            // An empty preview string falls back to the bundled word_my_library drawable; both
            // branches apply the same 5 dp rounded corners.
            if (!bookData.getPreview().equals("")) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bookData.getPreview());
                RequestOptions options = new RequestOptions();
                // RoundedCorners takes pixels, so 5 dp is converted with the display density of
                // the context.
                Transformation[] transformations = {new RoundedCorners(DisplayUtils.dpToPx(5.0f, context))};
                requestBuilder.apply(options.transform(new MultiTransformation(transformations))).into(coverImg);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.drawable.word_my_library);
                RequestOptions options = new RequestOptions();
                Transformation[] transformations = {new RoundedCorners(DisplayUtils.dpToPx(5.0f, context))};
                requestBuilder.apply(options.transform(new MultiTransformation(transformations))).into(coverImg);
            }

            // Holders are recycled, so every bind resets the row: the radio is unchecked and not
            // clickable, and the progress views are hidden, leaving the whole row to take the
            // click.
            wordsButton.setChecked(false);
            bookHolder.progressBar.setVisibility(View.GONE);
            bookHolder.subtitle.setVisibility(View.GONE);
            wordsButton.setClickable(false);
            // A new listener per bind captures this row's entry, so a recycled view never acts on
            // the entry it showed before.
            bookHolder.itemView.setOnClickListener(new BookClickListener(this, bookData));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout; any other value inflates the book layout, whose six
        // child views are stored on the holder for binding.
        if (viewType == 0) {
            View headerLayout = LayoutInflater.from(context).inflate(R.layout.item_vocabulary, parent, false);
            TopicViewHolder headerHolder = new TopicViewHolder(headerLayout);
            headerHolder.topicText = (TextView) headerLayout.findViewById(R.id.topic);
            return headerHolder;
        } else {
            View contentLayout = LayoutInflater.from(context).inflate(R.layout.item_guide_words, parent, false);
            BookViewHolder contentHolder = new BookViewHolder(contentLayout);
            contentHolder.title = (TextView) contentLayout.findViewById(R.id.wordbookText);
            contentHolder.count = (TextView) contentLayout.findViewById(R.id.wordBookNum);
            contentHolder.selectRadio = (RadioButton) contentLayout.findViewById(R.id.wordsButton);
            contentHolder.progressBar = (ProgressBar) contentLayout.findViewById(R.id.word_progress);
            contentHolder.subtitle = (TextView) contentLayout.findViewById(R.id.progress);
            contentHolder.cover = (ImageView) contentLayout.findViewById(R.id.wordbookImg);
            return contentHolder;
        }
    }
}
