/*
 * Binds the fragment's filteredWords to item_words rows, showing each word and its translation
 * with a read icon. Each bind attaches fresh listeners: the read icon plays the word, a tap opens
 * the detail screen, and when the fragment's sign is 2 a long press offers deletion.
 * playingPosition and playingView track which row's icon animates.
 */
package learn.english.words.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

public final class WordListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter
{
    public final WordListActivity.WordListFragment fragment;

    public final Context context;

    /**
     * -1 means no row is marked as playing when rows are bound.
     */
    public int playingPosition = -1;

    /**
     * ReadWordClickListener sets this so the next tap can reset the icon.
     */
    public View playingView;

    public WordListAdapter(final WordListActivity.WordListFragment fragment, final Context context)
    {
        super();
        this.fragment = fragment;
        final ArrayList<String> texts = new ArrayList<>();
        this.context = context;
        texts.clear();
        texts.add(context.getResources().getString(R.string.delete));
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
    {
        WordListRowHolder holder3 = (WordListRowHolder) holder;
        WordListBean.DataEntity word = fragment.filteredWords.get(position);
        // Rows can be rebound, so the icon is set on every bind and animated only for
        // playingPosition.
        if (playingPosition == position)
        {
            holder3.readIcon.setBackgroundResource(R.drawable.animation_replay_icon);
            ((AnimationDrawable) holder3.readIcon.getBackground()).start();
        }
        else
        {
            holder3.readIcon.setBackgroundResource(R.drawable.ic_replay_black);
        }
        holder3.wordText.setText(word.getWord());
        holder3.chineseText.setText(word.getTran());
        holder3.readIcon.setOnClickListener(new ReadWordClickListener(this, holder3));
        if (fragment.sign == 2)
        {
            holder3.itemView.setOnLongClickListener(new WordLongClickListener(this, word, holder3));
        }
        holder3.detailLayout.setVisibility(View.VISIBLE);
        WordDetailClickListener clickListener = new WordDetailClickListener(this, holder3);
        holder3.itemView.setOnClickListener(clickListener);
        holder3.detailLayout.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Using the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Views are looked up once here and kept on the holder for onBindViewHolder.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_words, parent, false);
        WordListRowHolder viewHolder = new WordListRowHolder(itemView);
        viewHolder.wordText = itemView.findViewById(R.id.word);
        viewHolder.chineseText = itemView.findViewById(R.id.chinese);
        viewHolder.readIcon = itemView.findViewById(R.id.read);
        viewHolder.detailLayout = itemView.findViewById(R.id.detail);
        LinearLayout layout = itemView.findViewById(R.id.background);
        return viewHolder;
    }

    @Override
    public final int getItemCount()
    {
        // Counts filteredWords, so code that changes that list must notify the adapter, as
        // DeleteWordClickListener does.
        return fragment.filteredWords.size();
    }
}
