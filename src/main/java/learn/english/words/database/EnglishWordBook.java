/*
 * Plain data holder for one row of the EnglishWordBook table; each field maps to the column of the
 * same name created in DataBaseSingleton_Impl. Several string setters turn null into an empty
 * string, while setBook_id, setIgnoreList, setOss and setVersion store whatever they receive.
 * toString prints every field in column order.
 */
package learn.english.words.database;

/**
 * 单词书
 */
public class EnglishWordBook {

    public static final String TAG = "EnglishWordBook";

    /**
     * 单词书ID
     */
    private String book_id;

    /**
     * 单词书名称
     */
    private String name;

    private String picture;

    /**
     * Starts as an empty string, and setDayone also turns null into "". The value therefore stays
     * non-null unless it is loaded some other way.
     */
    private String dayone = "";

    /**
     * 是否是新的一天
     */
    private boolean isNewDay;

    /**
     * 每日的任务数量
     */
    private int wordDayMission;

    /**
     * 总单词数量
     */
    private int totalCount;

    /**
     * 需要学习的总天数
     */
    private int totalDay;

    private String oss;

    /**
     * Starts as "", but setIgnoreList stores null unchanged, so callers must still handle null
     * here.
     */
    private String ignoreList = "";

    /**
     * Starts as "", and setWordHoldCount turns null into "".
     */
    private String wordHoldCount = "";

    /**
     * 所属用户
     */
    private String account;

    /**
     * 单词书的版本号
     */
    private String version;

    /**
     * This int maps to an INTEGER NOT NULL column and defaults to 0 in a new object.
     */
    private int progress;

    /**
     * Stored in an INTEGER NOT NULL column, like isNewDay.
     */
    private boolean diction;

    /**
     * 错误单词列表
     */
    private String wrongList = "";

    public String getAccount() {
        return account;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getDayone() {
        return dayone;
    }

    public String getIgnoreList() {
        return ignoreList;
    }

    public String getName() {
        return name;
    }

    public String getOss() {
        return oss;
    }

    public String getPicture() {
        return picture;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public String getVersion() {
        return version;
    }

    public int getWordDayMission() {
        return wordDayMission;
    }

    public String getWordHoldCount() {
        return wordHoldCount;
    }

    public String getWrongList() {
        return wrongList;
    }

    public boolean isDiction() {
        return diction;
    }

    public boolean isNewDay() {
        return isNewDay;
    }

    public void setAccount(String account) {
        // Turns null into "". An object that has never had setAccount called still holds null.
        this.account = account == null ? "" : account;
    }

    public void setBook_id(String book_id) {
        // No null handling here. book_id maps to the NOT NULL primary key column, so it needs a
        // value before the object is stored.
        this.book_id = book_id;
    }

    public void setDayone(String dayone) {
        this.dayone = dayone == null ? "" : dayone;
    }

    public void setDiction(boolean diction) {
        this.diction = diction;
    }

    public void setIgnoreList(String ignoreList) {
        // Unlike the neighbouring string setters, this one keeps null as given.
        this.ignoreList = ignoreList;
    }

    public void setName(String name) {
        // Turns null into "", so the name column receives an empty string rather than NULL when
        // this setter was used.
        this.name = name == null ? "" : name;
    }

    public void setNewDay(boolean newDay) {
        isNewDay = newDay;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public void setPicture(String picture) {
        // Turns null into "". oss, by contrast, keeps null through setOss.
        this.picture = picture == null ? "" : picture;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWordDayMission(int wordDayMission) {
        this.wordDayMission = wordDayMission;
    }

    public void setWordHoldCount(String wordHoldCount) {
        // Turns null into "", matching the field's initial value.
        this.wordHoldCount = wordHoldCount == null ? "" : wordHoldCount;
    }

    public void setWrongList(String wrongList) {
        // Turns null into "", matching the field's initial value.
        this.wrongList = wrongList == null ? "" : wrongList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as name='null' and an empty
        // string prints as name=''. This makes the two cases distinguishable in logs.
        StringBuilder sb = new StringBuilder();
        sb.append("EnglishWordBook{");
        sb.append("book_id='").append(book_id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", picture='").append(picture).append('\'');
        sb.append(", dayone='").append(dayone).append('\'');
        sb.append(", isNewDay=").append(isNewDay);
        sb.append(", wordDayMission=").append(wordDayMission);
        sb.append(", totalCount=").append(totalCount);
        sb.append(", totalDay=").append(totalDay);
        sb.append(", oss='").append(oss).append('\'');
        sb.append(", ignoreList='").append(ignoreList).append('\'');
        sb.append(", wordHoldCount='").append(wordHoldCount).append('\'');
        sb.append(", account='").append(account).append('\'');
        sb.append(", version='").append(version).append('\'');
        sb.append(", progress=").append(progress);
        sb.append(", diction=").append(diction);
        sb.append(", wrongList='").append(wrongList).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
