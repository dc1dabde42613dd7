/*
 * Carries a code, a message and a list of word rows. Each row holds an id, a word and a
 * translation, an optional US phonetic, and two per-row flags read as plain booleans.
 */
package learn.english.words.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of words (id, word, translation), as the word search answers and as the app builds
 * for its word lists.
 */
public class WordListBean {
    private int code;
    private String msg;
    /**
     * data is null until set. The getter returns the stored list itself, so adding rows through it
     * changes this bean.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * A row is Serializable, so it can go into a Bundle on its own; the outer bean is not
     * Serializable.
     */
    public static class DataEntity implements Serializable {
        private int id;
        private String word;
        private String tran;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getTran() {
            return tran;
        }

        public void setTran(String tran) {
            this.tran = tran;
        }

        /**
         * Declared explicitly because other constructors exist; without it, new DataEntity() would
         * not compile.
         */
        public DataEntity() {
        }

        public DataEntity(int id, String word, String tran) {
            this.id = id;
            this.word = word;
            this.tran = tran;
        }

        private String usPhone;
        /** Whether the row shows the word / translation although the list hides them; null counts as false. */
        private Boolean isShowWord;
        private Boolean isShowChinese;

        /**
         * Chains to the three-argument constructor, then adds usPhone; both flags stay null and
         * read as false.
         */
        public DataEntity(int id, String word, String tran, String usPhone) {
            this(id, word, tran);
            this.usPhone = usPhone;
        }

        public String getUsPhone() {
            return usPhone;
        }

        public void setUsPhone(String usPhone) {
            this.usPhone = usPhone;
        }

        public boolean getIsShowWord() {
            return isShowWord != null && isShowWord;
        }

        /**
         * Takes a Boolean, so passing null makes getIsShowWord() return false again, just as TRUE
         * makes it true.
         */
        public void setIsShowWord(Boolean isShowWord) {
            this.isShowWord = isShowWord;
        }

        public boolean getIsShowChinese() {
            return isShowChinese != null && isShowChinese;
        }

        public void setIsShowChinese(Boolean isShowChinese) {
            this.isShowChinese = isShowChinese;
        }
    }
}
