package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.VocabularyListActivity;
import learn.english.words.bean.WordOnlineListBean;

/**
 * One option of the word-order popup: 0 alphabetical, 1 random, 2 word frequency (the server's
 * id order). The choice is kept in activity.sZim and the list is reordered in place.
 */
public final class OrderOptionClickListener implements View.OnClickListener {
    public final VocabularyListActivity activity;
    public final int option;

    public OrderOptionClickListener(VocabularyListActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        activity.sZim = option;
        if (option == 0) {
            activity.tvReview.setText(activity.getString(R.string.order_by_letter));
        } else if (option == 1) {
            activity.tvReview.setText(activity.getString(R.string.order_random));
        } else {
            activity.tvReview.setText(activity.getString(R.string.word_frequency));
        }
        applyOrder(activity);
        if (activity.popupRight != null) {
            activity.popupRight.dismiss();
        }
    }

    /** Reorders the loaded words by activity.sZim and redraws the list; nothing is loaded yet does nothing. */
    public static void applyOrder(VocabularyListActivity activity) {
        if (activity.bookWords == null || activity.bookWords.getData() == null || activity.bookWords.getData().getData() == null) {
            return;
        }
        List<WordOnlineListBean.DataEntity.Entity> words = activity.bookWords.getData().getData();
        if (activity.sZim == 0) {
            Collections.sort(words, (a, b) -> VocabularyListActivity.compareWords(0, a.getWord(), b.getWord()));
        } else if (activity.sZim == 1) {
            Collections.shuffle(words);
        } else {
            Collections.sort(words, (a, b) -> Integer.compare(a.getId(), b.getId()));
        }
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
