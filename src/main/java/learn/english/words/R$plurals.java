/*
 * Holds a single int ID, 0x7f0e0000, and the private constructor blocks instantiation.
 */
package learn.english.words;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
