/*
 * Value wrapper around a list of log requests whose equals, hashCode and toString all defer to
 * that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequest {
   public final ArrayList logRequests;

   public BatchedLogRequest(ArrayList logRequests) {
      this.logRequests = logRequests;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof BatchedLogRequest) {
         return logRequests.equals(((BatchedLogRequest) o).logRequests);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Equal lists give equal hashes, matching equals; the XOR with 1000003 only mixes the bits.
      return logRequests.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return "BatchedLogRequest{logRequests=" + logRequests + "}";
   }
}
