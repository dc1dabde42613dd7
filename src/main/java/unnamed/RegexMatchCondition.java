/*
 * Predicate that reads a named property from a value through a PathContext and tests the
 * property's string form against a pattern. The key's hash is computed once and passed with the
 * key on every read.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexMatchCondition implements QuadPredicate {
    public final String key;
    public final long keyHash;
    public final Pattern pattern;

    public RegexMatchCondition(String key, Pattern pattern) {
        this.key = key;
        this.keyHash = StringHasher.hash(key);
        this.pattern = pattern;
    }

    @Override
    public final boolean matches2(PathContext context, Object p1, Object p2, Object value) {

        value = context.readProperty(value, key, keyHash);
        // A missing property never matches, and matches requires the whole string to fit the
        // pattern, not just a part of it.
        return value == null ? false : pattern.matcher(value.toString()).matches();
    }
}
