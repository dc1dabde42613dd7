/*
 * Holds one quote with its content, author and type, plus a collected flag that is the only field
 * with a setter, so a quote is built whole through the constructor and afterwards only its
 * collected state changes.
 */
package learn.english.words.database;

/**
 * One row of the Quote table. The id is the key; collected is stored as 1 or 0.
 */
public class Quote {

    private int id;

    private String content;

    private String author;

    private String type;

    private boolean collected;

    /**
     * Takes every field at once; with no no-argument constructor, anything creating a Quote must
     * supply all five values.
     */
    public Quote(int id, String content, String author, String type, boolean collected) {
        this.id = id;
        this.content = content;
        this.author = author;
        this.type = type;
        this.collected = collected;
    }

    public String getAuthor() {
        return author;
    }

    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
