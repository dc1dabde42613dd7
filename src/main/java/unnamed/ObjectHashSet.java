/*
 * Holds either a camera record (kind 0) in the shared fields, or an open-addressing set (kind 1)
 * with linear probing over an Object array. add probes from a hashed home slot, skips equal
 * objects, and doubles and rehashes the array once size reaches threshold; deleteSlot removes an
 * entry by shifting later probe entries back. Callers must set table, mask and threshold before
 * add.
 */
package unnamed;

import android.hardware.Camera;

/**
 * Either a camera description (kind 0) or a simple non thread safe open-addressing hash set (kind 1) whose capacity is a
 * power of two.
 */
public final class ObjectHashSet {
   public ObjectHashSet() {
      kind = 1;
   }

   public ObjectHashSet(final int mask, final Camera table, final int size, final int threshold) {
      kind = 0;
      this.mask = mask;
      this.table = table;
      this.size = size;
      this.threshold = threshold;
   }

   /**
    * Adds the object into the hash set.
    *
    * @param obj
    *           the obj only a non-null object is allowed
    */
   public void add(final Disposable obj) {
      final Object[] a = (Object[])table;
      final int m = mask;
      // golden-ratio multiplicative hash with the high bits folded in
      final int h = obj.hashCode() * -1640531527;
      // Masks the folded hash to the capacity; probing wraps, so with mask 15 the slot after 15 is
      // 0.
      int pos = (h ^ h >>> 16) & m;
      Object curr = a[pos];
      if (curr == null) {
         a[pos] = obj;
      } else {
         if (curr.equals(obj)) {
            return;
         }
         for (;;) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
               break;
            }
            if (curr.equals(obj)) {
               return;
            }
         }
         a[pos] = obj;
      }
      final int s = ++size;
      if (s >= threshold) {
         final Object[] b = (Object[])table;
         int len = b.length;
         final int newCap = len << 1;
         final int newMask = newCap - 1;
         final Object[] c = new Object[newCap];
         // Moves exactly size live entries, scanning from the old array's end, so size must match
         // the live count; the new threshold is 0.75 of the capacity, e.g. 32 slots give 24.
         for (int remaining = s;;) {
            do {
               curr = b[--len];
            } while (curr == null);
            final int rh = curr.hashCode() * -1640531527;
            int newPos = (rh ^ rh >>> 16) & newMask;
            if (c[newPos] != null) {
               do {
                  newPos = (newPos + 1) & newMask;
               } while (c[newPos] != null);
            }
            c[newPos] = b[len];
            if (--remaining == 0) {
               break;
            }
         }
         mask = newMask;
         threshold = (int)(newCap * 0.75F);
         table = c;
      }
   }

   /**
    * p is the freed slot. Each later entry whose home slot lies outside the cyclic range (p, last]
    * moves back into p, and p becomes that entry's old slot; the first empty slot ends the chain.
    * Example with mask 7: p is 2, and an entry at 3 with home 2 moves to 2.
    */
   public void deleteSlot(int p, final int m, final Object[] a) {
      --size;
      for (;;) {
         int last = p + 1;
         for (;;) {
            last &= m;
            Object curr = a[last];
            if (curr == null) {
               a[p] = null;
               return;
            }
            final int h = curr.hashCode() * -1640531527;
            final int slot = (h ^ h >>> 16) & m;
            if (p <= last) {
               if (p >= slot || slot > last) {
                  a[p] = curr;
                  p = last;
                  break;
               }
            } else {
               if (p >= slot && slot > last) {
                  a[p] = curr;
                  p = last;
                  break;
               }
            }
            last++;
         }
      }
   }

   public String toString() { switch (kind) {
      case 0: return "Camera #" + mask + " : " + RetrofitBuilder.formatSize(size) + "," + threshold;
      default: return super.toString();
   }}

   public int mask, size, threshold;
   public Object table;
   public final int kind;
}
