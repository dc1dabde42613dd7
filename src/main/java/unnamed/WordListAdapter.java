/*
 * Shows each entry of data as a word-and-translation row and, on a tap, rewrites the stored search
 * history under activity.searchHistoryKey before opening WordSingleActivity with that one word.
 * The history string is read and written whole on each tap, while data itself is never changed
 * here; data can be replaced from outside, and refresh then redraws every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

/**
 * The word rows of SearchActivity: search results or the search history. A tap stores the word
 * in the history ("id/word/meaning" entries joined by "|") and opens its detail page.
 */
public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.Holder> {
    public final Context context;
    public final SearchActivity activity;
    /**
     * Public and reassignable; a null list gives zero rows through getItemCount, so
     * onBindViewHolder never reads it.
     */
    public List<WordListBean.DataEntity> data;

    public WordListAdapter(Context context, SearchActivity activity, List<WordListBean.DataEntity> data) {
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    /** Redraws all rows after data was replaced. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_list_word, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final WordListBean.DataEntity entity = data.get(position);
        holder.wordText.setText(entity.getWord());
        holder.tranText.setText(entity.getTran());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id, word and translation are joined with "/", so an old entry is dropped only
                // when all three match; "12/apple/x" and "13/apple/x" both stay.
                String entry = entity.getId() + "/" + entity.getWord() + "/" + entity.getTran();
                String history = Preferences.getString(context, activity.searchHistoryKey);
                // An entry already stored moves to the end, which the history shows first.
                StringBuilder kept = new StringBuilder();
                if (history != null && !history.equals("")) {
                    // split takes a regex, so the bar is escaped; a null or empty history skips
                    // the loop and the new entry becomes the whole stored string.
                    for (String old : history.split("\\|")) {
                        if (!old.equals(entry)) {
                            kept.append(old).append("|");
                        }
                    }
                }
                // Each kept entry already carries its own "|", so the new one goes last with no
                // trailing separator: history "a|b" plus new "c" gives "a|b|c".
                kept.append(entry);
                Preferences.setString(context, activity.searchHistoryKey, kept.toString());
                ArrayList<WordListBean.DataEntity> list = new ArrayList<>();
                // The detail page receives a one-element list holding only the tapped word.
                list.add(entity);
                WordSingleActivity.launchWithData(context, 0, list, 5, "");
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView wordText;
        public final TextView tranText;

        public Holder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            tranText = itemView.findViewById(R.id.chinese);
        }
    }
}
