/*
 * Describes a section by an int id, a name, a translation, a preview url and an array of
 * SectionDetailBean phrases. The strings default to "" and the array to length zero, so the
 * getters return non-null values until a setter passes null.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

@Keep
public final class SectionBean {

    private int ivId;

    private String name = "";

    private String tran = "";

    private String previewUrl = "";

    /**
     * The getter returns this array itself, so writing into its elements changes the section.
     */
    private SectionDetailBean[] commonPhrase = new SectionDetailBean[0];

    public final SectionDetailBean[] getCommonPhrase() {
        return commonPhrase;
    }

    public final int getIvId() {
        return ivId;
    }

    public final String getName() {
        return name;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }

    public final String getTran() {
        return tran;
    }

    public final void setCommonPhrase(SectionDetailBean[] sectionDetailBeans) {
        commonPhrase = sectionDetailBeans;
    }

    public final void setIvId(int ivId) {
        this.ivId = ivId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public final void setTran(String tran) {
        this.tran = tran;
    }
}
