/*
 * Presents an EntryMap's entries as a read-only set backed by a prebuilt entry list. Iteration,
 * asList and array copying all go through the list, while contains asks the map and size reads the
 * map's size field. Both fields are transient, so default serialization skips them.
 */
package unnamed;

public final class ImmutableEntrySet extends unnamed.ImmutableSetBase {
   public final transient unnamed.ImmutableList entryList;
   public final transient unnamed.EntryMap map;
   
   
   public ImmutableEntrySet(unnamed.EntryMap map, unnamed.ImmutableList entryList) {
      super();
      this.map = map;
      this.entryList = entryList;
   }
   
   @Override public final boolean contains(java.lang.Object element) {
      return this.map.get(element) != null;
   }
   
   @Override public final int copyIntoArray(java.lang.Object[] dst) {
      return this.entryList.copyIntoArray(dst);
   }
   
   @Override public final unnamed.ImmutableListBase asList() {
      return this.entryList;
   }
   
   @Override public final java.util.Iterator iterator() {
      return this.entryList.listIterator(0);
   }
   
   @Override public final int size() {
      return this.map.size;
   }
}
