/*
 * Three sign modes, declared in ordinal order DEFAULT, SIGNED, FIXED.
 */
package unnamed;

public enum SignMode {
    DEFAULT,
    SIGNED,
    FIXED;
}
