package learn.english.words.bean;

import java.util.List;

/**
 * Textbook categories (v1/engword-book-cn/category-cn): same code, data and msg shape as
 * LibraryBean; each entry is one library tab.
 */
public class CategoryBean {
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

    public static class DataEntity {
        private int id;
        private String name;

        public DataEntity() {
        }

        public DataEntity(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
