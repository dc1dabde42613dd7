/*
 * Holds 45 named int fields, one per name, in ascending order that follows the names'
 * character-code order, from 2131427328 to 2131427583. The fields are static but not final, so
 * they cannot serve as switch case labels and are read at run time rather than copied into
 * callers.
 */
package com.jalrodex.about;

public final class R$layout {
    private R$layout() {
    }

    /**
     * The 28 abc_ fields form one unbroken run from 2131427328 to 2131427355.
     */
    public static int abc_action_bar_title_item = 2131427328;
    public static int abc_action_bar_up_container = 2131427329;
    public static int abc_action_menu_item_layout = 2131427330;
    public static int abc_action_menu_layout = 2131427331;
    public static int abc_action_mode_bar = 2131427332;
    public static int abc_action_mode_close_item_material = 2131427333;
    public static int abc_activity_chooser_view = 2131427334;
    public static int abc_activity_chooser_view_list_item = 2131427335;
    public static int abc_alert_dialog_button_bar_material = 2131427336;
    public static int abc_alert_dialog_material = 2131427337;
    public static int abc_alert_dialog_title_material = 2131427338;
    public static int abc_cascading_menu_item_layout = 2131427339;
    public static int abc_dialog_title_material = 2131427340;
    public static int abc_expanded_menu_layout = 2131427341;
    public static int abc_list_menu_item_checkbox = 2131427342;
    public static int abc_list_menu_item_icon = 2131427343;
    public static int abc_list_menu_item_layout = 2131427344;
    public static int abc_list_menu_item_radio = 2131427345;
    public static int abc_popup_menu_header_item_layout = 2131427346;
    public static int abc_popup_menu_item_layout = 2131427347;
    public static int abc_screen_content_include = 2131427348;
    public static int abc_screen_simple = 2131427349;
    public static int abc_screen_simple_overlay_action_mode = 2131427350;
    public static int abc_screen_toolbar = 2131427351;
    public static int abc_search_dropdown_item_icons_2line = 2131427352;
    public static int abc_search_view = 2131427353;
    public static int abc_select_dialog_material = 2131427354;
    public static int abc_tooltip = 2131427355;
    /**
     * activity_privacy_policy at 2131427380 follows abc_tooltip at 2131427355 after a gap of 24
     * unused numbers, so values past the abc_ block cannot be found by counting on from it.
     */
    public static int activity_privacy_policy = 2131427380;
    public static int activity_rate_star = 2131427382;
    public static int custom_dialog = 2131427400;
    public static int feedback_activity_main = 2131427435;
    public static int feedback_faq_view = 2131427436;
    /**
     * feedback_item_message_client at 2131427437 and feedback_item_message_server at 2131427438
     * are consecutive, with client first since 'c' sorts before 's'.
     */
    public static int feedback_item_message_client = 2131427437;
    public static int feedback_item_message_server = 2131427438;
    /**
     * The six notification_ fields run from 2131427552 to 2131427557 without gaps.
     */
    public static int notification_action = 2131427552;
    public static int notification_action_tombstone = 2131427553;
    public static int notification_template_custom_big = 2131427554;
    public static int notification_template_icon_group = 2131427555;
    public static int notification_template_part_chronometer = 2131427556;
    public static int notification_template_part_time = 2131427557;
    public static int select_dialog_item_material = 2131427577;
    public static int select_dialog_multichoice_material = 2131427578;
    public static int select_dialog_singlechoice_material = 2131427579;
    public static int support_simple_spinner_dropdown_item = 2131427583;
}
