/*
 * Models a response with an int code, a message string and a list of book entries held as the
 * static nested DataEntity. The outer getters and setters pass the list reference through without
 * copying, and the nested class adds a toString that prints every field.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * code starts at 0 and data and msg start at null until their setters run; nothing here checks
 * code or reads msg.
 */
public class BookListBean {
    private int code;
    private List<DataEntity> data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean; null if setData was never called.
     */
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
     * Static, so an entry can be built without an enclosing BookListBean; word_num is an int and
     * reads 0 when never set.
     */
    public static class DataEntity {
        private String book_id;
        private String category;
        private String name;
        private String preview;
        private String url;
        private String version;
        private int word_num;

        public String getBook_id() {
            return this.book_id;
        }

        public String getCategory() {
            return this.category;
        }

        public String getName() {
            return this.name;
        }

        public String getPreview() {
            return this.preview;
        }

        public String getUrl() {
            return this.url;
        }

        public String getVersion() {
            return this.version;
        }

        public int getWord_num() {
            return this.word_num;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWord_num(int word_num) {
            this.word_num = word_num;
        }

        @Override
        public String toString() {
            // Prints fields in an order that differs from the declarations, e.g. preview p,
            // word_num 12 and name n begin DataEntity{preview='p', word_num=12, name='n', ...; a
            // null string prints as 'null' inside its quotes.
            return "DataEntity{" +
                    "preview='" + preview + '\'' +
                    ", word_num=" + word_num +
                    ", name='" + name + '\'' +
                    ", book_id='" + book_id + '\'' +
                    ", category='" + category + '\'' +
                    ", url='" + url + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
