/*
 * Holds one quote text and its author; the accessors named Content read and write the field quote,
 * so the field name and the accessor name differ.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

@Keep
public class QuoteBean {
    private String author;
    private String quote;

    public String getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.quote;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.quote = content;
    }
}
