/*
 * Rows are read from the activity's bookWords on every count and bind, so the list shows whatever
 * bookWords holds when the adapter is notified. Each replay icon gets a WordAudioClickListener
 * that carries this adapter, the row's holder and its word.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.VocabularyListActivity;
import learn.english.words.bean.WordOnlineListBean;

/**
 * Rows of a book's online word list: word, translation and a replay icon that reads the word
 * aloud. playingView is the icon of the row now playing.
 */
public final class PlayerHolder extends RecyclerView.Adapter<ItemViewHolder2> {
    public final VocabularyListActivity activity;
    public View playingView;

    public PlayerHolder(VocabularyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_word, parent, false);
        ItemViewHolder2 holder = new ItemViewHolder2(view);
        // The holder's views are found here once per created view rather than in the holder: title
        // shows the word, countText the translation.
        holder.title = view.findViewById(R.id.word);
        holder.countText = view.findViewById(R.id.chinese);
        holder.replayIcon = view.findViewById(R.id.read);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder2 holder, int position) {
        WordOnlineListBean.DataEntity.Entity word = activity.bookWords.getData().getData().get(position);
        holder.title.setText(word.getWord());
        holder.countText.setText(word.getTran());
        holder.replayIcon.setOnClickListener(new WordAudioClickListener(this, holder, word));
    }

    @Override
    public int getItemCount() {
        // A null bookWords counts as an empty list, so the adapter can be attached before the
        // book's words arrive.
        return activity.bookWords == null ? 0 : activity.bookWords.getData().getData().size();
    }
}
