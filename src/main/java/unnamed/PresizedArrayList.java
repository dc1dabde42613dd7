/*
 * Raw ArrayList that only adds a constructor fixing the initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class PresizedArrayList extends ArrayList {

  public PresizedArrayList(int initialCapacity) {
    super(initialCapacity);
  }
}
