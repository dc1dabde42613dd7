/*
 * Opens WordSingleActivity for the clicked word, passing the row position, the fragment's words
 * and bookId, and the constant 4, all read at click time.
 */
package learn.english.words.activity;

import android.view.View;

public final class DailyPlanWordClickListener implements View.OnClickListener {

  public final DailyPlanWordsAdapter adapter;
  public final int position;

  public DailyPlanWordClickListener(DailyPlanWordsAdapter dailyPlanWordsAdapter, int position) {
    this.adapter = dailyPlanWordsAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    DailyPlanWordsActivity.DailyPlanFragment host = adapter.host;
    WordSingleActivity.launchWithData(host
        .getContext(), position, host.words, 4, host.bookId);
  }
}
