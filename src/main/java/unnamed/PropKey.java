/*
 * Key naming one entry in a PropertyStore's values map. get looks itself up and, when nothing is
 * stored, reports its name to Assertions and returns null. set stores a value, or removes the
 * entry when given null, so the map never holds null values. Equality and hash use only the name,
 * so two keys with the same name read and write the same entry.
 */
package unnamed;

import java.util.HashMap;

public final class PropKey {

    public final String name;

    public PropKey(String name) {
        this.name = name;
    }

    public final Object get(PropertyStore PropertyStore) {
        Object object = PropertyStore.values.get(this);
        if (object == null) {
            Assertions.reportMissing(name);
            return null;
        }
        return object;
    }

    public final void set(PropertyStore PropertyStore, Object o) {
        HashMap<PropKey, Object> map = PropertyStore.values;
        if (o != null) map.put(this, o);
        else map.remove(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PropKey.class == o.getClass()) {
            PropKey prop = (PropKey) o;
            return name.equals(prop.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Prop{name='");
        sb.append(name);
        sb.append("'}");
        return sb.toString();
    }
}
