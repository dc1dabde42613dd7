package learn.english.words.bean;

/**
 * Answer of v1/dict/detail and v1/dict/detail-by-word: a code, a message and one word.
 */
public class WordBean {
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

    /**
     * The word's fields are those of a stored word.
     */
    public static class DataEntity extends WordLocalBean {
    }
}
