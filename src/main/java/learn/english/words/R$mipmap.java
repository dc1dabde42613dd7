/*
 * Holds five int IDs numbered 0x7f0d0000 to 0x7f0d0004 in alphabetical order of name, so logo
 * sorts last.
 */
package learn.english.words;

public final class R$mipmap {
  public static int ic_logo_googleplay = 0x7f0d0000;

  public static int ic_logo_googleplay_foreground = 0x7f0d0001;

  public static int ic_logo_googleplay_round = 0x7f0d0002;

  public static int icon_habit_sun = 0x7f0d0003;

  public static int logo = 0x7f0d0004;

  private R$mipmap() {}
}
