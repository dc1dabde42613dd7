/*
 * RecyclerView adapter over the fragment's bookList. Positions listed in fragment.words become
 * topic headers, and every other position becomes a selectable book row. Book rows show the name,
 * the word count and a Glide-loaded preview with rounded corners. Each also has a radio button,
 * checked only at selectedPosition, which starts at 1. Row taps go to an ItemClickListener built
 * with this adapter and the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;

public final class WordBookAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LEVEL_LIST = 1;
    public final GuideFragment fragment;
    public final Context context;
    //选中哪一个书的标记
    public int selectedPosition = 1;

    public WordBookAdapter(GuideFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return fragment.bookList.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Linear scan on each call: a position found in words is a header (TYPE_ITEM), anything
        // else is a book (TYPE_LEVEL_LIST). Example: with words [0, 4], position 4 is a header and
        // position 2 is a book.
        for (int i = 0; i < fragment.words.size(); i++) {
            if (position == ((Integer) fragment.words.get(i)).intValue()) return TYPE_ITEM;
        }
        return TYPE_LEVEL_LIST;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArrayList list = fragment.bookList;
        // Branching on the holder class mirrors onCreateViewHolder, which builds a TopicViewHolder
        // only for TYPE_ITEM.
        if (holder instanceof TopicViewHolder) {
            TopicViewHolder itemHolder = (TopicViewHolder) holder;
            itemHolder.titleView.setText(((BookListBean.DataEntity) list.get(position)).getName());
        } else {
            BookListBean.DataEntity entity = (BookListBean.DataEntity) list.get(position);
            RadioViewHolder levelHolder = (RadioViewHolder) holder;
            levelHolder.titleView.setText(entity.getName());
            levelHolder.subtitleView.setText(String.valueOf(entity.getWord_num()));
            {//icon
                RequestBuilder<Drawable> builder = Glide.with(context).load(entity.getPreview());
                RequestOptions options = new RequestOptions();
                // DisplayUtils.dpToPx turns 5 dp into pixels for this context, so the corner
                // radius stays the same across screen densities.
                Transformation<Bitmap>[] transforms = new Transformation[]{new RoundedCorners(DisplayUtils.dpToPx(5.0F, context))};
                builder.apply(options.transform(new MultiTransformation<>(transforms))).into(levelHolder.iconView);
            }
            RadioButton button = levelHolder.radioButton;
            // The checked state is set on every bind because a recycled holder otherwise keeps the
            // previous row's state.
            if (selectedPosition == position) button.setChecked(true);
            else button.setChecked(false);
            // Making the button unclickable lets taps fall through to the row's click listener
            // instead of toggling the button alone.
            button.setClickable(false);
            // A new listener on each bind captures this row's current position.
            levelHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = this.context;
        // Views are looked up once here and kept on the holder, so binding does not search for
        // them again.
        if (viewType == TYPE_ITEM) {
            TopicViewHolder viewHolder = new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vocabulary, parent, false));
            viewHolder.titleView = viewHolder.itemView.findViewById(R.id.topic);
            return viewHolder;
        } else {
            RadioViewHolder viewHolder = new RadioViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guide_words, parent, false));
            viewHolder.titleView = viewHolder.itemView.findViewById(R.id.wordbookText);
            viewHolder.subtitleView = viewHolder.itemView.findViewById(R.id.wordBookNum);
            viewHolder.radioButton = viewHolder.itemView.findViewById(R.id.wordsButton);
            viewHolder.iconView = viewHolder.itemView.findViewById(R.id.wordbookImg);
            return viewHolder;
        }
    }
}
