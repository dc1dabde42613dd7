/*
 * Value holder for a word book that crosses activities as a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same six fields in the same order.
 */
package learn.english.words.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A word book handed to plan setup: id, title, cover path, word count (grade), package URL
 * (publish) and version. Travels as the "bookBean" intent extra, so it is Parcelable.
 */
public class BookBean implements Parcelable {
    private String id;
    private String title;
    private String path;
    private int grade;
    private String publish;
    private String version;
    /**
     * correct is not written to the Parcel, so a BookBean read back from an intent always has
     * correct false, whatever the sender set.
     */
    private boolean correct;

    /**
     * The empty constructor leaves every String null and grade 0 until they are set.
     */
    public BookBean() {
    }

    /**
     * Reads in write order: three Strings, an int, then two Strings. Adding a field means adding
     * it at the same spot in writeToParcel.
     */
    protected BookBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        path = in.readString();
        grade = in.readInt();
        publish = in.readString();
        version = in.readString();
    }

    /**
     * Android finds this Creator through the public static field named CREATOR when unparceling;
     * newArray only allocates a null-filled array.
     */
    public static final Creator<BookBean> CREATOR = new Creator<BookBean>() {
        @Override
        public BookBean createFromParcel(Parcel in) {
            return new BookBean(in);
        }

        @Override
        public BookBean[] newArray(int size) {
            return new BookBean[size];
        }
    };

    /**
     * 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeInt(grade);
        dest.writeString(publish);
        dest.writeString(version);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
