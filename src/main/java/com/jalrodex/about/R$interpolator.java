/*
 * Holds seven named int fields whose values run without gaps from 2131361792 to 2131361798, so the
 * fields ending _0 and _1 sit next to each other in value, in name order.
 */
package com.jalrodex.about;

public final class R$interpolator {
    private R$interpolator() {
    }

    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131361792;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131361793;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131361794;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131361795;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131361796;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131361797;
    public static int fast_out_slow_in = 2131361798;
}
