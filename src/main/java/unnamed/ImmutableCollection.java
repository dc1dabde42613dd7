/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException. toArray
 * either copies a range of the subclass's backing array directly or fills a correctly typed array
 * through copyIntoArray. Subclasses supply the size, copyIntoArray, isPartialView and the three
 * internal-array accessors.
 */
package unnamed;

import java.util.Arrays;

public abstract class ImmutableCollection extends java.util.AbstractCollection implements java.io.Serializable {
   public static final java.lang.Object[] EMPTY_ARRAY = new java.lang.Object[0];
   
   public abstract boolean isPartialView();
   
   @Override public final boolean add(java.lang.Object e) {
      throw new java.lang.UnsupportedOperationException();
   }
   
   @Override public final boolean remove(java.lang.Object object) {
      throw new java.lang.UnsupportedOperationException();
   }
   
   @Override public final boolean addAll(java.util.Collection newElements) {
      throw new java.lang.UnsupportedOperationException();
   }
   
   @Override public final boolean removeAll(java.util.Collection oldElements) {
      throw new java.lang.UnsupportedOperationException();
   }
   
   @Override public final boolean retainAll(java.util.Collection elementsToKeep) {
      throw new java.lang.UnsupportedOperationException();
   }
   
   @Override public final void clear() {
      throw new java.lang.UnsupportedOperationException();
   }
   
   /**
    * The shared zero-length array forces the copy or allocate path, except for an empty
    * collection: size 0 takes neither branch, and the shared EMPTY_ARRAY itself is returned.
    */
   @Override public final java.lang.Object[] toArray() {
      return this.toArray(ImmutableCollection.EMPTY_ARRAY);
   }
   
   @Override public final java.lang.Object[] toArray(java.lang.Object[] other) {
      int size = this.size();
      // Only a too-small array is replaced; a large enough one is filled in place and returned.
      if (other.length < size) {
         java.lang.Object[] internal = this.internalArray();
         if (internal != null) {
            // Copies from index internalOffset up to, but not including, index internalLength,
            // into an array of the caller's runtime type.
            return Arrays.copyOfRange(internal, this.internalOffset(), this.internalLength(), other.getClass());
         }
         
         java.lang.Class componentType = other.getClass().getComponentType();
         // The new array takes the caller's component type, so a String[] argument yields a
         // String[] result.
         other = (java.lang.Object[])java.lang.reflect.Array.newInstance(componentType, size);
      } else if (other.length > size) {
         // The slot just past the last element is nulled; for example, size 3 in a length-5 array
         // sets index 3 and leaves index 4 untouched.
         other[size] = null;
      }
      
      // The int that copyIntoArray returns is not used here.
      this.copyIntoArray(other);
      return other;
   }
   
   public abstract int copyIntoArray(java.lang.Object[] dst);
   
   public abstract java.lang.Object[] internalArray();
   
   public abstract int internalOffset();
   
   public abstract int internalLength();
}
