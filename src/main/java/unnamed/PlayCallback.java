package unnamed;

import learn.english.words.bean.WordLocalBean;

/**
 * Sentence player of a word detail page on the learning screen: reads the word's first example
 * sentence (the part before any "<br>" translation) aloud.
 */
public final class PlayCallback implements SentencePlayer {
    public final int kind;
    public WordExerciseAdapter adapter;
    public WordLocalBean bean;
    public int position;

    public PlayCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void play() {
        if (bean.getSentence() == null || bean.getSentence().isEmpty()) {
            return;
        }
        String sentence = android.text.Html.fromHtml(bean.getSentence().get(0).split("<br>")[0]).toString();
        adapter.activity.playPronunciation(position, sentence, "en");
    }
}
