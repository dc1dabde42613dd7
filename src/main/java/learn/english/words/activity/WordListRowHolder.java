/*
 * Holds the word, translation, read icon and detail views of one item_words row;
 * WordListAdapter.onCreateViewHolder sets them right after construction.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class WordListRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public TextView wordText;

    public TextView chineseText;

    public ImageView readIcon;

    public LinearLayout detailLayout;

    public WordListRowHolder(View itemView)
    {
        super(itemView);
    }
}
