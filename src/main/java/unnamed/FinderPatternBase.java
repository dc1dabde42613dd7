/*
 * Holds fixed-size count, cross-check, center and variance buffers for a barcode reader subclass,
 * plus static helpers that adjust one entry of a count array based on a parallel float array and
 * that test four counts for acceptable proportions.
 */
package unnamed;

public abstract class FinderPatternBase extends AbstractBarcodeReader {
    public final int[] stateCounts = new int[4];
    public final int[] crossCheckStates = new int[8];
    public final float[] centers = new float[4];
    public final float[] variances = new float[4];
    /**
     * Half the length of crossCheckStates, so 4 entries each.
     */
    public final int[] startPositions = new int[crossCheckStates.length / 2];
    public final int[] endPositions = new int[crossCheckStates.length / 2];

    // Decrements the counter whose value in the second array is the smallest.
    public static void decrementMinIndex(int[] valueCollection, float[] defaultValue) {
        // Ties keep the lowest index, because only a strictly smaller value replaces the pick.
        int aNumber = 0;
        float aFloat = defaultValue[0];
        for (int i = 1; i < valueCollection.length; i++) {
            float valueToCheck = defaultValue[i];
            if (valueToCheck < aFloat) {
                aNumber = i;
                aFloat = valueToCheck;
            }
        }
        valueCollection[aNumber]--;
    }

    // Increments the counter whose value in the second array is the largest.
    public static void incrementMaxIndex(int[] valueCollection, float[] defaultValue) {
        int aNumber = 0;
        float aFloat = defaultValue[0];
        for (int i = 1; i < valueCollection.length; i++) {
            float valueToCheck = defaultValue[i];
            if (valueToCheck > aFloat) {
                aNumber = i;
                aFloat = valueToCheck;
            }
        }
        valueCollection[aNumber]++;
    }

    /**
     * Passes only if (counts[0]+counts[1]) over the total of all four lies in [0.7917, 0.8929] and
     * the largest count is below ten times the smallest. Example: {4,4,1,1} gives 8/10 = 0.8 and 4
     * < 10, so true. A zero count makes n*10 zero, so the result is false.
     */
    public static boolean isValidFinderRatio(int[] counts) {
        int firstPair = counts[0] + counts[1];
        float ratio = (float) firstPair / (counts[2] + firstPair + counts[3]);
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int n = Integer.MAX_VALUE;
            int n2 = Integer.MIN_VALUE;
            for (int n5 : counts) {
                if (n5 > n2) {
                    n2 = n5;
                }
                if (n5 < n) {
                    n = n5;
                }
            }
            if (n2 < n * 10) {
                return true;
            }
        }
        return false;
    }
}
