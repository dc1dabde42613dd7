/*
 * Holds eight int IDs, 0x7f0f0000 to 0x7f0f0007, one per field in alphabetical order of name. Each
 * is read only through its static field.
 */
package learn.english.words;

public final class R$raw {
  public static int coin = 0x7f0f0000;

  public static int com_android_billingclient_heterodyne_info = 0x7f0f0001;

  public static int com_android_billingclient_registration_info = 0x7f0f0002;

  public static int correct = 0x7f0f0003;

  public static int quote = 0x7f0f0004;

  public static int upgrade = 0x7f0f0005;

  public static int wrong = 0x7f0f0006;

  public static int zxl_beep = 0x7f0f0007;

  private R$raw() {}
}
