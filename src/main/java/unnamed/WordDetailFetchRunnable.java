package unnamed;

import android.widget.TextView;

import learn.english.words.activity.LearnActivity;

/**
 * Started on its own thread by every bind of a word detail card: when the screen's word map has
 * no extra data (v1/word-extra) for the word yet, asks for it; the reply lands in the map
 * (ArrayQueue 13) and is used the next time the card is bound.
 */
public final class WordDetailFetchRunnable implements Runnable {
    public final WordExerciseAdapter adapter;
    public final String word;
    public final TextView wordText;
    public final int kind;

    public WordDetailFetchRunnable(WordExerciseAdapter adapter, String word, TextView wordText, int kind) {
        this.adapter = adapter;
        this.word = word;
        this.wordText = wordText;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LearnActivity activity = adapter.activity;
        if (!activity.wordMap.containsKey(word)) {
            LearnActivity.fetchWordExtra(activity, word);
        }
    }
}
