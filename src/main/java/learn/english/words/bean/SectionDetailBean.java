/*
 * Holds a phrase and its translation and implements Parcelable, so it can be written into a Parcel
 * and rebuilt through the static CREATOR. writeToParcel writes phrase then tran, and the Parcel
 * constructor reads them back in that same order; changing either order alone would swap the two
 * values.
 */
package learn.english.words.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public final class SectionDetailBean implements Parcelable {

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR; here it holds
     * the single instance of the nested class, whose constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR();

    private String phrase;

    private String tran;

    public SectionDetailBean() {
        this.phrase = "";
        this.tran = "";
    }

    /**
     * this() sets both fields to "" before the reads overwrite them. Each read must give a
     * non-null string or requireNonNull throws NullPointerException, so phrase and tran need
     * non-null values before writeToParcel runs.
     */
    public SectionDetailBean(Parcel parcel) {
        this();
        String readPhrase = parcel.readString();
        Objects.requireNonNull(readPhrase);
        this.phrase = readPhrase;
        String readTran = parcel.readString();
        Objects.requireNonNull(readTran);
        this.tran = readTran;
    }

    public SectionDetailBean(String phrase, String tran) {
        this.phrase = phrase;
        this.tran = tran;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPhrase() {
        return this.phrase;
    }

    public final String getTran() {
        return this.tran;
    }

    public final void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public final void setTran(String tran) {
        this.tran = tran;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.phrase);
        parcel.writeString(this.tran);
    }

    public static final class CREATOR implements Parcelable.Creator<SectionDetailBean> {
        private CREATOR() {
        }

        @Override
        public SectionDetailBean createFromParcel(Parcel parcel) {
            return new SectionDetailBean(parcel);
        }

        @Override
        public SectionDetailBean[] newArray(int i) {
            return new SectionDetailBean[i];
        }
    }
}
