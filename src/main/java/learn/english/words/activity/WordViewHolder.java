/*
 * Looks up the word, translation, checkbox and count views once per row. The same holder serves
 * both the header and word layouts, and findViewById returns null for any id a layout lacks, so
 * each field is only set for layouts that contain its id.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import learn.english.words.R;

public final class WordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final TextView wordView;
   public final TextView chineseView;
   public final CheckBox selectBox;
   public final TextView countView;

   public WordViewHolder(View view) {
      super(view);
      this.wordView = (TextView)view.findViewById(R.id.word);
      this.chineseView = (TextView)view.findViewById(R.id.chinese);
      this.selectBox = (CheckBox) view.findViewById(R.id.select);
      this.countView = (TextView) view.findViewById(R.id.count);
   }
}
