package unnamed;

/**
 * String joining helper.
 */
public final class StringConcat {

    /** The three parts joined in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
