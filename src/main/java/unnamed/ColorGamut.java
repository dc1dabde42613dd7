/*
 * Two color gamuts: standard sRGB and the wider Display P3.
 */
package unnamed;

public enum ColorGamut {
    SRGB,
    DISPLAY_P3;

    ColorGamut() {
    }
}
