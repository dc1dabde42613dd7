/*
 * Holds ten int IDs, 0x7f130000 to 0x7f130009, in alphabetical order of name. Its high half 0x7f13
 * differs from that of every other ID class shown.
 */
package learn.english.words;

public final class R$xml {
  public static int com_android_billingclient_phenotype = 0x7f130000;

  public static int layout_keyboard = 0x7f130001;

  public static int network_security_config = 0x7f130002;

  public static int quote_widget_info = 0x7f130003;

  public static int standalone_badge = 0x7f130004;

  /**
   * The four standalone_badge_ variants take 0x7f130005 to 0x7f130008, each one higher than the
   * last.
   */
  public static int standalone_badge_gravity_bottom_end = 0x7f130005;

  public static int standalone_badge_gravity_bottom_start = 0x7f130006;

  public static int standalone_badge_gravity_top_start = 0x7f130007;

  public static int standalone_badge_offset = 0x7f130008;

  public static int word_widget_info = 0x7f130009;

  private R$xml() {}
}
