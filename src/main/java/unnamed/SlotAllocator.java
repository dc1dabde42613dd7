/*
 * Hands out increasing integer slot numbers per string key, starting at 9, and also keeps the
 * decode contexts, name, type info and two flags given to the constructor.
 */
package unnamed;

import java.util.HashMap;

public final class SlotAllocator {
    public final DecodeContext[] properties;
    public final String name;
    public final TypeInfo classInfo;
    public final boolean nullable;
    public final HashMap slots = new HashMap();
    public final boolean enumSerialized;
    public int nextSlot = 9;

    public SlotAllocator(DecodeContext[] factories, TypeInfo classConfig, String decoratorName, boolean nullable, boolean enumSerialized) {
        this.properties = factories;
        this.name = decoratorName;
        this.classInfo = classConfig;
        this.nullable = nullable;
        // enumSerialized is also forced true whenever the configured type is an enum.
        this.enumSerialized = enumSerialized || classConfig.type.isEnum();
    }

    public final int getOrAssignIndex(String key) {
        HashMap mapping = this.slots;
        if ((Integer)mapping.get((Object)key) == null) {
            mapping.put((Object)key, (Object)this.nextSlot++);
        }
        return (Integer)mapping.get((Object)key);
    }

    // Same as getOrAssignIndex, but reserves two slots for the key.
    public final int getOrAssignWideIndex(String key) {
        HashMap mapping = this.slots;
        // A key already mapped keeps its first index. Example: on a fresh allocator, "a" gets 9,
        // wide "b" gets 10 and moves nextSlot to 12, then "c" gets 12.
        if ((Integer)mapping.get((Object)key) == null) {
            mapping.put((Object)key, (Object)this.nextSlot);
            this.nextSlot += 2;
        }
        return (Integer)mapping.get((Object)key);
    }
}
