/*
 * Static helpers: two add further ints to SizeCalculator.sizeOf(value), diffOfFour returns (first
 * + second) - third - fourth, and concatWithLong appends a long to a prefix.
 */
package unnamed;

public abstract class NumberUtils {
    public static int sumWithBase(int value, int first, int second) {
        return SizeCalculator.sizeOf(value) + first + second;
    }

    public static int diffOfFour(int first, int second, int third, int fourth) {
        return (first + second) - third - fourth;
    }

    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Calls ErrorReporter.report() only when value is non-null; null does nothing.
     */
    public static void checkNonNull(Object value) {
        if (value != null) {
            ErrorReporter.report();
        }
    }

    public static int sumOfFour(int value, int first, int second, int third) {
        return SizeCalculator.sizeOf(value) + first + second + third;
    }
}
