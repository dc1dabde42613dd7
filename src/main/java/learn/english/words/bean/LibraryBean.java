/*
 * Models a response with an int code, a message and a list of static nested DataEntity records,
 * each carrying eleven fields: ten strings and one int word count. It only stores and returns
 * references, and DataEntity has no toString, so printing an entry shows the default Object form.
 */
package learn.english.words.bean;

import java.util.List;

/**
 * code is 0 and data and msg are null until their setters run.
 */
public class LibraryBean {
    private int code;
    private List<DataEntity> data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    /**
     * Hands back the stored list, not a copy; null when setData was never called.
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
     * Static nested, so an entry needs no enclosing LibraryBean; it shares field names such as
     * book_id and preview with BookListBean.DataEntity but is a separate type, so one cannot be
     * assigned to the other.
     */
    public static class DataEntity {
        private String book_id;
        /**
         * grade and grade_code are two independent strings; setting one never updates the other.
         */
        private String grade;
        private String grade_code;
        private String name;
        private String oss;
        private String preview;
        private String publisher;
        private String shortname;
        private String version;
        /**
         * Held as a String, not a number, so any text is accepted.
         */
        private String volume;
        /**
         * Reads 0 when setWord_num was never called.
         */
        private int word_num;

        public String getBook_id() {
            return this.book_id;
        }

        public String getGrade() {
            return this.grade;
        }

        public String getGrade_code() {
            return this.grade_code;
        }

        public String getName() {
            return this.name;
        }

        public String getOss() {
            return this.oss;
        }

        public String getPreview() {
            return this.preview;
        }

        public String getPublisher() {
            return this.publisher;
        }

        public String getShortname() {
            return this.shortname;
        }

        public String getVersion() {
            return this.version;
        }

        public String getVolume() {
            return this.volume;
        }

        public int getWord_num() {
            return this.word_num;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGrade_code(String grade_code) {
            this.grade_code = grade_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setWord_num(int word_num) {
            this.word_num = word_num;
        }
    }
}
