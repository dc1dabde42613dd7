/*
 * Holds 50 named int fields, in ascending order matching their names' character-code order, from
 * 2131755011 to 2131755506. None is final, so any code may reassign one, and none can serve as a
 * switch case label.
 */
package com.jalrodex.about;

public final class R$string {
    private R$string() {
    }

    /**
     * The 27 abc_ fields take the unbroken run 2131755011 to 2131755037.
     */
    public static int abc_action_bar_home_description = 2131755011;
    public static int abc_action_bar_up_description = 2131755012;
    public static int abc_action_menu_overflow_description = 2131755013;
    public static int abc_action_mode_done = 2131755014;
    public static int abc_activity_chooser_view_see_all = 2131755015;
    public static int abc_activitychooserview_choose_application = 2131755016;
    public static int abc_capital_off = 2131755017;
    public static int abc_capital_on = 2131755018;
    public static int abc_menu_alt_shortcut_label = 2131755019;
    public static int abc_menu_ctrl_shortcut_label = 2131755020;
    public static int abc_menu_delete_shortcut_label = 2131755021;
    public static int abc_menu_enter_shortcut_label = 2131755022;
    public static int abc_menu_function_shortcut_label = 2131755023;
    public static int abc_menu_meta_shortcut_label = 2131755024;
    public static int abc_menu_shift_shortcut_label = 2131755025;
    public static int abc_menu_space_shortcut_label = 2131755026;
    public static int abc_menu_sym_shortcut_label = 2131755027;
    public static int abc_prepend_shortcut_label = 2131755028;
    public static int abc_search_hint = 2131755029;
    public static int abc_searchview_description_clear = 2131755030;
    public static int abc_searchview_description_query = 2131755031;
    public static int abc_searchview_description_search = 2131755032;
    public static int abc_searchview_description_submit = 2131755033;
    public static int abc_searchview_description_voice = 2131755034;
    public static int abc_shareactionprovider_share_with = 2131755035;
    public static int abc_shareactionprovider_share_with_application = 2131755036;
    public static int abc_toolbar_collapse_description = 2131755037;
    /**
     * about_rate at 2131755039 skips 2131755038, which no field here holds, so the numbers after
     * the abc_ run are not a continuation of it.
     */
    public static int about_rate = 2131755039;
    public static int action_settings = 2131755042;
    public static int app_name = 2131755061;
    /**
     * The thirteen feedback_ fields run from 2131755208 to 2131755220 without gaps, so
     * feedback_action_help is lowest and feedback_tv_message_count highest.
     */
    public static int feedback_action_help = 2131755208;
    public static int feedback_add_image = 2131755209;
    public static int feedback_allow = 2131755210;
    public static int feedback_fail = 2131755211;
    public static int feedback_fail_by_without_network = 2131755212;
    public static int feedback_massage_content = 2131755213;
    public static int feedback_no_find_image = 2131755214;
    public static int feedback_request_permission_toast = 2131755215;
    public static int feedback_sending = 2131755216;
    public static int feedback_submit = 2131755217;
    public static int feedback_succeed = 2131755218;
    public static int feedback_title_name = 2131755219;
    public static int feedback_tv_message_count = 2131755220;
    public static int google_play_not_found = 2131755242;
    public static int hello_world = 2131755250;
    public static int privacy_policy = 2131755426;
    /**
     * rate_five_star at 2131755436 and rate_five_star_user at 2131755437 are adjacent because one
     * name is a prefix of the other and the shorter sorts first.
     */
    public static int rate_five_star = 2131755436;
    public static int rate_five_star_user = 2131755437;
    public static int search_menu_title = 2131755472;
    /**
     * status_bar_notification_info_overflow is the last field and holds the largest value here,
     * 2131755506.
     */
    public static int status_bar_notification_info_overflow = 2131755506;
}
