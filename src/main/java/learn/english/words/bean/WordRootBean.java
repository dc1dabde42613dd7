/*
 * Mirrors a server reply of code, msg and a DataEntity that splits affixes into three lists,
 * word_root, prefix and suffix, all sharing the same Entity shape. Only getters exist, so
 * instances are read as filled by whatever parses the reply; an absent list stays null rather than
 * empty.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * A book's word roots, prefixes and suffixes. Each entry carries the affix, its meaning (with
 * translations) and the number of words built on it.
 */
public class WordRootBean {
    private int code;
    private DataEntity data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public DataEntity getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public static class DataEntity {
        private List<Entity> word_root;
        private List<Entity> prefix;
        private List<Entity> suffix;

        public List<Entity> getWord_root() {
            return this.word_root;
        }

        public List<Entity> getPrefix() {
            return this.prefix;
        }

        public List<Entity> getSuffix() {
            return this.suffix;
        }

        public static class Entity {
            private String affix;
            private String meaning;
            /**
             * Translations of meaning; null when the reply leaves them out.
             */
            private List<Multi_tranEntity> meaning_multi_tran;
            /**
             * Defaults to 0 when absent, which reads the same as an affix with no words.
             */
            private int word_num;

            public String getAffix() {
                return this.affix;
            }

            public String getMeaning() {
                return this.meaning;
            }

            public List<Multi_tranEntity> getMeaning_multi_tran() {
                return this.meaning_multi_tran;
            }

            public int getWord_num() {
                return this.word_num;
            }
        }
    }
}
