/*
 * Value key pairing a Uri with a flag, equal only to another UriKey with the same flag and an
 * equal Uri, hashed as uri hash times 31 plus 1 for true.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final boolean flag;

    public UriKey(Uri uri, boolean flag) {
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                // Exact class comparison rather than instanceof, so only UriKey objects can match.
                if (UriKey.class == otherClass) {
                    UriKey other = (UriKey) o;
                    if (this.flag == other.flag && this.uri.equals(other.uri)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode() * 31 + (this.flag ? 1 : 0);
    }
}
