package unnamed;

import learn.english.words.bean.WordListBean;

/**
 * One row of the all-words list: a word (entry) under its plan's title, or, with a null entry, the
 * title row of that plan.
 */
public final class WordListItem {
    public final WordListBean.DataEntity entry;
    public final String sectionTitle;

    public WordListItem(WordListBean.DataEntity entry, String sectionTitle) {
        this.entry = entry;
        this.sectionTitle = sectionTitle;
    }
}
