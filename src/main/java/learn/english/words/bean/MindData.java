/*
 * Holds a name, a url, an array of Trans entries and an int word count. The string fields start as
 * "" and the array as length zero, so the getters return non-null values until a setter stores
 * null.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

@Keep
public final class MindData {

    private String name = "";

    private String url = "";

    /**
     * The getter returns this array itself, so writing into its elements changes this object.
     */
    private Trans[] multiTran = new Trans[0];

    private int wordNum;

    public final Trans[] getMultiTran() {
        return multiTran;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWordNum() {
        return wordNum;
    }

    public final void setMultiTran(Trans[] multiTran) {
        this.multiTran = multiTran;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
