/*
 * Looks up the views of both all-words layouts once per holder, so the adapter can fill them on
 * every bind without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;

/**
 * Row of the all-words list (item_all_words) or its plan title row (item_all_words_header); views
 * missing from the inflated layout stay null.
 */
public final class AllWordsViewHolder extends RecyclerView.ViewHolder {
    public final TextView sectionText;
    public final TextView wordText;
    public final TextView phoneticText;
    public final View wordLayout;
    public final View tranLayout;
    public final TextView showWordText;
    public final TextView tranText;
    public final TextView showDefinitionText;
    public final View replayIcon;

    public AllWordsViewHolder(View itemView) {
        super(itemView);
        // The adapter reads this field only for items with no entry, and those are the items that
        // get the header layout.
        sectionText = itemView.findViewById(R.id.header_title);
        wordText = itemView.findViewById(R.id.word);
        phoneticText = itemView.findViewById(R.id.phonetic);
        wordLayout = itemView.findViewById(R.id.word_layout);
        tranLayout = itemView.findViewById(R.id.trans_layout);
        showWordText = itemView.findViewById(R.id.show_word_tv);
        tranText = itemView.findViewById(R.id.tran);
        showDefinitionText = itemView.findViewById(R.id.show_trans_tv);
        // This is a plain View because the adapter only swaps its background drawable and starts
        // that background as an AnimationDrawable.
        replayIcon = itemView.findViewById(R.id.replay);
    }
}
