/*
 * Swaps the word list shown in an AiArticleActivity's word-list fragment when a spinner item is
 * picked, then clears the pending selection and refreshes the adapter.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class ArticleSpinnerListener implements AdapterView.OnItemSelectedListener {
   public final AiArticleActivity activity;

   public ArticleSpinnerListener(AiArticleActivity article) {
      this.activity = article;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      AiArticleActivity article = this.activity;
      // The spinner position indexes wordLists directly, so the spinner entries and wordLists must
      // be in the same order.
      article.wordListFragment.words = (List) article.wordLists.get(position);
      // Clearing the pending selection stops words picked from the previous list from carrying
      // over to the new one.
      article.wordListFragment.pendingWords.clear();
      article.wordListFragment.wordAdapter.notifyDataSetChanged();
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
