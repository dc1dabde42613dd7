/*
 * Holds one Article row, an integer id and title, content and words strings, which the DAO binds
 * to and reads from its columns.
 */
package learn.english.words.database;

public final class Article {

    /**
     * An id of 0 is sent to the insert as NULL, so such an article gets a database-chosen id
     * rather than 0.
     */
    private int id;
    private String content;
    private String title;
    private String words;


    /**
     * The parameter order is id, title, content, words, the order getAllData uses, not the order
     * the fields are declared in.
     */
    public Article(int id, String title, String content, String words) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.words = words;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWords() {
        return this.words;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setWords(String words) {
        this.words = words;
    }
}
