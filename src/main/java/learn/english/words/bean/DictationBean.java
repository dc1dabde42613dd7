/*
 * Groups two lists of WordsBean, under correct and wrong, with an ignore entry held as one String
 * rather than a list; the getters return the stored references unchanged, and every field is null
 * until set.
 */
package learn.english.words.bean;

import java.util.List;

public class DictationBean {
    private List<WordsBean> correctList;
    private String ignoreList;
    private List<WordsBean> wrongList;

    public List<WordsBean> getCorrectList() {
        return this.correctList;
    }

    public String getIgnoreList() {
        return this.ignoreList;
    }

    public List<WordsBean> getWrongList() {
        return this.wrongList;
    }

    public void setCorrectList(List<WordsBean> correctList) {
        this.correctList = correctList;
    }

    public void setIgnoreList(String ignoreList) {
        this.ignoreList = ignoreList;
    }

    public void setWrongList(List<WordsBean> wrongList) {
        this.wrongList = wrongList;
    }
}
