/*
 * Callback with two operations: reset, and setItem, which receives an item with its index.
 */
package unnamed;

public interface SourceCallback {
   void reset();
   
   void setItem(int index, Object item);
}
