/*
 * Models a response of code, message and a list of DataEntity entries. Each entry holds a word
 * with its structure, translation, meaning and explanation texts, an affix list and three lists of
 * nested Multi_tranEntity pairs. DataEntity is an inner class of the outer bean and
 * Multi_tranEntity an inner class of DataEntity, so every nested object carries a hidden reference
 * to its enclosing instance. All accessors store and return references unchanged.
 */
package learn.english.words.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code starts at 0; data and msg start null.
 */
public class RootWordListBean {
    private int code;
    private List<DataEntity> data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public List<DataEntity> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static, so outside RootWordListBean it can only be created through an outer instance, as
     * bean.new DataEntity().
     */
    public class DataEntity implements Serializable {
        /**
         * A list of strings, null until set; the getter returns it without copying.
         */
        private List<String> affix_list;
        private String explain;
        /**
         * Inside DataEntity the name Multi_tranEntity resolves to the nested class below, which
         * shadows the top-level Multi_tranEntity of the same package, so this list and the other
         * two hold the nested type.
         */
        private List<Multi_tranEntity> explain_multi_tran;
        /**
         * An int, so it reads 0 until setId runs.
         */
        private int id;
        private String meaning;
        private List<Multi_tranEntity> meaning_multi_tran;
        private List<Multi_tranEntity> multi_tran;
        private String structure;
        private String tran;
        private String word;

        public List<String> getAffix_list() {
            return this.affix_list;
        }

        public String getExplain() {
            return this.explain;
        }

        public List<Multi_tranEntity> getExplain_multi_tran() {
            return this.explain_multi_tran;
        }

        public int getId() {
            return this.id;
        }

        public String getMeaning() {
            return this.meaning;
        }

        public List<Multi_tranEntity> getMeaning_multi_tran() {
            return this.meaning_multi_tran;
        }

        public List<Multi_tranEntity> getMulti_tran() {
            return this.multi_tran;
        }

        public String getStructure() {
            return this.structure;
        }

        public String getTran() {
            return this.tran;
        }

        public String getWord() {
            return this.word;
        }

        public void setAffix_list(List<String> affix_list) {
            this.affix_list = affix_list;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setExplain_multi_tran(List<Multi_tranEntity> explain_multi_tran) {
            this.explain_multi_tran = explain_multi_tran;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public void setMeaning_multi_tran(List<Multi_tranEntity> meaning_multi_tran) {
            this.meaning_multi_tran = meaning_multi_tran;
        }

        public void setMulti_tran(List<Multi_tranEntity> multi_tran) {
            this.multi_tran = multi_tran;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public void setTran(String tran) {
            this.tran = tran;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Non-static inner class of DataEntity, so each instance needs a DataEntity, as entry.new
         * Multi_tranEntity(); it has the same two fields as the top-level bean but neither its
         * toString nor Serializable.
         */
        public class Multi_tranEntity {
            private String country_code;
            private String tran;

            /**
             * Written with no parameters, yet as an inner-class constructor it still receives the
             * enclosing DataEntity implicitly.
             */
            public Multi_tranEntity() {
            }

            public String getCountry_code() {
                return this.country_code;
            }

            public String getTran() {
                return this.tran;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public void setTran(String tran) {
                this.tran = tran;
            }
        }
    }
}
