package learn.english.words.database;

/**
 * One row of the WordProgress table: a word and its count, keyed by word.
 */
public class WordProgress {

    private String word;

    private int count;

    public int getCount() {
        return count;
    }

    public String getWord() {
        return word;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
