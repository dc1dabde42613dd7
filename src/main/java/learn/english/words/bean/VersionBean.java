/*
 * Reply shape of the book version query: code and msg wrap a DataEntity whose only field is the
 * list of per-book versions. Every accessor just stores or returns its field.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * Reply of v1/word-app-version: the current version of every word book.
 */
public class VersionBean {
    private int code;
    private String msg;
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

    public static class DataEntity {
        /**
         * The list stays null until set, and the getter hands back the stored list itself rather
         * than a copy.
         */
        private List<Wordbook_versionEntity> wordbook_version;

        public List<Wordbook_versionEntity> getWordbook_version() {
            return wordbook_version;
        }

        public void setWordbook_version(List<Wordbook_versionEntity> wordbook_version) {
            this.wordbook_version = wordbook_version;
        }

        /** One book: its id and the version of its word package. */
        public static class Wordbook_versionEntity {
            /**
             * book_id is a String like BookBean's id, and version is a String like BookBean's
             * version, so both compare as text.
             */
            private String book_id;
            private String version;

            public String getBook_id() {
                return book_id;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
