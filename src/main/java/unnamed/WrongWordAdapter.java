/*
 * RecyclerView adapter showing the entries of the fragment's selectedItems list as rows.
 * onCreateViewHolder inflates a row layout and stores its views in an ExpandableItemHolder once.
 * onBindViewHolder fills word, translation and phonetic text, and uses fragment and entry flags to
 * choose which of them stay hidden behind tap-to-reveal labels. It also animates the replay icon
 * of the row at playingPosition and gives each view a listener that gets the entry together with
 * the adapter and, for most, the holder. Row count and contents follow the fragment's list at bind
 * time.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

 public final class WrongWordAdapter extends RecyclerView.Adapter {

     public WrongWordAdapter(WrongWordFragment fragment, Context context) {
         super();
         this.fragment = fragment;
         this.context = context;
     }
     /**
      * Index of the row whose replay icon animates; -1 matches no row, and a change takes effect
      * only when rows are rebound.
      */
     public int playingPosition = -1;
     public final WrongWordFragment fragment;
     public View view;
     public final Context context;

     @Override
     public final int getItemCount() {
         // Read live from the fragment, so edits to selectedItems need a notify call before the
         // list shows them.
         return fragment.selectedItems.size();
     }

     @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
         ExpandableItemHolder holder = (ExpandableItemHolder) holder1;
         View read = holder.read;
         WrongWordFragment fragment = this.fragment;
         WordListBean.DataEntity type =
                 (WordListBean.DataEntity) fragment.selectedItems.get(position);
         // A null entry leaves the row's views, text and listeners as the holder's previous
         // binding left them.
         if (type != null) {
             // The playing row gets the animated background and starts it; every other row gets
             // the static icon, which also replaces an animation left on a recycled view.
             if (playingPosition == position) {
                 read.setBackgroundResource(R.drawable.animation_replay_icon);
                 AnimationDrawable read1 = (AnimationDrawable) read.getBackground();
                 read1.start();
             } else {
                 read.setBackgroundResource(R.drawable.ic_replay_black);
             }
             View wordView = holder.word;
             View phoneticView = holder.phonetic;
             View wordLayout = holder.wordLayout;
             View detailView = holder.detail;
             TextView showWordView = holder.showWordTv;
             TextView transView = holder.transTv;
             TextView showTransView = holder.showTransTv;
             ((TextView) wordView).setText(type.getWord());
             transView.setText(type.getTran());
             // Only the first row carries the reveal labels' text; other rows get empty labels.
             if (position == 0) {
                 showWordView.setText(R.string.show_word);
                 showTransView.setText(R.string.show_definition);
             } else {
                 showWordView.setText("");
                 showTransView.setText("");
             }
             // The translation is hidden behind its reveal label only while the fragment is not
             // loading and the entry's isShowChinese flag is off; the detail view is hidden and
             // shown with the translation.
             if (!fragment.loading && !type.getIsShowChinese()) {
                 transView.setVisibility(View.GONE);
                 showTransView.setVisibility(View.VISIBLE);
                 detailView.setVisibility(View.GONE);
             } else {
                 transView.setVisibility(View.VISIBLE);
                 showTransView.setVisibility(View.GONE);
                 detailView.setVisibility(View.VISIBLE);
             }
             // Likewise the word stays hidden unless the fragment's showWordState or the entry's
             // isShowWord flag is set; INVISIBLE keeps the word layout's space.
             if (!fragment.showWordState && !type.getIsShowWord()) {
                 showWordView.setVisibility(View.VISIBLE);
                 wordLayout.setVisibility(View.INVISIBLE);
             } else {
                 showWordView.setVisibility(View.GONE);
                 wordLayout.setVisibility(View.VISIBLE);
             }
             // An empty phonetic hides the view; a single space is still wrapped as "/ /" but kept
             // hidden, and any other value is shown between slashes.
             if (TextUtils.isEmpty(type.getUsPhone())) {
                 phoneticView.setVisibility(View.GONE);
             } else {
                 String usPhone = type.getUsPhone();
                 ((TextView) phoneticView).setText("/" + usPhone + "/");
                 if (!TextUtils.equals(usPhone, " ")) {
                     ((TextView) phoneticView).setVisibility(View.VISIBLE);
                 } else {
                     ((TextView) phoneticView).setVisibility(View.GONE);
                 }
             }
             // New listeners are made on each bind so they capture this entry, not the one a
             // recycled holder showed before.
             showWordView.setOnClickListener(new ShowWordClickListener(holder, this, type));
             showTransView.setOnClickListener(new ShowDefinitionClickListener(holder, this, type));
             wordLayout.setOnClickListener(new ToggleWordClickListener(holder, this, type));
             transView.setOnClickListener(new WordItemClickListener(holder, this, type));
             read.setOnClickListener(new ReplayClickListener(holder, this, type));
             detailView.setOnClickListener(new DetailClickListener(this, type));
             holder.delete.setOnClickListener(new RemoveWrongWordClickListener(this, type));
         }
     }

     @Override
     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
         View v = LayoutInflater.from(context).inflate(R.layout.item_wrong_word, viewGroup, false);
         ExpandableItemHolder holder = new ExpandableItemHolder(v);
         // Views are looked up once here and reused on every rebind of this holder.
         holder.word = v.findViewById(R.id.word);
         holder.transTv = v.findViewById(R.id.trans_tv);
         holder.read = v.findViewById(R.id.read);
         holder.detail = v.findViewById(R.id.detail);
         holder.phonetic = v.findViewById(R.id.phonetic);
         holder.showTransTv = v.findViewById(R.id.show_trans_tv);
         holder.showWordTv = v.findViewById(R.id.show_word_tv);
         holder.wordLayout =  v.findViewById(R.id.word_layout);
         holder.delete =  v.findViewById(R.id.delete);
         return holder;
     }

}
