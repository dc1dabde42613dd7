/*
 * Holds one user's progress record: gold, exp and level counters, and two pairs of strings,
 * schoolmate with nowSchoolmate and bubble with nowBubble. Each field has a plain getter and
 * setter with no checks, so ranges such as non-negative gold are left to callers.
 */
package learn.english.words.database;

/**
 * One row of the UserInfo table, keyed by account.
 */
public class UserInfo {

    private String account;

    private int gold;

    private int exp;

    private int level;

    /**
     * Nothing here ties nowSchoolmate to schoolmate; each is set on its own.
     */
    private String schoolmate;

    private String nowSchoolmate;

    /**
     * Likewise bubble and nowBubble are independent strings with no link enforced here.
     */
    private String bubble;

    private String nowBubble;

    public String getAccount() {
        return account;
    }

    public String getBubble() {
        return bubble;
    }

    public int getExp() {
        return exp;
    }

    public int getGold() {
        return gold;
    }

    public int getLevel() {
        return level;
    }

    public String getNowBubble() {
        return nowBubble;
    }

    public String getNowSchoolmate() {
        return nowSchoolmate;
    }

    public String getSchoolmate() {
        return schoolmate;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNowBubble(String nowBubble) {
        this.nowBubble = nowBubble;
    }

    public void setNowSchoolmate(String nowSchoolmate) {
        this.nowSchoolmate = nowSchoolmate;
    }

    public void setSchoolmate(String schoolmate) {
        this.schoolmate = schoolmate;
    }
}
