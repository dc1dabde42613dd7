/*
 * Holds eleven named int IDs, 0x7f0a0000 to 0x7f0a000a, one per field and numbered consecutively
 * in alphabetical order of name. The class is final with a private constructor, so code only reads
 * its static fields.
 */
package learn.english.words;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0a0000;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0a0001;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0a0002;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0a0003;

  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0a0004;

  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0a0005;

  public static int fast_out_slow_in = 0x7f0a0006;

  public static int mtrl_fast_out_linear_in = 0x7f0a0007;

  public static int mtrl_fast_out_slow_in = 0x7f0a0008;

  public static int mtrl_linear = 0x7f0a0009;

  public static int mtrl_linear_out_slow_in = 0x7f0a000a;

  private R$interpolator() {}
}
