/*
 * Mutable set wrapper whose equality and hash code are those of its HashSet contents, so two
 * IdSets holding the same items compare equal.
 */
package unnamed;

import java.util.HashSet;

public final class IdSet {
    public final HashSet items = new HashSet<>();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || IdSet.class != obj.getClass()) return false;
        IdSet idSet = (IdSet) obj;
        return this.items.equals(idSet.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
