/*
 * Carries a list of word entries, each pairing a word and its translation with two image
 * references (image and image_oss) and a list of Multi_tranEntity translations. Every field has a
 * getter and a setter, and DataEntity has a no-argument constructor beside the all-field one, so
 * an entry can be filled field by field or built in one call.
 */
package learn.english.words.bean;

import java.util.List;

public class WordPicBean {
    /**
     * Stays null until setData is called or a parser fills it; getData does not create an empty
     * list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String image;
        private String word;
        private String tran;
        private String image_oss;
        private List<Multi_tranEntity> multi_tran;

        public DataEntity() {
        }

        /**
         * Stores the list reference as given, so later changes to the caller's list show through
         * getMulti_tran.
         */
        public DataEntity(String image, String word, String tran, String image_oss, List<Multi_tranEntity> multi_tran) {
            this.image = image;
            this.word = word;
            this.tran = tran;
            this.image_oss = image_oss;
            this.multi_tran = multi_tran;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public String getImage_oss() {
            return image_oss;
        }

        public void setImage_oss(String image_oss) {
            this.image_oss = image_oss;
        }

        public List<Multi_tranEntity> getMulti_tran() {
            return multi_tran;
        }

        public void setMulti_tran(List<Multi_tranEntity> multi_tran) {
            this.multi_tran = multi_tran;
        }
    }
}
