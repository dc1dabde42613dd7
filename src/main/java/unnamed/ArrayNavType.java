/*
 * Describes a navigation argument type for arrays of one Serializable element class, stored in a
 * Bundle under a key as a single serializable value. The constructor checks the element class and
 * resolves the matching array class, which then acts as the type's name and as its identity for
 * equals and hashCode. Reading casts the bundle entry back, and parsing a default value from a
 * string is refused.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class ArrayNavType extends NavType {
    public final Class arrayClass;

    public ArrayNavType(Class cls) {
        super(true);
        if (!Serializable.class.isAssignableFrom(cls)) {
            Logger.reportClassError(cls, " does not implement Serializable.");
            throw null;
        }
        try {
            // Builds the JVM binary name of the element's array type: for java.lang.String this is
            // "[Ljava.lang.String;", which Class.forName resolves to String[].class.
            this.arrayClass = Class.forName("[L" + cls.getName() + ";");
        } catch (ClassNotFoundException e) {
            Logger.reportException(e);
            throw null;
        }
    }

    @Override
    public final Object parseValue(String str, Bundle bundle) {
        return (Serializable[]) bundle.get(str);
    }

    @Override
    public final String getName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object fromString(String str) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String str, Object obj) {
        Serializable[] serializableArr = (Serializable[]) obj;
        // The cast result is discarded; the call only makes an array of the wrong type, such as
        // Object[] for a String element type, fail with ClassCastException before anything is
        // stored.
        this.arrayClass.cast(serializableArr);
        bundle.putSerializable(str, serializableArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ArrayNavType.class == obj.getClass() && this.arrayClass.equals(((ArrayNavType) obj).arrayClass);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
