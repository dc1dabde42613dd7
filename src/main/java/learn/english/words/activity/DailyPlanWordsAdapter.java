/*
 * Lists the hosting DailyPlanFragment's words as item_words rows that show each word and its
 * translation, with the read button hidden and the detail area shown. Rows are read directly from
 * host.words, and clicking a row opens that word through DailyPlanWordClickListener at the row's
 * position.
 */
package learn.english.words.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

public final class DailyPlanWordsAdapter
    extends androidx.recyclerview.widget.RecyclerView.Adapter {
  public final DailyPlanWordsActivity.DailyPlanFragment host;
  /**
   * This context is used only to inflate rows and is passed in separately from the fragment.
   */
  public final Context context;

  public DailyPlanWordsAdapter(DailyPlanWordsActivity.DailyPlanFragment fragment, Context context) {
    this.host = fragment;
    this.context = context;
  }

  @Override
  public final int getItemCount() {
    return host.words.size();
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
    DailyPlanWordHolder viewHolder = (DailyPlanWordHolder) holder;
    // Each element of host.words must be a WordListBean.DataEntity, or this cast throws
    // ClassCastException.
    WordListBean.DataEntity entity = (WordListBean.DataEntity) host.words.get(position);
    // Both visibilities are set on every bind, so a recycled row never keeps a state from another
    // position.
    viewHolder.readButton.setVisibility(View.GONE);
    viewHolder.wordView.setText(entity.getWord());
    viewHolder.detailLayout.setVisibility(View.VISIBLE);
    viewHolder.translationView.setText(entity.getTran());
    viewHolder.itemView.setOnClickListener(new DailyPlanWordClickListener(this, position));
  }

  @Override
  public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_words, parent, false);
    DailyPlanWordHolder viewHolder = new DailyPlanWordHolder(view);
    viewHolder.wordView = (TextView) view.findViewById(R.id.word);
    // The translation goes into the view with the id chinese.
    viewHolder.translationView = (TextView) view.findViewById(R.id.chinese);
    viewHolder.readButton = (ImageView) view.findViewById(R.id.read);
    viewHolder.detailLayout = (LinearLayout) view.findViewById(R.id.detail);
    return viewHolder;
  }
}
