/*
 * Maps 294 names to distinct int values, one public static non-final field each, in a final class
 * that cannot be instantiated from outside. The values climb by one from 0x7f050000 to 0x7f050125
 * in the case-sensitive ASCII order of the field names, so a field's value gives its place in the
 * list and the reverse. Capital letters sort before the underscore, and the underscore before
 * lowercase letters, which explains several orderings below. No method or other state is kept
 * here.
 */
package learn.english.words;

public final class R$color {
    /**
     * The abc_ block runs from 0x7f050000 to 0x7f050018, 25 fields, and each _dark name sorts
     * right before its _light twin, so pairs such as these two differ by exactly one.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f050000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f050001;
    public static int abc_btn_colored_borderless_text_material = 0x7f050002;
    public static int abc_btn_colored_text_material = 0x7f050003;
    public static int abc_color_highlight_material = 0x7f050004;
    public static int abc_decor_view_status_guard = 0x7f050005;
    public static int abc_decor_view_status_guard_light = 0x7f050006;
    public static int abc_hint_foreground_material_dark = 0x7f050007;
    public static int abc_hint_foreground_material_light = 0x7f050008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f050009;
    public static int abc_primary_text_disable_only_material_light = 0x7f05000a;
    public static int abc_primary_text_material_dark = 0x7f05000b;
    public static int abc_primary_text_material_light = 0x7f05000c;
    /**
     * abc_search_url_text is a prefix of the three names after it, so it sorts first at 0x7f05000d
     * and its _normal, _pressed and _selected variants take 0x7f05000e to 0x7f050010.
     */
    public static int abc_search_url_text = 0x7f05000d;
    public static int abc_search_url_text_normal = 0x7f05000e;
    public static int abc_search_url_text_pressed = 0x7f05000f;
    public static int abc_search_url_text_selected = 0x7f050010;
    public static int abc_secondary_text_material_dark = 0x7f050011;
    public static int abc_secondary_text_material_light = 0x7f050012;
    public static int abc_tint_btn_checkable = 0x7f050013;
    public static int abc_tint_default = 0x7f050014;
    public static int abc_tint_edittext = 0x7f050015;
    public static int abc_tint_seek_thumb = 0x7f050016;
    public static int abc_tint_spinner = 0x7f050017;
    public static int abc_tint_switch_track = 0x7f050018;
    /**
     * Values carry straight on across prefixes with no gaps: accent_material_dark takes
     * 0x7f050019, one past abc_tint_switch_track at 0x7f050018.
     */
    public static int accent_material_dark = 0x7f050019;
    public static int accent_material_light = 0x7f05001a;
    public static int androidx_core_ripple_material_light = 0x7f05001b;
    public static int androidx_core_secondary_text_default_material_light = 0x7f05001c;
    /**
     * background_floating_ sorts before background_material_ because 'f' comes before 'm', so the
     * floating pair takes 0x7f05001d and 0x7f05001e.
     */
    public static int background_floating_material_dark = 0x7f05001d;
    public static int background_floating_material_light = 0x7f05001e;
    public static int background_material_dark = 0x7f05001f;
    public static int background_material_light = 0x7f050020;
    public static int bg_switch_thumb = 0x7f050021;
    public static int bg_switch_track = 0x7f050022;
    public static int bright_foreground_disabled_material_dark = 0x7f050023;
    public static int bright_foreground_disabled_material_light = 0x7f050024;
    public static int bright_foreground_inverse_material_dark = 0x7f050025;
    public static int bright_foreground_inverse_material_light = 0x7f050026;
    public static int bright_foreground_material_dark = 0x7f050027;
    public static int bright_foreground_material_light = 0x7f050028;
    public static int button_material_dark = 0x7f050029;
    public static int button_material_light = 0x7f05002a;
    public static int call_notification_answer_color = 0x7f05002b;
    public static int call_notification_decline_color = 0x7f05002c;
    public static int capture_navigation_bar_color = 0x7f05002d;
    public static int capture_status_bar_color = 0x7f05002e;
    public static int cardview_dark_background = 0x7f05002f;
    public static int cardview_light_background = 0x7f050030;
    public static int cardview_shadow_end_color = 0x7f050031;
    public static int cardview_shadow_start_color = 0x7f050032;
    public static int checkbox_themeable_attribute_color = 0x7f050033;
    /**
     * The color-prefixed block spans 0x7f050034 to 0x7f05005b, 40 fields, and follows ASCII order:
     * colorWhiteLight at 0x58 comes before color_0C72E3 at 0x59, which comes before colorblackmid
     * at 0x5b.
     */
    public static int colorAccent = 0x7f050034;
    public static int colorAccentDark = 0x7f050035;
    public static int colorAccentDepth = 0x7f050036;
    public static int colorBBlue = 0x7f050037;
    public static int colorBlack = 0x7f050038;
    public static int colorBlackLight = 0x7f050039;
    public static int colorBlackP = 0x7f05003a;
    public static int colorBlueDark = 0x7f05003b;
    public static int colorBlueLight = 0x7f05003c;
    public static int colorCardBackground = 0x7f05003d;
    public static int colorCloseBlack = 0x7f05003e;
    public static int colorDBlue = 0x7f05003f;
    public static int colorGold = 0x7f050040;
    public static int colorGoldDark = 0x7f050041;
    public static int colorGray = 0x7f050042;
    public static int colorGrayBackground = 0x7f050043;
    public static int colorGrayDark = 0x7f050044;
    public static int colorGrayLight = 0x7f050045;
    /**
     * colorGrayededed at 0x7f050046 lands after colorGrayLight at 0x7f050045 because lowercase
     * letters sort after capitals.
     */
    public static int colorGrayededed = 0x7f050046;
    public static int colorGreenDark = 0x7f050047;
    public static int colorGreenLight = 0x7f050048;
    public static int colorLBlue = 0x7f050049;
    public static int colorLGreen = 0x7f05004a;
    public static int colorLine = 0x7f05004b;
    public static int colorListViewDivider = 0x7f05004c;
    public static int colorMBlue = 0x7f05004d;
    public static int colorOrange = 0x7f05004e;
    public static int colorPrimary = 0x7f05004f;
    public static int colorPrimaryShade = 0x7f050050;
    public static int colorRed = 0x7f050051;
    public static int colorRedLight = 0x7f050052;
    public static int colorTheme = 0x7f050053;
    public static int colorWBlue = 0x7f050054;
    public static int colorWhite = 0x7f050055;
    public static int colorWhiteCool = 0x7f050056;
    public static int colorWhiteGray = 0x7f050057;
    public static int colorWhiteLight = 0x7f050058;
    /**
     * The hex-like digits in this name and in color_CFDFF1 have no part in the values; these
     * fields get 0x7f050059 and 0x7f05005a only from their places in the sequence.
     */
    public static int color_0C72E3 = 0x7f050059;
    public static int color_CFDFF1 = 0x7f05005a;
    public static int colorblackmid = 0x7f05005b;
    /**
     * The common_google_signin_btn_ block holds 11 fields, 0x7f05005c to 0x7f050066: a bare
     * text_dark and its four suffixed forms, then the same five for text_light, so each light
     * field sits exactly 5 above its dark match, for example dark_pressed 0x60 and light_pressed
     * 0x65.
     */
    public static int common_google_signin_btn_text_dark = 0x7f05005c;
    public static int common_google_signin_btn_text_dark_default = 0x7f05005d;
    public static int common_google_signin_btn_text_dark_disabled = 0x7f05005e;
    public static int common_google_signin_btn_text_dark_focused = 0x7f05005f;
    public static int common_google_signin_btn_text_dark_pressed = 0x7f050060;
    public static int common_google_signin_btn_text_light = 0x7f050061;
    public static int common_google_signin_btn_text_light_default = 0x7f050062;
    public static int common_google_signin_btn_text_light_disabled = 0x7f050063;
    public static int common_google_signin_btn_text_light_focused = 0x7f050064;
    public static int common_google_signin_btn_text_light_pressed = 0x7f050065;
    /**
     * btn_tint closes the block at 0x7f050066 because "ti" sorts after "te".
     */
    public static int common_google_signin_btn_tint = 0x7f050066;
    public static int design_bottom_navigation_shadow_color = 0x7f050067;
    public static int design_box_stroke_color = 0x7f050068;
    /**
     * The 13 design_dark_default_ fields, 0x7f050069 to 0x7f050075, sort before the 13
     * design_default_ fields, 0x7f050076 to 0x7f050082, since "da" precedes "de"; both lists use
     * the same suffixes in the same order, so matching names are always 13 apart, for example
     * color_background at 0x69 and 0x76.
     */
    public static int design_dark_default_color_background = 0x7f050069;
    public static int design_dark_default_color_error = 0x7f05006a;
    public static int design_dark_default_color_on_background = 0x7f05006b;
    public static int design_dark_default_color_on_error = 0x7f05006c;
    public static int design_dark_default_color_on_primary = 0x7f05006d;
    public static int design_dark_default_color_on_secondary = 0x7f05006e;
    public static int design_dark_default_color_on_surface = 0x7f05006f;
    public static int design_dark_default_color_primary = 0x7f050070;
    public static int design_dark_default_color_primary_dark = 0x7f050071;
    public static int design_dark_default_color_primary_variant = 0x7f050072;
    public static int design_dark_default_color_secondary = 0x7f050073;
    public static int design_dark_default_color_secondary_variant = 0x7f050074;
    public static int design_dark_default_color_surface = 0x7f050075;
    public static int design_default_color_background = 0x7f050076;
    public static int design_default_color_error = 0x7f050077;
    public static int design_default_color_on_background = 0x7f050078;
    public static int design_default_color_on_error = 0x7f050079;
    public static int design_default_color_on_primary = 0x7f05007a;
    public static int design_default_color_on_secondary = 0x7f05007b;
    public static int design_default_color_on_surface = 0x7f05007c;
    public static int design_default_color_primary = 0x7f05007d;
    public static int design_default_color_primary_dark = 0x7f05007e;
    public static int design_default_color_primary_variant = 0x7f05007f;
    public static int design_default_color_secondary = 0x7f050080;
    public static int design_default_color_secondary_variant = 0x7f050081;
    public static int design_default_color_surface = 0x7f050082;
    public static int design_error = 0x7f050083;
    /**
     * Shadow entries appear as end, mid, start because ordering is purely alphabetical, giving
     * 0x7f050084 to 0x7f050086 before the four stroke entries.
     */
    public static int design_fab_shadow_end_color = 0x7f050084;
    public static int design_fab_shadow_mid_color = 0x7f050085;
    public static int design_fab_shadow_start_color = 0x7f050086;
    public static int design_fab_stroke_end_inner_color = 0x7f050087;
    public static int design_fab_stroke_end_outer_color = 0x7f050088;
    public static int design_fab_stroke_top_inner_color = 0x7f050089;
    public static int design_fab_stroke_top_outer_color = 0x7f05008a;
    public static int design_icon_tint = 0x7f05008b;
    public static int design_snackbar_background_color = 0x7f05008c;
    /**
     * dim_foreground_disabled_ sorts before dim_foreground_material_ ('d' before 'm'), so the
     * disabled pair takes 0x7f05008d and 0x7f05008e.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f05008d;
    public static int dim_foreground_disabled_material_light = 0x7f05008e;
    public static int dim_foreground_material_dark = 0x7f05008f;
    public static int dim_foreground_material_light = 0x7f050090;
    public static int error_color_material_dark = 0x7f050091;
    public static int error_color_material_light = 0x7f050092;
    /**
     * The feedback_ block has 11 fields from 0x7f050093 to 0x7f05009d.
     */
    public static int feedback_add_screenshot_bg_selector = 0x7f050093;
    public static int feedback_bg_color = 0x7f050094;
    public static int feedback_btn_memorize_color = 0x7f050095;
    public static int feedback_btn_press_color = 0x7f050096;
    public static int feedback_client_message = 0x7f050097;
    public static int feedback_et_color = 0x7f050098;
    public static int feedback_hint_color = 0x7f050099;
    /**
     * server_message at 0x7f05009a precedes server_new_message at 0x7f05009b because 'm' comes
     * before 'n'.
     */
    public static int feedback_server_message = 0x7f05009a;
    public static int feedback_server_new_message = 0x7f05009b;
    public static int feedback_title_color = 0x7f05009c;
    public static int feedback_tv_color = 0x7f05009d;
    public static int foreground_material_dark = 0x7f05009e;
    public static int foreground_material_light = 0x7f05009f;
    public static int highlighted_text_material_dark = 0x7f0500a0;
    public static int highlighted_text_material_light = 0x7f0500a1;
    public static int home_tab_color_selector = 0x7f0500a2;
    public static int ic_launcher_background = 0x7f0500a3;
    /**
     * ic_logo_googleplay_background sorts after ic_launcher_background and before
     * icon_press_selector because the underscore in "ic_" comes before the 'o' in "ico".
     */
    public static int ic_logo_googleplay_background = 0x7f0500a4;
    public static int icon_press_selector = 0x7f0500a5;
    public static int main_status_bg = 0x7f0500a6;
    /**
     * The material_ block spans 0x7f0500a7 to 0x7f0500c8, 34 fields, ending just before the mtrl_
     * block.
     */
    public static int material_blue_grey_800 = 0x7f0500a7;
    public static int material_blue_grey_900 = 0x7f0500a8;
    public static int material_blue_grey_950 = 0x7f0500a9;
    public static int material_cursor_color = 0x7f0500aa;
    public static int material_deep_teal_200 = 0x7f0500ab;
    public static int material_deep_teal_500 = 0x7f0500ac;
    /**
     * The grey suffixes are compared as characters, not numbers, so grey_50 at 0x7f0500af comes
     * after grey_300 at 0x7f0500ae and before grey_600 at 0x7f0500b0.
     */
    public static int material_grey_100 = 0x7f0500ad;
    public static int material_grey_300 = 0x7f0500ae;
    public static int material_grey_50 = 0x7f0500af;
    public static int material_grey_600 = 0x7f0500b0;
    public static int material_grey_800 = 0x7f0500b1;
    public static int material_grey_850 = 0x7f0500b2;
    public static int material_grey_900 = 0x7f0500b3;
    public static int material_on_background_disabled = 0x7f0500b4;
    public static int material_on_background_emphasis_high_type = 0x7f0500b5;
    public static int material_on_background_emphasis_medium = 0x7f0500b6;
    public static int material_on_primary_disabled = 0x7f0500b7;
    public static int material_on_primary_emphasis_high_type = 0x7f0500b8;
    public static int material_on_primary_emphasis_medium = 0x7f0500b9;
    public static int material_on_surface_disabled = 0x7f0500ba;
    public static int material_on_surface_emphasis_high_type = 0x7f0500bb;
    public static int material_on_surface_emphasis_medium = 0x7f0500bc;
    public static int material_on_surface_stroke = 0x7f0500bd;
    public static int material_slider_active_tick_marks_color = 0x7f0500be;
    public static int material_slider_active_track_color = 0x7f0500bf;
    public static int material_slider_halo_color = 0x7f0500c0;
    public static int material_slider_inactive_tick_marks_color = 0x7f0500c1;
    public static int material_slider_inactive_track_color = 0x7f0500c2;
    public static int material_slider_thumb_color = 0x7f0500c3;
    public static int material_timepicker_button_background = 0x7f0500c4;
    public static int material_timepicker_button_stroke = 0x7f0500c5;
    public static int material_timepicker_clock_text_color = 0x7f0500c6;
    public static int material_timepicker_clockface = 0x7f0500c7;
    public static int material_timepicker_modebutton_tint = 0x7f0500c8;
    /**
     * The mtrl_ block is the largest run here, 51 fields from 0x7f0500c9 to 0x7f0500fb.
     */
    public static int mtrl_bottom_nav_colored_item_tint = 0x7f0500c9;
    public static int mtrl_bottom_nav_colored_ripple_color = 0x7f0500ca;
    public static int mtrl_bottom_nav_item_tint = 0x7f0500cb;
    public static int mtrl_bottom_nav_ripple_color = 0x7f0500cc;
    public static int mtrl_btn_bg_color_selector = 0x7f0500cd;
    public static int mtrl_btn_ripple_color = 0x7f0500ce;
    public static int mtrl_btn_stroke_color_selector = 0x7f0500cf;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0500d0;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0500d1;
    public static int mtrl_btn_text_color_disabled = 0x7f0500d2;
    public static int mtrl_btn_text_color_selector = 0x7f0500d3;
    public static int mtrl_btn_transparent_bg_color = 0x7f0500d4;
    public static int mtrl_calendar_item_stroke_color = 0x7f0500d5;
    public static int mtrl_calendar_selected_range = 0x7f0500d6;
    public static int mtrl_card_view_foreground = 0x7f0500d7;
    public static int mtrl_card_view_ripple = 0x7f0500d8;
    public static int mtrl_chip_background_color = 0x7f0500d9;
    public static int mtrl_chip_close_icon_tint = 0x7f0500da;
    public static int mtrl_chip_surface_color = 0x7f0500db;
    public static int mtrl_chip_text_color = 0x7f0500dc;
    public static int mtrl_choice_chip_background_color = 0x7f0500dd;
    public static int mtrl_choice_chip_ripple_color = 0x7f0500de;
    public static int mtrl_choice_chip_text_color = 0x7f0500df;
    public static int mtrl_error = 0x7f0500e0;
    public static int mtrl_fab_bg_color_selector = 0x7f0500e1;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0500e2;
    public static int mtrl_fab_ripple_color = 0x7f0500e3;
    public static int mtrl_filled_background_color = 0x7f0500e4;
    public static int mtrl_filled_icon_tint = 0x7f0500e5;
    public static int mtrl_filled_stroke_color = 0x7f0500e6;
    public static int mtrl_indicator_text_color = 0x7f0500e7;
    public static int mtrl_navigation_item_background_color = 0x7f0500e8;
    public static int mtrl_navigation_item_icon_tint = 0x7f0500e9;
    public static int mtrl_navigation_item_text_color = 0x7f0500ea;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0500eb;
    public static int mtrl_on_surface_ripple_color = 0x7f0500ec;
    public static int mtrl_outlined_icon_tint = 0x7f0500ed;
    public static int mtrl_outlined_stroke_color = 0x7f0500ee;
    public static int mtrl_popupmenu_overlay_color = 0x7f0500ef;
    public static int mtrl_scrim_color = 0x7f0500f0;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0500f1;
    public static int mtrl_tabs_icon_color_selector = 0x7f0500f2;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0500f3;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0500f4;
    public static int mtrl_tabs_ripple_color = 0x7f0500f5;
    public static int mtrl_text_btn_text_color_selector = 0x7f0500f6;
    /**
     * mtrl_text_btn_ sorts before mtrl_textinput_ because the underscore after "text" comes before
     * 'i'.
     */
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0500f7;
    public static int mtrl_textinput_disabled_color = 0x7f0500f8;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0500f9;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0500fa;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0500fb;
    public static int notification_action_color_filter = 0x7f0500fc;
    public static int notification_icon_bg_color = 0x7f0500fd;
    /**
     * numcolorWhite sits between notification_ and preference_ entries since "nu" sorts after
     * "no".
     */
    public static int numcolorWhite = 0x7f0500fe;
    public static int preference_fallback_accent_color = 0x7f0500ff;
    /**
     * The step from preference_fallback_accent_color at 0x7f0500ff to this field at 0x7f050100 is
     * a plain increment; the low four hex digits have room for 0x10000 values before the 0x7f05
     * prefix would change.
     */
    public static int primary_dark_material_dark = 0x7f050100;
    public static int primary_dark_material_light = 0x7f050101;
    public static int primary_material_dark = 0x7f050102;
    public static int primary_material_light = 0x7f050103;
    public static int primary_text_default_material_dark = 0x7f050104;
    public static int primary_text_default_material_light = 0x7f050105;
    public static int primary_text_disabled_material_dark = 0x7f050106;
    public static int primary_text_disabled_material_light = 0x7f050107;
    public static int radiobutton_themeable_attribute_color = 0x7f050108;
    public static int ripple_material_dark = 0x7f050109;
    public static int ripple_material_light = 0x7f05010a;
    /**
     * The sd_ block takes three fields, 0x7f05010b to 0x7f05010d.
     */
    public static int sd_label_background_color = 0x7f05010b;
    public static int sd_label_text_color = 0x7f05010c;
    public static int sd_overlay_color = 0x7f05010d;
    public static int secondary_text_default_material_dark = 0x7f05010e;
    public static int secondary_text_default_material_light = 0x7f05010f;
    public static int secondary_text_disabled_material_dark = 0x7f050110;
    public static int secondary_text_disabled_material_light = 0x7f050111;
    public static int star_left_btn_text_color_selector = 0x7f050112;
    public static int star_right_btn_color_selector = 0x7f050113;
    /**
     * The switch_thumb_ entries form three dark and light pairs, 0x7f050114 to 0x7f050119, with
     * disabled before material before normal.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f050114;
    public static int switch_thumb_disabled_material_light = 0x7f050115;
    public static int switch_thumb_material_dark = 0x7f050116;
    public static int switch_thumb_material_light = 0x7f050117;
    public static int switch_thumb_normal_material_dark = 0x7f050118;
    public static int switch_thumb_normal_material_light = 0x7f050119;
    /**
     * test_mtrl_calendar_day is a prefix of the next name, so it takes 0x7f05011a and the
     * _selected variant 0x7f05011b.
     */
    public static int test_mtrl_calendar_day = 0x7f05011a;
    public static int test_mtrl_calendar_day_selected = 0x7f05011b;
    public static int text_gray_light = 0x7f05011c;
    public static int theme_color_primary_dark = 0x7f05011d;
    public static int tooltip_background_dark = 0x7f05011e;
    public static int tooltip_background_light = 0x7f05011f;
    /**
     * The viewfinder_ block holds the last six values, 0x7f050120 to 0x7f050125; under the same
     * pattern a name sorting after viewfinder_text_color would take 0x7f050126, and a name
     * inserted earlier would push every later value up by one.
     */
    public static int viewfinder_corner = 0x7f050120;
    public static int viewfinder_frame = 0x7f050121;
    public static int viewfinder_laser = 0x7f050122;
    public static int viewfinder_mask = 0x7f050123;
    public static int viewfinder_result_point_color = 0x7f050124;
    public static int viewfinder_text_color = 0x7f050125;

    /**
     * Private constructor blocks instances from outside the class, so fields are read only through
     * the class name.
     */
    private R$color() {
    }
}
