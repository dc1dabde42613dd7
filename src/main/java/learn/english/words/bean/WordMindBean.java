package learn.english.words.bean;

import androidx.annotation.Keep;

/**
 * The word-mind configuration (word_mind_cfg.json, product=mind): the mind maps on offer.
 */
@Keep
public final class WordMindBean {
    private MindData[] data = new MindData[0];

    public final MindData[] getData() {
        return data;
    }

    public final void setData(MindData[] data) {
        this.data = data;
    }
}
