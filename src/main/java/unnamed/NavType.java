/*
 * Abstract base whose instances carry one final boolean and render their string form through the
 * abstract b(). The static initializer builds eleven shared BuiltInNavType instances once, each
 * given an int and a boolean.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavType {
    public static final BuiltInNavType b;
    public static final BuiltInNavType c;
    public static final BuiltInNavType d;
    public static final BuiltInNavType e;
    public static final BuiltInNavType f;
    public static final BuiltInNavType g;
    public static final BuiltInNavType h;
    public static final BuiltInNavType i;
    public static final BuiltInNavType j;
    public static final BuiltInNavType k;
    public static final BuiltInNavType l;
    public final boolean a;

    static {
        b = new BuiltInNavType(2, false);
        c = new BuiltInNavType(3, false);
        d = new BuiltInNavType(4, true);
        e = new BuiltInNavType(5, false);
        f = new BuiltInNavType(6, true);
        g = new BuiltInNavType(7, false);
        h = new BuiltInNavType(8, true);
        i = new BuiltInNavType(9, false);
        j = new BuiltInNavType(10, true);
        k = new BuiltInNavType(0, true);
        l = new BuiltInNavType(1, true);
    }

    public NavType(boolean a) {
        this.a = a;
    }

    public abstract Object a(String key, Bundle bundle);

    public abstract String b();

    public abstract Object c(String value);

    public abstract void d(Bundle bundle, String key, Object value);

    @Override
    public final String toString() {
        return this.b();
    }
}
