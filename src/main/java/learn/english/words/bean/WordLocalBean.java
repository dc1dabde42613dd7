/*
 * Holds every field of one stored word. WordBean.DataEntity extends it, so a word from the detail
 * reply has the same shape. Fields are set and read as is: getters return the stored object, lists
 * included, and setters keep the reference given. Because the class is Serializable, a whole word
 * can travel as an intent extra, provided each list element type is Serializable too.
 */
package learn.english.words.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One word of a book package, as stored (JSON) in the data column of a per-book table; the field names
 * are the JSON keys.
 */
public class WordLocalBean implements Serializable {
    /**
     * id is an int and reads 0 when never set; every other field reads null.
     */
    private int id;
    private String word;
    /**
     * tran is one String and multi_tran is a separate list; neither is filled from the other.
     */
    private String tran;
    /**
     * Spelled in full because, inside this class, the simple name Multi_tranEntity means the
     * nested subclass below. A List of that subclass would not accept plain top-level instances,
     * such as those in WordExpandBean's lists.
     */
    private List<learn.english.words.bean.Multi_tranEntity> multi_tran;
    /**
     * usphone and ukphone are separate Strings; one being null says nothing about the other.
     */
    private String usphone;
    private String ukphone;
    private String image;
    /**
     * image and image_oss are independent Strings; nothing here picks one over the other.
     */
    private String image_oss;
    private String definition;
    /**
     * sentence holds Strings. sentence_multi_tran also uses the top-level Multi_tranEntity rather
     * than the nested Sentence_multi_tranEntity, though instances of that subclass fit as well.
     */
    private List<String> sentence;
    private List<learn.english.words.bean.Multi_tranEntity> sentence_multi_tran;
    /**
     * sentence_ky is a separate list of Strings, the same field WordExpandBean.DataEntity has.
     */
    private List<String> sentence_ky;
    private List<String> phrase;
    private List<String> exchange;
    /**
     * affix, affix2 and affix3, with affix_list, have the same names and types as in
     * WordExpandBean.DataEntity, so values copy across field by field.
     */
    private String affix;
    private String affix2;
    private String affix3;
    private List<String> affix_list;
    /**
     * Uses WordExpandBean.DataEntity.Affix_wordlistEntity, the exact type of the word-extra lists,
     * so getAffix_wordlist() from there can be passed unchanged to setAffix_wordlist() here.
     */
    private List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist;
    private List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist2;
    private List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist3;
    private List<String> derive_wordlist;
    private String syllable;
    /**
     * syllabify exists only here; WordExpandBean.DataEntity has syllable and syllable_meaning but
     * not this field.
     */
    private String syllabify;
    private String syllable_meaning;
    private List<String> synonym;
    private List<String> similar;
    /**
     * collins is another field that WordExpandBean.DataEntity lacks.
     */
    private String collins;
    private String combination;
    /**
     * example_list is a single String here as well, not a List.
     */
    private String example_list;
    private String structure;
    private String explain;
    /**
     * meaning, meaning2 and meaning3 each pair by suffix with a multi_tran list below; the bean
     * keeps them side by side without checking that both are set.
     */
    private String meaning;
    private String meaning2;
    private String meaning3;
    private List<learn.english.words.bean.Multi_tranEntity> meaning_multi_tran;
    private List<learn.english.words.bean.Multi_tranEntity> meaning2_multi_tran;
    private List<learn.english.words.bean.Multi_tranEntity> meaning3_multi_tran;

    /**
     * Every accessor below stores or returns its field directly, with no copying, trimming or null
     * handling, so an empty string and null stay distinct.
     */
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

