/*
 * Holds one shared ThreadLocal; each thread reads and writes its own value.
 */
package unnamed;

public abstract class ThreadLocalUtil {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
