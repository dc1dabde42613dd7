/*
 * Holds the extra word data from the word-extra reply: the outer bean carries code, msg and one
 * DataEntity, and DataEntity carries affix, derive, meaning, phrase and synonym details. Only
 * DataEntity is Serializable, so only it can travel as a Bundle or intent extra; the outer wrapper
 * cannot. Every accessor stores or returns its field unchanged, and the list getters hand out the
 * stored list itself.
 */
package learn.english.words.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of v1/word-extra: cognate, derive and phonics data of one word.
 */
public class WordExpandBean {
    private int code;
    private String msg;
    /**
     * data stays null until set; the bean never checks code or msg against it.
     */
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
     * Java serialization of a DataEntity also writes every list in it, and fails with
     * NotSerializableException if an element is not Serializable.
     */
    public static class DataEntity implements Serializable {
        /**
         * id defaults to 0 when never set.
         */
        private int id;
        private String word;
        /**
         * The numbered fields form three sets by suffix: affix, affix_wordlist, meaning and
         * meaning_multi_tran, then the same names ending in 2 and in 3. The bean keeps them side
         * by side but never checks that they line up.
         */
        private String affix;
        private String affix2;
        private String affix3;
        /**
         * affix_list is a list of Strings, separate from the single affix, affix2 and affix3
         * fields.
         */
        private List<String> affix_list;
        /**
         * Inside DataEntity, the simple name Affix_wordlistEntity means the nested subclass at the
         * end of this class, not the top-level one, so these lists accept only that subclass.
         */
        private List<Affix_wordlistEntity> affix_wordlist;
        private List<Affix_wordlistEntity> affix_wordlist2;
        private List<Affix_wordlistEntity> affix_wordlist3;
        /**
         * derive_wordlist holds plain Strings, unlike the affix word lists.
         */
        private List<String> derive_wordlist;
        private String combination;
        /**
         * example_list is one String, not a List.
         */
        private String example_list;
        private List<String> exchange;
        private String explain;
        private List<String> sentence_ky;
        private String definition;
        private String meaning;
        private String meaning2;
        private String meaning3;
        /**
         * These three lists hold the top-level Multi_tranEntity, the same element type
         * WordLocalBean names in full, so a list can move between the two beans as is.
         */
        private List<Multi_tranEntity> meaning_multi_tran;
        private List<Multi_tranEntity> meaning2_multi_tran;
        private List<Multi_tranEntity> meaning3_multi_tran;
        private List<String> phrase;
        private List<String> similar;
        private String structure;
        private String syllable;
        private String syllable_meaning;
        private List<String> synonym;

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

        public List<Affix_wordlistEntity> getAffix_wordlist() {
            // Returns the stored list itself; adding to it changes this DataEntity.
            return affix_wordlist;
        }

        public void setAffix_wordlist(List<Affix_wordlistEntity> affix_wordlist) {
            this.affix_wordlist = affix_wordlist;
        }

        public List<Affix_wordlistEntity> getAffix_wordlist2() {
            return affix_wordlist2;
        }

        public void setAffix_wordlist2(List<Affix_wordlistEntity> affix_wordlist2) {
            this.affix_wordlist2 = affix_wordlist2;
        }

        /**
         * A getter for an unset list returns null, not an empty list, so a loop over it needs a
         * null check.
         */
        public List<Affix_wordlistEntity> getAffix_wordlist3() {
            return affix_wordlist3;
        }

        public void setAffix_wordlist3(List<Affix_wordlistEntity> affix_wordlist3) {
            this.affix_wordlist3 = affix_wordlist3;
        }

        public List<String> getDerive_wordlist() {
            return derive_wordlist;
        }

        /**
         * Setters keep the reference they are given, so a list the caller changes later changes
         * here too.
         */
        public void setDerive_wordlist(List<String> derive_wordlist) {
            this.derive_wordlist = derive_wordlist;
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

        public List<String> getExchange() {
            return exchange;
        }

        public void setExchange(List<String> exchange) {
            this.exchange = exchange;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public List<String> getSentence_ky() {
            return sentence_ky;
        }

        public void setSentence_ky(List<String> sentence_ky) {
            this.sentence_ky = sentence_ky;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        /**
         * meaning, meaning2 and meaning3 are plain text; nothing here fills one from another when
         * it is null.
         */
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

        public List<Multi_tranEntity> getMeaning_multi_tran() {
            return meaning_multi_tran;
        }

        public void setMeaning_multi_tran(List<Multi_tranEntity> meaning_multi_tran) {
            this.meaning_multi_tran = meaning_multi_tran;
        }

        public List<Multi_tranEntity> getMeaning2_multi_tran() {
            return meaning2_multi_tran;
        }

        public void setMeaning2_multi_tran(List<Multi_tranEntity> meaning2_multi_tran) {
            this.meaning2_multi_tran = meaning2_multi_tran;
        }

        public List<Multi_tranEntity> getMeaning3_multi_tran() {
            return meaning3_multi_tran;
        }

        public void setMeaning3_multi_tran(List<Multi_tranEntity> meaning3_multi_tran) {
            this.meaning3_multi_tran = meaning3_multi_tran;
        }

        public List<String> getPhrase() {
            return phrase;
        }

        public void setPhrase(List<String> phrase) {
            this.phrase = phrase;
        }

        /**
         * similar and synonym are distinct lists; the bean does not merge or dedupe them.
         */
        public List<String> getSimilar() {
            return similar;
        }

        public void setSimilar(List<String> similar) {
            this.similar = similar;
        }

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getSyllable() {
            return syllable;
        }

        public void setSyllable(String syllable) {
            this.syllable = syllable;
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

        /**
         * One word of an affix word list; usable wherever the top-level Affix_wordlistEntity is
         * expected.
         */
        public static class Affix_wordlistEntity extends learn.english.words.bean.Affix_wordlistEntity {
        }
    }
}
