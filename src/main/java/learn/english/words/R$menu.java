/*
 * Holds three int IDs, 0x7f0c0000 to 0x7f0c0002, in alphabetical order of name.
 */
package learn.english.words;

public final class R$menu {
  public static int clock_menu = 0x7f0c0000;

  public static int feedback_menu = 0x7f0c0001;

  public static int sort_order_menu = 0x7f0c0002;

  private R$menu() {}
}
