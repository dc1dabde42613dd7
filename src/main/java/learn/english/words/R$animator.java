/*
 * Maps 30 names to distinct int values, one public static non-final field each, in a final class
 * with no instances. Values rise by one from 0x7f020000 to 0x7f02001d in the ASCII order of the
 * names, and every value here shares the upper half 0x7f02, which none of the other shown classes
 * use.
 */
package learn.english.words;

public final class R$animator {
    public static int design_appbar_state_list_animator = 0x7f020000;
    public static int design_fab_hide_motion_spec = 0x7f020001;
    public static int design_fab_show_motion_spec = 0x7f020002;
    public static int fragment_close_enter = 0x7f020003;
    public static int fragment_close_exit = 0x7f020004;
    public static int fragment_fade_enter = 0x7f020005;
    public static int fragment_fade_exit = 0x7f020006;
    /**
     * fragment_open_ entries follow fragment_fade_ and fragment_close_ only because of their
     * spelling: close, fade, open, giving 0x7f020003 through 0x7f020008.
     */
    public static int fragment_open_enter = 0x7f020007;
    public static int fragment_open_exit = 0x7f020008;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f020009;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f02000b;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;
    public static int mtrl_btn_state_list_anim = 0x7f02000d;
    public static int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;
    public static int mtrl_card_state_list_anim = 0x7f02000f;
    public static int mtrl_chip_state_list_anim = 0x7f020010;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020011;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020012;
    public static int mtrl_extended_fab_hide_motion_spec = 0x7f020013;
    public static int mtrl_extended_fab_show_motion_spec = 0x7f020014;
    public static int mtrl_extended_fab_state_list_animator = 0x7f020015;
    public static int mtrl_fab_hide_motion_spec = 0x7f020016;
    public static int mtrl_fab_show_motion_spec = 0x7f020017;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;
    public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;
    /**
     * These last four names match four fields in R$anim but carry different values, 0x7f02001a to
     * 0x7f02001d here.
     */
    public static int nav_default_enter_anim = 0x7f02001a;
    public static int nav_default_exit_anim = 0x7f02001b;
    public static int nav_default_pop_enter_anim = 0x7f02001c;
    public static int nav_default_pop_exit_anim = 0x7f02001d;

    /**
     * Private constructor keeps this holder from being instantiated outside the class.
     */
    private R$animator() {
    }
}
