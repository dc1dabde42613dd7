/*
 * Holds one saved word of the local word book: the word, its translation, a data string, the
 * owning book_id, the time it was added as a long, and a pin flag. All fields are read and written
 * only through getters and setters, with no checks.
 */
package learn.english.words.database;

/**
 * One row of the LocalWordBook table, keyed by the int id. istop is stored as 1 or 0.
 */
public class LocalWordBook {

    private int id;

    private String word;

    private String tran;

    private String data;

    private String book_id;

    /**
     * A long, wide enough for a millisecond timestamp; this class does not fix the unit.
     */
    private long addtime;

    private boolean istop;

    public long getAddtime() {
        return addtime;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getTran() {
        return tran;
    }

    public String getWord() {
        return word;
    }

    /**
     * Named isIstop because the boolean field is istop, following the is-prefix form for boolean
     * getters.
     */
    public boolean isIstop() {
        return istop;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
