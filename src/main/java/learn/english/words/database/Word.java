package learn.english.words.database;

/**
 * One row of a word book table in DBManager's database: _id, word and data.
 */
public class Word {

    private int id;

    private String word;

    private String data;

    public Word() {
    }

    public Word(int id, String word, String data) {
        this.id = id;
        this.word = word;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
