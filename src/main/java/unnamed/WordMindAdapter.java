/*
 * Builds one row per MindData in activity.wordMind, choosing each title by country code and
 * passing the tap, with this adapter and the row's MindData, to ActionClickListener kind 7. The
 * adapter keeps no copy of the data: count and bind both read activity.wordMind directly, so rows
 * change only when the adapter is notified or set again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.WordMindActivity;
import learn.english.words.bean.MindData;
import learn.english.words.bean.Trans;

/**
 * Rows of the word-mind screen: each mind map's title (its translation for
 * activity.targetLanguage when there is one, else its name) and word count. A tap opens the map's
 * picture (ActionClickListener default branch).
 */
public final class WordMindAdapter extends RecyclerView.Adapter<WordMindAdapter.Holder> {
    public final WordMindActivity activity;

    public WordMindAdapter(WordMindActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.word_mind_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MindData mindData = activity.wordMind.getData()[position];
        String title = mindData.getName();
        // The first translation whose country code equals targetLanguage wins; getMultiTran must
        // be non-null, and each country code must be non-null for equals.
        for (Trans trans : mindData.getMultiTran()) {
            if (trans.getCountry_code().equals(activity.targetLanguage)) {
                title = trans.getTran();
                break;
            }
        }
        holder.name.setText(title);
        holder.count.setText(String.valueOf(mindData.getWordNum()));
        holder.itemView.setOnClickListener(new ActionClickListener(7, this, mindData));
    }

    @Override
    public int getItemCount() {
        // A null wordMind gives zero rows, so no bind reads its data before it arrives.
        return activity.wordMind == null ? 0 : activity.wordMind.getData().length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
        }
    }
}
