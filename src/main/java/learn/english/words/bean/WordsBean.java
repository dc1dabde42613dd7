/*
 * Plain mutable holder for one word entry: the word, its Chinese meaning, a symbol, a location
 * string and an order number. Every field has a getter and setter and stays null or 0 until set.
 */
package learn.english.words.bean;

public class WordsBean {
    private String word;
    private String chinese;
    private String symbol;
    private String location;
    private int order;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
