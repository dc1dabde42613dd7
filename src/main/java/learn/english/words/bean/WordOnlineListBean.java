/*
 * Holds a parsed server reply through getters only: code and msg sit beside a DataEntity, whose
 * total and list of Entity rows (id, word, tran) make up one page. Nothing here checks code, and a
 * reply with no data field leaves getData returning null.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * One page of a book's online word list (v1/engword/wordlist-by-book): the book's word total and
 * the words of the page.
 */
public class WordOnlineListBean {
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
        private int total;
        /**
         * Holds only this page's words, so its size can be smaller than total.
         */
        private List<Entity> data;

        public int getTotal() {
            return this.total;
        }

        public List<Entity> getData() {
            return this.data;
        }

        public static class Entity {
            private int id;
            private String word;
            private String tran;

            public int getId() {
                return this.id;
            }

            public String getWord() {
                return this.word;
            }

            public String getTran() {
                return this.tran;
            }
        }
    }
}
