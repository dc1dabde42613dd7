/*
 * Carries three strings, a word with its structure and translation, as a mutable bean that Java
 * serialization can write; every field starts null and each setter replaces it with the value
 * given.
 */
package learn.english.words.bean;

import java.io.Serializable;

public class Affix_wordlistEntity implements Serializable {
    private String structure;
    private String translation;
    private String word;

    public String getStructure() {
        return structure;
    }

    public String getTranslation() {
        return translation;
    }

    public String getWord() {
        return word;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
