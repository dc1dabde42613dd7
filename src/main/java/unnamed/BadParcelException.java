/*
 * Unchecked exception for malformed Parcel data.
 */
package unnamed;

import android.os.Parcel;

public class BadParcelException extends RuntimeException {
    public BadParcelException() {}

    public BadParcelException(String message) {
        super(message);
    }

    public BadParcelException(String message, Throwable cause) {
        super(message, cause);
    }

    public BadParcelException(Throwable cause) {
        super(cause);
    }

    /**
     * Example: message "bad", read position 8 and data size 40 give "bad Parcel: pos=8 size=40".
     */
    public BadParcelException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
