/*
 * Describes one exercise item: prompt fields (title, url, hint, audio, phonetic, cognate), a list
 * of options with answer as an int, the expected result text, and the WordBean being tested. Both
 * this class and WordBean implement Serializable, so a whole exercise, word included, can travel
 * as one serialized object. Any field added here must also be serializable, or serialization fails
 * with NotSerializableException.
 */
package learn.english.words.bean;

import java.io.Serializable;
import java.util.List;

public class WordSExercisesBean implements Serializable {
    private int function;
    private String title;
    private String url;
    private String result;
    private String hint;
    private String audio;
    private String phonetic;
    private String cognate;
    /**
     * Nothing here ties answer to option: no check keeps it within the option list's size.
     */
    private int answer;
    private List<String> option;
    /**
     * Serialized together with the exercise, which is why WordBean must itself implement
     * Serializable.
     */
    private WordBean wordBean;

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getCognate() {
        return cognate;
    }

    public void setCognate(String cognate) {
        this.cognate = cognate;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public WordBean getWordBean() {
        return wordBean;
    }

    public void setWordBean(WordBean wordBean) {
        this.wordBean = wordBean;
    }

    /**
     * Neither class declares serialVersionUID, so the JVM computes one from the class shape;
     * adding or changing fields changes it, and copies serialized before the change will no longer
     * read back.
     */
    public static class WordBean implements Serializable {
        private int id;
        private String word;
        private String trans;
        private String phonetic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getTrans() {
            return trans;
        }

        public void setTrans(String trans) {
            this.trans = trans;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }
    }
}
