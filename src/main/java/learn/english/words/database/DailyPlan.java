/*
 * Holds one day's plan: a day number plus nullable strings for date, ids, progress, trans, phone
 * and words. Every string field starts as null. setDate and setUsPhone store an empty string when
 * given null, so after those setters run their getters return non-null. The other setters store
 * null as given.
 */
package learn.english.words.database;

import androidx.annotation.Nullable;

public class DailyPlan {

    /**
     * Null only until setDate is first called, because setDate turns null into an empty string.
     */
    @Nullable
    private  String date;
    private int day;
    @Nullable
    private String ids;
    @Nullable
    private String progress;
    @Nullable
    private String trans;
    @Nullable
    private  String phone;
    @Nullable
    private  String words;


    @Nullable
    public  String getDate() {
        return this.date;
    }

    public int getDay() {
        return this.day;
    }

    @Nullable
    public  String getIds() {
        return this.ids;
    }

    @Nullable
    public  String getProgress() {
        return this.progress;
    }

    @Nullable
    public  String getTrans() {
        return this.trans;
    }

    /**
     * Reads the phone field that setUsPhone writes.
     */
    @Nullable
    public  String getUsPhone() {
        return this.phone;
    }

    @Nullable
    public  String getWords() {
        return this.words;
    }

    public void setDate(@Nullable  String date) {
        if (date == null) {
            this.date = "";
        } else {
            this.date = date;
        }

    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setIds(@Nullable  String ids) {
        this.ids = ids;
    }

    public void setProgress(@Nullable  String progress) {
        this.progress = progress;
    }

    public void setTrans(@Nullable  String trans) {
        this.trans = trans;
    }

    /**
     * The value is stored in the phone field, and null becomes an empty string just as in setDate.
     */
    public void setUsPhone(@Nullable  String uk) {

        if (uk == null) {
            this.phone = "";
        } else {
            this.phone = uk;
        }

    }

    public void setWords(@Nullable  String words) {
        this.words = words;
    }

}
