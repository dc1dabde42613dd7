package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectPool2 {
    public static final ReusableBuffer[] slots = new ReusableBuffer[4];
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    // Resets the buffer, parks it in a free slot if there is one and returns a copy of its former items.
    public static ArrayList recycle(ReusableBuffer reusable) {
        int i;
        // The copy is taken before the clears below, so the caller still gets the former items
        // after the buffer is emptied.
        ArrayList list = new ArrayList((ArrayList)reusable.items);
        ((ArrayList)reusable.items).clear();
        ((HashMap)reusable.indexMap).clear();
        ((HashMap)reusable.wideIndexMap).clear();
        ((StringBuilder)reusable.builder).setLength(0);
        reusable.reference = null;
        reusable.inUse = false;
        ReusableBuffer[] reusableBufferArray = slots;
        synchronized (reusableBufferArray) {
            // When all four slots are taken, the buffer is not kept anywhere here; the copy is
            // still returned.
            for (i = 0; i < 4; ++i) {
                if (slots[i] != null) continue;
                slots[i] = reusable;
                return list;
            }
        }
        return list;
    }

    // Takes a pooled buffer if one is available, otherwise creates a new one.
    public static ReusableBuffer obtain() {
        ReusableBuffer reusableBuffer;
        ReusableBuffer[] reusableBufferArray = slots;
        synchronized (reusableBufferArray) {
            for (int i = 0; i < 4; ++i) {
                if (slots[i] == null) continue;
                reusableBuffer = slots[i];
                // The slot is emptied so one pooled buffer is never handed to two callers.
                slots[i] = null;
                return reusableBuffer;
            }
        }
        // Buffers created here enter the pool only through recycle.
        reusableBuffer = new ReusableBuffer();
        return reusableBuffer;
    }
}
