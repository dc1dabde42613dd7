/*
 * Maps Priority constants to ints and back through two static tables filled once in the static
 * block. Lookups of an unmapped Priority or int log a warning and return 0 or null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value != null) {
      return value;
    }
    // Unknown priorities map to 0, the same value as DEFAULT, so callers cannot tell the two
    // apart.
    Logger.warnWithValue("PriorityMapping is missing known Priority value ", priority);
    return 0;
  }

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // The reverse table is derived from the forward map, so each value 0 to 2 maps back to exactly
    // one Priority.
    for (Priority key : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(key), key);
    }
  }

  public static Priority fromValue(int value) {
    Priority result = priorityByValue.get(value);
    if (result != null) {
      return result;
    }
    Logger.warn(AppUtils.concatInt(value, "Unknown Priority for value "));
    return null;
  }
}
