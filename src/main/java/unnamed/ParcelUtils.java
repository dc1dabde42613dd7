package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {

    public static final int NONE;

    static {
        NONE = 0;
        ParcelUtils.class.getClassLoader();
    }

    /**
     * Reads a presence flag and, unless it is 0, the Bundle that follows it.
     */
    public static Parcelable readBundle(Parcel in) {
        // A leading 0 means no Bundle follows, so nothing more is read.
        int value = in.readInt();
        return value == NONE ? null : Bundle.CREATOR.createFromParcel(in);
    }
}
