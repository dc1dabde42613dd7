/*
 * Runnable that loads words for the WordSingleActivity owned by a WordFetchTask. For function
 * values 0, 1, 2 and 9 it hands the work to a WordSinglePlanLoader on a new thread. For any other
 * value it takes the word list from the intent's "data" extra, sets up the card pager at the saved
 * position and optionally speaks that word. It then starts WordSingleAfterLoad on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

public final class WordSingleLoader implements Runnable {
    public final WordFetchTask holder;

    public WordSingleLoader(WordFetchTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WordSingleActivity activity = (WordSingleActivity) holder.owner;
        int function = activity.function;
        // Example: function 2 or 9 starts the plan loader, while 3 or -1 reads the list from the
        // intent.
        if (function >= 0 && (function <= 2 || function == 9)) {
            new Thread(new WordSinglePlanLoader(activity)).start();
        } else {
            activity.wordList = (List<WordListBean.DataEntity>) activity.getIntent().getSerializableExtra("data");
            List<WordListBean.DataEntity> wordList = activity.wordList;
            // Without a "data" extra, nothing further happens.
            if (wordList != null) {
                activity.adapter = new WordSinglePagerAdapter(activity, activity.getSupportFragmentManager());
                activity.cardPager.setAdapter(activity.adapter);
                activity.cardPager.setCurrentItem(activity.position);
                if (activity.autoPlay) {
                    // The bounds check keeps a saved position past the end of the list from being
                    // read.
                    if (activity.position < wordList.size()) {
                        String word = wordList.get(activity.position).getWord();
                        activity.playWord(word, "eng");
                        activity.playagain = true;
                    }
                }
                if (wordList.size() == 1) {
                    activity.lastButton.setVisibility(View.INVISIBLE);
                    activity.nextButton.setVisibility(View.INVISIBLE);
                } else {
                    TextView pageView = activity.pageView;
                    StringBuilder sb = new StringBuilder();
                    // The counter is 1-based: position 0 in a list of 10 shows "1/10".
                    sb.append(activity.position + 1);
                    sb.append("/");
                    sb.append(wordList.size());
                    pageView.setText(sb.toString());
                }
                new Thread(new WordSingleAfterLoad(activity)).start();
            }
        }
    }
}
