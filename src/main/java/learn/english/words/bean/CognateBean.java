/*
 * Plain mapping of the affix lookup reply: a code and a message plus one data object, each set and
 * read unchanged through its accessors.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * Answer of v1/engword-new-wordbean/affix-by-word: the affix a word is built on and its meaning.
 */
public class CognateBean {
    private int code;
    private String msg;
    /**
     * getData() returns null when data was never set, so chaining a call onto it throws.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * word, affix and meaning are plain text. meaning_multi_tran holds the package's top-level
     * Multi_tranEntity, the same element type as WordLocalBean's list of that name.
     */
    public static class DataEntity {
        private String word;
        private String affix;
        private String meaning;
        private List<Multi_tranEntity> meaning_multi_tran;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getAffix() {
            return affix;
        }

        public void setAffix(String affix) {
            this.affix = affix;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean.
         */
        public List<Multi_tranEntity> getMeaning_multi_tran() {
            return meaning_multi_tran;
        }

        public void setMeaning_multi_tran(List<Multi_tranEntity> meaning_multi_tran) {
            this.meaning_multi_tran = meaning_multi_tran;
        }

    }
}
