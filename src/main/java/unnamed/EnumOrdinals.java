package unnamed;

/**
 * Enums held as ints store ordinal + 1.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
