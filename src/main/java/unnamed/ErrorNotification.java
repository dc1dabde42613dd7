/*
 * Wraps a Throwable so an error can be passed and compared as a plain value, with equality and
 * hash based on the wrapped exception.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorNotification implements Serializable {

    private static final long serialVersionUID = -8759979445933046293L;

    public final Throwable exception;

    public ErrorNotification(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ErrorNotification) {
            ErrorNotification n = (ErrorNotification) o;
            // Objects.equals makes two wrappers of null compare equal, but hashCode below
            // dereferences exception, so hashing needs a non-null exception.
            return Objects.equals(exception, n.exception);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationLite.Error[" + exception + "]";
    }

}