    public String getTran() {
        return tran;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    /**
     * Holds top-level Multi_tranEntity items; an instance of the nested Multi_tranEntity subclass
     * also fits, since it extends that type.
     */
    public List<learn.english.words.bean.Multi_tranEntity> getMulti_tran() {
        return multi_tran;
    }

    public void setMulti_tran(List<learn.english.words.bean.Multi_tranEntity> multi_tran) {
        this.multi_tran = multi_tran;
    }

    public String getUsphone() {
        return usphone;
    }

    public void setUsphone(String usphone) {
        this.usphone = usphone;
    }

    public String getUkphone() {
        return ukphone;
    }

    public void setUkphone(String ukphone) {
        this.ukphone = ukphone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_oss() {
        return image_oss;
    }

    public void setImage_oss(String image_oss) {
        this.image_oss = image_oss;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * Returns the stored list, so adding a sentence through it changes this word and anything
     * serialized from it later.
     */
    public List<String> getSentence() {
        return sentence;
    }

    public void setSentence(List<String> sentence) {
        this.sentence = sentence;
    }

    public List<learn.english.words.bean.Multi_tranEntity> getSentence_multi_tran() {
        return sentence_multi_tran;
    }

    public void setSentence_multi_tran(List<learn.english.words.bean.Multi_tranEntity> sentence_multi_tran) {
        this.sentence_multi_tran = sentence_multi_tran;
    }

    public List<String> getSentence_ky() {
        return sentence_ky;
    }

    public void setSentence_ky(List<String> sentence_ky) {
        this.sentence_ky = sentence_ky;
    }

    public List<String> getPhrase() {
        return phrase;
    }

    public void setPhrase(List<String> phrase) {
        this.phrase = phrase;
    }

    public List<String> getExchange() {
        return exchange;
    }

    public void setExchange(List<String> exchange) {
        this.exchange = exchange;
    }

    public String getAffix() {
        return affix;
    }

    public void setAffix(String affix) {
        this.affix = affix;
    }

    public String getAffix2() {
        return affix2;
    }

    public void setAffix2(String affix2) {
        this.affix2 = affix2;
    }

    public String getAffix3() {
        return affix3;
    }

    public void setAffix3(String affix3) {
        this.affix3 = affix3;
    }

    public List<String> getAffix_list() {
        return affix_list;
    }

    public void setAffix_list(List<String> affix_list) {
        this.affix_list = affix_list;
    }

    public List<WordExpandBean.DataEntity.Affix_wordlistEntity> getAffix_wordlist() {
        return affix_wordlist;
    }

    /**
     * Keeps the caller's list; if that list is changed later, this word sees the change.
     */
    public void setAffix_wordlist(List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist) {
        this.affix_wordlist = affix_wordlist;
    }

    public List<WordExpandBean.DataEntity.Affix_wordlistEntity> getAffix_wordlist2() {
        return affix_wordlist2;
    }

    public void setAffix_wordlist2(List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist2) {
        this.affix_wordlist2 = affix_wordlist2;
    }

    public List<WordExpandBean.DataEntity.Affix_wordlistEntity> getAffix_wordlist3() {
        return affix_wordlist3;
    }

    public void setAffix_wordlist3(List<WordExpandBean.DataEntity.Affix_wordlistEntity> affix_wordlist3) {
        this.affix_wordlist3 = affix_wordlist3;
    }

    public List<String> getDerive_wordlist() {
        return derive_wordlist;
    }

    public void setDerive_wordlist(List<String> derive_wordlist) {
        this.derive_wordlist = derive_wordlist;
    }

    public String getSyllable() {
        return syllable;
    }

    public void setSyllable(String syllable) {
        this.syllable = syllable;
    }

    public String getSyllabify() {
        return syllabify;
    }

    public void setSyllabify(String syllabify) {
        this.syllabify = syllabify;
    }

    public String getSyllable_meaning() {
        return syllable_meaning;
    }

    public void setSyllable_meaning(String syllable_meaning) {
        this.syllable_meaning = syllable_meaning;
    }

    public List<String> getSynonym() {
        return synonym;
    }

    public void setSynonym(List<String> synonym) {
        this.synonym = synonym;
    }

    public List<String> getSimilar() {
        return similar;
    }

    public void setSimilar(List<String> similar) {
        this.similar = similar;
    }

    public String getCollins() {
        return collins;
    }

    public void setCollins(String collins) {
        this.collins = collins;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public String getExample_list() {
        return example_list;
    }

    public void setExample_list(String example_list) {
        this.example_list = example_list;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getMeaning2() {
        return meaning2;
    }

    public void setMeaning2(String meaning2) {
        this.meaning2 = meaning2;
    }

    public String getMeaning3() {
        return meaning3;
    }

    public void setMeaning3(String meaning3) {
        this.meaning3 = meaning3;
    }

    /**
     * Returns null, not an empty list, when never set.
     */
    public List<learn.english.words.bean.Multi_tranEntity> getMeaning_multi_tran() {
        return meaning_multi_tran;
    }

    public void setMeaning_multi_tran(List<learn.english.words.bean.Multi_tranEntity> meaning_multi_tran) {
        this.meaning_multi_tran = meaning_multi_tran;
    }

    public List<learn.english.words.bean.Multi_tranEntity> getMeaning2_multi_tran() {
        return meaning2_multi_tran;
    }

    public void setMeaning2_multi_tran(List<learn.english.words.bean.Multi_tranEntity> meaning2_multi_tran) {
        this.meaning2_multi_tran = meaning2_multi_tran;
    }

    public List<learn.english.words.bean.Multi_tranEntity> getMeaning3_multi_tran() {
        return meaning3_multi_tran;
    }

    /**
     * Setting null clears the list, and the getter then returns null again.
     */
    public void setMeaning3_multi_tran(List<learn.english.words.bean.Multi_tranEntity> meaning3_multi_tran) {
        this.meaning3_multi_tran = meaning3_multi_tran;
    }

    /** A translation of the word into one language (country_code, tran). */
    public static class Multi_tranEntity extends learn.english.words.bean.Multi_tranEntity {
    }

    /** A translation of the example sentence into one language (country_code, tran). */
    public static class Sentence_multi_tranEntity extends learn.english.words.bean.Multi_tranEntity {
    }
}
