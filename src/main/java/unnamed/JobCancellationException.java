/*
 * Cancellation exception that records its Job and compares by message, job and cause. A null job
 * counts as JobDefaults.NONE in equals, hashCode and toString, so two exceptions with null jobs,
 * equal messages and equal causes are equal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Subclass of [CancellationException] that carries the [Job] it belongs to.
 */
public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // super(message) leaves the cause unset, so this single initCause call is allowed; with a
        // null cause it is skipped.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Overriding this with an empty stack means no frames are captured when the exception is
        // built.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JobCancellationException)) return false;
        JobCancellationException o = (JobCancellationException) other;
        return Preferences.areEqual(o.getMessage(), getMessage()) &&
                Preferences.areEqual(o.job == null ? JobDefaults.NONE : o.job, job == null ? JobDefaults.NONE : job) &&
                Preferences.areEqual(o.getCause(), getCause());
    }

    @Override
    public final int hashCode() {
        int result = super.getMessage().hashCode();
        // Each part is folded in with a factor of 31, as equals compares message, job and cause.
        result = result * 31 + (job == null ? JobDefaults.NONE : job).hashCode();
        result = result * 31 + (getCause() != null ? getCause().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + (job == null ? JobDefaults.NONE : job);
    }
}
