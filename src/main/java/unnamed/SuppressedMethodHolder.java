/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, at class load, and stores it,
 * or null when no such method is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedMethodHolder {
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int index = 0;
        // Linear scan: the first method named addSuppressed with exactly one Throwable parameter
        // wins, and reaching the end leaves method null.
        while (true) {
            Method candidate;
            if (index >= length) {
                method = null;
                break;
            }
            candidate = methods[index];
            if (java.util.Objects.equals(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                parameterTypes.getClass();
                // Methods with any other parameter count give null here, so the equals check below
                // rejects them.
                Class<Throwable> type = parameterTypes.length == 1 ? (Class<Throwable>) parameterTypes[0] : null;
                if (java.util.Objects.equals(type, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            index++;
        }
        addSuppressedMethod = method;

        for (Method m : methods) {
            if (java.util.Objects.equals(m.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
