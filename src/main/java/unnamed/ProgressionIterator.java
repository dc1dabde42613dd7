package unnamed;

public final class ProgressionIterator implements java.util.Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public final int kind;
   public final int step;
   public final int last;
   public boolean hasMore;
   public int next;
   
   
   public ProgressionIterator(int start, int end, int step) {
      super();
      this.kind = 1;
      this.step = step;
      this.last = end;
      boolean inRange = false;
      if (step > 0) {
         if (start <= end) {
            inRange = true;
         }
      } else if (start >= end) {
         inRange = true;
      }
      
      this.hasMore = inRange;
      int first = this.hasMore ? start : end;
      this.next = first;
   }
   
   // Counts characters from '\u0001' up or down to the given end.
   public ProgressionIterator(char end, int step) {
      super();
      this.kind = 0;
      this.step = step;
      this.last = end;
      boolean inRange = false;
      if (step > 0) {
         if (Integer.compare(1, end) <= 0) {
            inRange = true;
         }
      } else if (Integer.compare(1, end) >= 0) {
         inRange = true;
      }
      
      this.hasMore = inRange;
      int first = this.hasMore ? 1 : end;
      this.next = first;
   }
   
   @Override public final boolean hasNext() {
      boolean result;
      switch (this.kind) {
         case 1:
            result = this.hasMore;
            return result;
         default:
            result = this.hasMore;
            return result;
      }
   }
   
   @Override public final java.lang.Object next() {
      java.lang.Object element;
      switch (this.kind) {
         case 1: {
            int value = this.next;
            if (value == this.last) {
               if (!this.hasMore) {
                  throw new java.util.NoSuchElementException();
               }
               
               this.hasMore = false;
            } else {
               this.next += this.step;
            }
            
            element = value;
            return element;
         }
         default: {
            int value = this.next;
            if (value == this.last) {
               if (!this.hasMore) {
                  throw new java.util.NoSuchElementException();
               }
               
               this.hasMore = false;
            } else {
               this.next += this.step;
            }
            
            element = (char)value;
            return element;
         }
      }
   }
   
   @Override public final void remove() {
      switch (this.kind) {
         default:
            java.lang.UnsupportedOperationException exception = new java.lang.UnsupportedOperationException("Operation is not supported for read-only collection");
            throw exception;
      }
   }
}
