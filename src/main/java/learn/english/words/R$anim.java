/*
 * Maps 45 names to distinct int values, one public static field each, in a final class that cannot
 * be instantiated from outside. The values rise by one from 0x7f010000 to 0x7f01002c in the ASCII
 * order of the field names, so each value follows from the field's place in the list: loading_page
 * is the 32nd name and gets 0x7f01001f. The class holds no other state and no methods.
 */
package learn.english.words;

public final class R$anim {
    /**
     * Fields are static but not final, so they are not compile-time constants: each read loads the
     * current value from the class, any code can reassign one, and none can serve as a switch case
     * label.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * The btn_ names sort with every checkbox entry before every radio entry, and within each the
     * checked or off forms come first because the names are compared character by character.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000c;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000d;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01000e;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01000f;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010010;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010011;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010012;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010013;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010014;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010015;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010016;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010017;
    public static int design_bottom_sheet_slide_in = 0x7f010018;
    public static int design_bottom_sheet_slide_out = 0x7f010019;
    public static int design_snackbar_in = 0x7f01001a;
    public static int design_snackbar_out = 0x7f01001b;
    public static int dialog_enter = 0x7f01001c;
    public static int dialog_exit = 0x7f01001d;
    public static int fragment_fast_out_extra_slow_in = 0x7f01001e;
    public static int loading_page = 0x7f01001f;
    public static int mtrl_bottom_sheet_slide_in = 0x7f010020;
    public static int mtrl_bottom_sheet_slide_out = 0x7f010021;
    public static int mtrl_card_lowers_interpolator = 0x7f010022;
    /**
     * The same four nav_default_ names also appear in R$animator with other values, for example
     * 0x7f010023 here against 0x7f02001a there, so the class named at the call site decides which
     * value is read.
     */
    public static int nav_default_enter_anim = 0x7f010023;
    public static int nav_default_exit_anim = 0x7f010024;
    public static int nav_default_pop_enter_anim = 0x7f010025;
    public static int nav_default_pop_exit_anim = 0x7f010026;
    public static int sd_fade_and_translate_in = 0x7f010027;
    public static int sd_fade_and_translate_out = 0x7f010028;
    public static int sd_scale_fade_and_translate_in = 0x7f010029;
    public static int sd_scale_fade_and_translate_out = 0x7f01002a;
    public static int star_dialog_enter = 0x7f01002b;
    public static int star_dialog_exit = 0x7f01002c;

    /**
     * A private constructor together with the final class means this type is only a holder of
     * static values and cannot be instantiated from outside or extended.
     */
    private R$anim() {
    }
}
