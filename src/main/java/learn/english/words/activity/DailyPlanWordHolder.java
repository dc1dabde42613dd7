/*
 * Holds a word row's read button, detail layout, word view and translation view;
 * DailyPlanWordsAdapter.onCreateViewHolder assigns all four after construction.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DailyPlanWordHolder
    extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public ImageView readButton;
  public LinearLayout detailLayout;
  public TextView wordView;
  public TextView translationView;

  public DailyPlanWordHolder(View itemView) {
    super(itemView);
  }
}
