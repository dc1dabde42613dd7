/*
 * Named option whose identity is its string key alone: equals and hashCode ignore value and codec,
 * so options with the same key replace each other in maps. The factory of attaches the shared
 * default codec.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final DefaultCodec DEFAULT_CODEC = new DefaultCodec();

    public final String key;
    public final Object value;
    public final Codec codec;
    public volatile byte[] keyBytes;

    public Option(String key, Object value, Codec codec) {
        // TextUtils.isEmpty is true for null and for "", so both are rejected: the error is
        // logged, and throw null raises a NullPointerException.
        if (TextUtils.isEmpty(key)) {
            Logger.logError("Must not be null or empty");
            throw null;
        } else {
            this.key = key;
            this.value = value;
            this.codec = codec;
        }
    }

    public static Option of(String key, Object value) {
        return new Option(key, value, DEFAULT_CODEC);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }


    @Override
    public final String toString() {
        return AppUtils.appendAndToString(new StringBuilder("Option{key='"), this.key, "'}");
    }

}
