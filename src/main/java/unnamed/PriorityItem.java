/*
 * Comparable holder tied to a TrackingHost, keeping a current SortKey. Ordering uses the
 * difference of ids, and toString prints the first nine values of current followed by current
 * itself.
 */
package unnamed;

public final class PriorityItem implements Comparable {
    public final TrackingHost owner;
    public SortKey current;

    public PriorityItem(TrackingHost owner) {
        this.owner = owner;
    }

    /**
     * The argument is cast to SortKey and compared with current, so ids 7 against 4 return 3 and
     * this item orders after.
     */
    @Override
    public final int compareTo(Object sortKeyOther) {
        SortKey other = (SortKey) sortKeyOther;
        return current.id - other.id;
    }

    @Override
    public final String toString() {
        String str = "[ ";
        if (current != null) {
            for (int i = 0; i < 9; i++) {
                str = AppUtils.newBuilder(str).append(current.values[i]).append(" ").toString();
            }
        }
        return AppUtils.newBuilderWith(str, "] ").append(current).toString();
    }
}
