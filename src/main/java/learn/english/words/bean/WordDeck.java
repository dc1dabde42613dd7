/*
 * Pairs a word with deck info text in a serializable bean built only through its two-argument
 * constructor; toString gives e.g. WordDeck{word='w', deckInfo='d'}.
 */
package learn.english.words.bean;

import java.io.Serializable;

public class WordDeck implements Serializable {
    private String deckInfo;
    private String word;

    /**
     * There is no no-arg constructor; Java serialization does not need one here, because the
     * nearest non-serializable superclass, Object, has one.
     */
    public WordDeck(String word, String deckInfo) {
        this.word = word;
        this.deckInfo = deckInfo;
    }

    public String getDeckInfo() {
        return this.deckInfo;
    }

    public String getWord() {
        return this.word;
    }

    public void setDeckInfo(String deckInfo) {
        this.deckInfo = deckInfo;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "WordDeck{" +
                "word='" + word + '\'' +
                ", deckInfo='" + deckInfo + '\'' +
                '}';
    }
}
