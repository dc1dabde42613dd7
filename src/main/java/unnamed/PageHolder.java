/*
 * Mutable holder for a single PageData reference, null until assigned.
 */
package unnamed;

public final class PageHolder {
    public PageData data;
}
