/*
 * Declares two constants, REPLACE and KEEP, with no fields or behavior.
 */
package unnamed;

public enum InsertPolicy {
    REPLACE,
    KEEP
}
