/*
 * Wraps a Throwable as a serializable value. Two Failures are equal when their exceptions are
 * equal, and the hash and text both come from that exception.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        // A null exception fails here with NullPointerException, which is what lets hashCode and
        // toString use the field without a check.
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Failure) {
            Throwable otherException = ((Failure) object).exception;
            return java.util.Objects.equals(this.exception, otherException);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + exception + ")";
    }
}
