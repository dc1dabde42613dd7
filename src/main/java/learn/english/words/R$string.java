/*
 * Holds a fixed table of named integer values, one per name, packed into a single dense range.
 * Every value shares the upper two bytes 0x7f and 0x10, and the low 16 bits count up by one from
 * 0x0000 in the order the names appear. A field's value is therefore 0x7f100000 plus its position
 * in the list. The names are sorted by plain character code, which puts upper-case letters, digits
 * and underscores ahead of lower-case letters. The holder has no methods and cannot be
 * instantiated, so other code reads the static fields directly.
 */
package learn.english.words;

/**
 * Only static int fields live here, so the class is used purely as a namespace. Each value is
 * distinct, which means any value maps back to exactly one name in this class.
 */
public final class R$string {
    /**
     * Position 0 of the sequence: 0x7f100000 is 2130706432 + 1048576 = 2131755008 in decimal.
     * Because the top byte is 0x7f, the sign bit is clear and every value here stays a positive
     * int.
     */
    public static int EXP_reward=0x7f100000;

    /**
     * The fields are static but not final, so they are not constant expressions. A reader fetches
     * the current value at run time rather than having it inlined, and the values cannot be used
     * as case labels in a switch. An assignment anywhere would change what every later reader
     * sees.
     */
    public static int Examination=0x7f100001;

    /**
     * Upper-case names sort ahead of all lower-case ones because 'R' (0x52) and 'E' (0x45) are
     * below 'a' (0x61). That is why these three names take positions 0 to 2, before the abc_ run.
     */
    public static int Reward=0x7f100002;

    /**
     * The abc_ run comes before "about" because the third characters differ, with 'c' lower than
     * 'o'. Inside the run, names are compared one character at a time, so action_bar_home precedes
     * action_bar_up since 'h' is lower than 'u'.
     */
    public static int abc_action_bar_home_description=0x7f100003;

    /**
     * Worked index: 0x7f100004 minus 0x7f100000 leaves 4, so this is the fifth field in the list,
     * directly after the entry with low bits 0x0003.
     */
    public static int abc_action_bar_up_description=0x7f100004;

    public static int abc_action_menu_overflow_description=0x7f100005;

    public static int abc_action_mode_done=0x7f100006;

    public static int abc_activity_chooser_view_see_all=0x7f100007;

    public static int abc_activitychooserview_choose_application=0x7f100008;

    /**
     * "abc_capital_off" precedes "abc_capital_on" because after the shared "abc_capital_o", 'f'
     * (0x66) is lower than 'n' (0x6e).
     */
    public static int abc_capital_off=0x7f100009;

    public static int abc_capital_on=0x7f10000a;

    public static int abc_menu_alt_shortcut_label=0x7f10000b;

    public static int abc_menu_ctrl_shortcut_label=0x7f10000c;

    public static int abc_menu_delete_shortcut_label=0x7f10000d;

    public static int abc_menu_enter_shortcut_label=0x7f10000e;

    public static int abc_menu_function_shortcut_label=0x7f10000f;

    public static int abc_menu_meta_shortcut_label=0x7f100010;

    public static int abc_menu_shift_shortcut_label=0x7f100011;

    public static int abc_menu_space_shortcut_label=0x7f100012;

    public static int abc_menu_sym_shortcut_label=0x7f100013;

    public static int abc_prepend_shortcut_label=0x7f100014;

    public static int abc_search_hint=0x7f100015;

    public static int abc_searchview_description_clear=0x7f100016;

    public static int abc_searchview_description_query=0x7f100017;

    public static int abc_searchview_description_search=0x7f100018;

    public static int abc_searchview_description_submit=0x7f100019;

    public static int abc_searchview_description_voice=0x7f10001a;

    public static int abc_shareactionprovider_share_with=0x7f10001b;

    public static int abc_shareactionprovider_share_with_application=0x7f10001c;

    public static int abc_toolbar_collapse_description=0x7f10001d;

    /**
     * The first name after the abc_ run takes the next free number, 0x1e, with no gap left between
     * groups.
     */
    public static int about=0x7f10001e;

    public static int about_rate=0x7f10001f;

    public static int account=0x7f100020;

    public static int account_request=0x7f100021;

    public static int action_settings=0x7f100022;

    public static int add_mastered=0x7f100023;

    public static int add_new_wordbook=0x7f100024;

    public static int add_plan=0x7f100025;

    public static int add_success=0x7f100026;

    public static int add_widget_tip=0x7f100027;

    public static int affix=0x7f100028;

    public static int affix_word=0x7f100029;

    public static int after_upgrade=0x7f10002a;

    public static int ai_article_learn=0x7f10002b;

    public static int alert=0x7f10002c;

    public static int all_books=0x7f10002d;

    public static int all_word_books=0x7f10002e;

    public static int all_words=0x7f10002f;

    /**
     * "backgrond" sorts before "background" because the names first differ at the eighth letter,
     * where 'n' is lower than 'u'. Both spellings are kept as they stand.
     */
    public static int allow_run_backgrond_ex=0x7f100030;

    public static int allow_run_background=0x7f100031;

    public static int american_pronunciation=0x7f100032;

    public static int amethyst=0x7f100033;

    public static int androidx_startup=0x7f100034;

    /**
     * Worked index: 0x35 is 53, so this is the 54th field. Its value in decimal is 2131755008 + 53
     * = 2131755061.
     */
    public static int app_name=0x7f100035;

    public static int appbar_scrolling_view_behavior=0x7f100036;

    /**
     * "audio_spell" precedes "audioplay" because '_' (0x5F) sorts below every lower-case letter,
     * such as 'p' (0x70).
     */
    public static int audio_spell=0x7f100037;

    public static int audioplay=0x7f100038;

    public static int authorize_recording=0x7f100039;

    /**
     * The same underscore rule splits the auto group. All three auto_ names (0x3a to 0x3c) come
     * before autoplay (0x3d) and autostart_unstable (0x3e).
     */
    public static int auto_play_round=0x7f10003a;

    public static int auto_prounciation=0x7f10003b;

    public static int auto_start=0x7f10003c;

    public static int autoplay=0x7f10003d;

    public static int autostart_unstable=0x7f10003e;

    public static int back_main=0x7f10003f;

    public static int background=0x7f100040;

    public static int barrage_empty=0x7f100041;

    public static int barrage_empty_word=0x7f100042;

    public static int barrage_settings=0x7f100043;

    public static int barrage_speed=0x7f100044;

    public static int bottom_sheet_behavior=0x7f100045;

    public static int bottomsheet_action_expand_halfway=0x7f100046;

    public static int british_pronunciation=0x7f100047;

    public static int bronze=0x7f100048;

    public static int btn_learn=0x7f100049;

    public static int btn_test=0x7f10004a;

    public static int bubble=0x7f10004b;

    public static int buy=0x7f10004c;

    public static int by_syllable=0x7f10004d;

    public static int calendar_info=0x7f10004e;

    /**
     * Names sharing a long prefix stay contiguous. The seven call_notification entries occupy 0x4f
     * through 0x55 in a single run, ordered by their differing tails.
     */
    public static int call_notification_answer_action=0x7f10004f;

    public static int call_notification_answer_video_action=0x7f100050;

    public static int call_notification_decline_action=0x7f100051;

    public static int call_notification_hang_up_action=0x7f100052;

    public static int call_notification_incoming_text=0x7f100053;

    public static int call_notification_ongoing_text=0x7f100054;

    public static int call_notification_screening_text=0x7f100055;

    public static int cancel=0x7f100056;

    public static int cancel_the_top=0x7f100057;

    public static int change_order=0x7f100058;

    public static int change_plan=0x7f100059;

    public static int change_word_book=0x7f10005a;

    public static int character_counter_content_description=0x7f10005b;

    public static int character_counter_overflowed_content_description=0x7f10005c;

    public static int character_counter_pattern=0x7f10005d;

    public static int check_fail=0x7f10005e;

    public static int chip_text=0x7f10005f;

    public static int choose_pic_audio=0x7f100060;

    public static int choose_pic_word=0x7f100061;

    public static int choose_sentence=0x7f100062;

    public static int choose_study_mode=0x7f100063;

    public static int choose_translation=0x7f100064;

    public static int choose_word=0x7f100065;

    public static int clean_history=0x7f100066;

    public static int clear_text_end_icon_content_description=0x7f100067;

    public static int click_for_detail=0x7f100068;

    public static int click_on_the_text_to_preview_the_question_type=0x7f100069;

    public static int click_to_schoolmate=0x7f10006a;

    public static int click_to_show_translation=0x7f10006b;

    public static int click_to_view_translation=0x7f10006c;

    public static int cognate=0x7f10006d;

    public static int comment_one=0x7f10006e;

    public static int comment_two=0x7f10006f;

    /**
     * The common_ names run from 0x70 to 0x81 without interruption. Within them,
     * common_google_play_services_* sorts before common_open_on_phone because 'g' is lower than
     * 'o'.
     */
    public static int common_google_play_services_enable_button=0x7f100070;

    public static int common_google_play_services_enable_text=0x7f100071;

    public static int common_google_play_services_enable_title=0x7f100072;

    public static int common_google_play_services_install_button=0x7f100073;

    public static int common_google_play_services_install_text=0x7f100074;

    public static int common_google_play_services_install_title=0x7f100075;

    public static int common_google_play_services_notification_channel_name=0x7f100076;

    public static int common_google_play_services_notification_ticker=0x7f100077;

    public static int common_google_play_services_unknown_issue=0x7f100078;

    public static int common_google_play_services_unsupported_text=0x7f100079;

    public static int common_google_play_services_update_button=0x7f10007a;

    public static int common_google_play_services_update_text=0x7f10007b;

    public static int common_google_play_services_update_title=0x7f10007c;

    public static int common_google_play_services_updating_text=0x7f10007d;

    public static int common_google_play_services_wear_update_text=0x7f10007e;

    public static int common_open_on_phone=0x7f10007f;

    public static int common_signin_button_text=0x7f100080;

    public static int common_signin_button_text_long=0x7f100081;

    public static int comparative_adjective=0x7f100082;

    public static int complete_days=0x7f100083;

    public static int complete_review=0x7f100084;

    public static int confirm=0x7f100085;

    public static int congratulation_finish=0x7f100086;

    public static int congratulation_finish_two=0x7f100087;

    public static int connect_wifi=0x7f100088;

    public static int continue_dictation=0x7f100089;

    public static int continue_study=0x7f10008a;

    public static int copy=0x7f10008b;

    public static int correct_dictation=0x7f10008c;

    public static int create_new_account=0x7f10008d;

    public static int current_learning_plan=0x7f10008e;

    public static int curve_four=0x7f10008f;

    public static int curve_one=0x7f100090;

    public static int curve_three=0x7f100091;

    public static int curve_two=0x7f100092;

    /**
     * A shorter name that is a prefix of a longer one sorts first. So "days" (0x93) precedes
     * "days_plan" (0x94), which precedes "daysword" (0x95), since '_' is lower than 'w'.
     */
    public static int days=0x7f100093;

    public static int days_plan=0x7f100094;

    public static int daysword=0x7f100095;

    public static int default_audio_type=0x7f100096;

    public static int delete=0x7f100097;

    public static int delete_article_msg=0x7f100098;

    public static int derive=0x7f100099;

    public static int detail=0x7f10009a;

    public static int diamond=0x7f10009b;

    public static int dictation=0x7f10009c;

    public static int dictation_all=0x7f10009d;

    public static int dictation_finish=0x7f10009e;

    public static int dictation_message=0x7f10009f;

    public static int dictation_quit=0x7f1000a0;

    public static int dictation_test=0x7f1000a1;

    public static int display_grant=0x7f1000a2;

    public static int display_over=0x7f1000a3;

    public static int dont_remind=0x7f1000a4;

    public static int download_quote_tip=0x7f1000a5;

    public static int downloading=0x7f1000a6;

    public static int ebfc=0x7f1000a7;

    public static int ebfc_guide=0x7f1000a8;

    /**
     * The name is kept exactly as written. It falls between ebfc_guide and emerald because its
     * second letter 'i' lies between 'b' and 'm'.
     */
    public static int eixt_without_save_wordbook_plan=0x7f1000a9;

    public static int emerald=0x7f1000aa;

    public static int empty_tip=0x7f1000ab;

    public static int encourage_title=0x7f1000ac;

    public static int ending_inform_final=0x7f1000ad;

    public static int ending_inform_first=0x7f1000ae;

    public static int ending_inform_four=0x7f1000af;

    public static int ending_inform_second=0x7f1000b0;

    public static int ending_inform_third=0x7f1000b1;

    public static int enter=0x7f1000b2;

    public static int enter_practice=0x7f1000b3;

    public static int error_icon_content_description=0x7f1000b4;

    public static int error_option=0x7f1000b5;

    public static int ex_audio_pic=0x7f1000b6;

    public static int ex_audio_spell=0x7f1000b7;

    public static int ex_audio_spell_m=0x7f1000b8;

    public static int ex_continue=0x7f1000b9;

    public static int ex_tran_spell=0x7f1000ba;

    public static int ex_word_option=0x7f1000bb;

    public static int ex_word_pic=0x7f1000bc;

    public static int ex_word_tran=0x7f1000bd;

    public static int exit_dictation=0x7f1000be;

    public static int exit_study=0x7f1000bf;

    public static int exit_toast=0x7f1000c0;

    public static int exp=0x7f1000c1;

    public static int expand_button_title=0x7f1000c2;

    public static int exposed_dropdown_menu_content_description=0x7f1000c3;

    public static int fab_transformation_scrim_behavior=0x7f1000c4;

    public static int fab_transformation_sheet_behavior=0x7f1000c5;

    public static int fast=0x7f1000c6;

    public static int feedback=0x7f1000c7;

    public static int feedback_action_help=0x7f1000c8;

    public static int feedback_add_image=0x7f1000c9;

    public static int feedback_allow=0x7f1000ca;

    public static int feedback_fail=0x7f1000cb;

    public static int feedback_fail_by_without_network=0x7f1000cc;

    public static int feedback_massage_content=0x7f1000cd;

    public static int feedback_no_find_image=0x7f1000ce;

    public static int feedback_request_permission_toast=0x7f1000cf;

    public static int feedback_sending=0x7f1000d0;

    public static int feedback_submit=0x7f1000d1;

    public static int feedback_succeed=0x7f1000d2;

    public static int feedback_title_name=0x7f1000d3;

    public static int feedback_tv_message_count=0x7f1000d4;

    public static int fill_empty=0x7f1000d5;

    public static int fill_sentence=0x7f1000d6;

    public static int final_all_word_learned=0x7f1000d7;

    public static int final_learn_again=0x7f1000d8;

    public static int final_learn_word=0x7f1000d9;

    public static int final_word_mastered=0x7f1000da;

    public static int finish=0x7f1000db;

    public static int first_time_failure=0x7f1000dc;

    public static int follow_read=0x7f1000dd;

    public static int font_size=0x7f1000de;

    public static int forgetting_curve=0x7f1000df;

    public static int generate=0x7f1000e0;

    public static int generate_again=0x7f1000e1;

    public static int get_coins=0x7f1000e2;

    public static int go_to_test=0x7f1000e3;

    public static int gold=0x7f1000e4;

    public static int gold_coin=0x7f1000e5;

    public static int gold_reward=0x7f1000e6;

    public static int good_afternoon=0x7f1000e7;

    public static int good_evening=0x7f1000e8;

    public static int good_morning=0x7f1000e9;

    public static int google_play_not_found=0x7f1000ea;

    public static int guide_five=0x7f1000eb;

    public static int guide_four=0x7f1000ec;

    public static int guide_master=0x7f1000ed;

    public static int guide_one=0x7f1000ee;

    public static int guide_software=0x7f1000ef;

    public static int guide_three=0x7f1000f0;

    public static int guide_two=0x7f1000f1;

    public static int hello_world=0x7f1000f2;

    public static int hide_bottom_view_on_scroll_behavior=0x7f1000f3;

    public static int hide_translation=0x7f1000f4;

    public static int hide_word=0x7f1000f5;

    public static int hide_word_detail=0x7f1000f6;

    public static int highest_level=0x7f1000f7;

    public static int history=0x7f1000f8;

    public static int hour=0x7f1000f9;

    public static int icon_content_description=0x7f1000fa;

    public static int ignore_info=0x7f1000fb;

    public static int ignore_toast=0x7f1000fc;

    public static int in_recording=0x7f1000fd;

    public static int input_search=0x7f1000fe;

    /**
     * At 0xff the low byte is full. The next entry carries into the third hex digit (0x100), and
     * the sequence continues with no gap.
     */
    public static int item_view_role_description=0x7f1000ff;

    /**
     * Worked index: 0x100 is 256, so this is the 257th field. Its decimal value is 2131755008 +
     * 256 = 2131755264.
     */
    public static int large=0x7f100100;

    public static int last=0x7f100101;

    public static int last_day=0x7f100102;

    public static int last_word=0x7f100103;

    public static int learn_day_left=0x7f100104;

    public static int learn_mastered=0x7f100105;

    public static int learn_mode=0x7f100106;

    public static int learn_mode_change=0x7f100107;

    public static int learn_mode_complex=0x7f100108;

    public static int learn_mode_complex_msg=0x7f100109;

    public static int learn_mode_simple=0x7f10010a;

    public static int learn_mode_simple_msg=0x7f10010b;

    public static int learn_new=0x7f10010c;

    public static int learn_once=0x7f10010d;

    public static int learn_progress=0x7f10010e;

    public static int learn_remind_notification_channel=0x7f10010f;

    /**
     * "learned_words" comes after every learn_ name because the names first differ at the sixth
     * character, where '_' is lower than 'e'.
     */
    public static int learned_words=0x7f100110;

    public static int learning_books=0x7f100111;

    public static int learning_days=0x7f100112;

    public static int learning_plan=0x7f100113;

    public static int lemma=0x7f100114;

    public static int lemma_exchange=0x7f100115;

    public static int level=0x7f100116;

    public static int library_updata_inform=0x7f100117;

    public static int life_words=0x7f100118;

    public static int list_had_finish=0x7f100119;

    public static int list_of_plans=0x7f10011a;

    public static int loading=0x7f10011b;

    public static int logout=0x7f10011c;

    public static int logout_confirm=0x7f10011d;

    public static int main_days_insisted=0x7f10011e;

    public static int massive_word_book=0x7f10011f;

    public static int mastered=0x7f100120;

    /**
     * The material_ run (0x121 to 0x12f) sorts before "memorize_word_pic" because 'a' is lower
     * than 'e' in the second letter.
     */
    public static int material_clock_display_divider=0x7f100121;

    public static int material_clock_toggle_content_description=0x7f100122;

    public static int material_hour_selection=0x7f100123;

    public static int material_hour_suffix=0x7f100124;

    public static int material_minute_selection=0x7f100125;

    public static int material_minute_suffix=0x7f100126;

    public static int material_slider_range_end=0x7f100127;

    public static int material_slider_range_start=0x7f100128;

    public static int material_timepicker_am=0x7f100129;

    public static int material_timepicker_clock_mode_description=0x7f10012a;

    public static int material_timepicker_hour=0x7f10012b;

    public static int material_timepicker_minute=0x7f10012c;

    public static int material_timepicker_pm=0x7f10012d;

    public static int material_timepicker_select_time=0x7f10012e;

    public static int material_timepicker_text_input_mode_description=0x7f10012f;

    public static int memorize_word_pic=0x7f100130;

    public static int memorized_method=0x7f100131;

    public static int method_introduce=0x7f100132;

    public static int middle=0x7f100133;

    public static int minute=0x7f100134;

    public static int money=0x7f100135;

    public static int more_cognate=0x7f100136;

    public static int more_combination=0x7f100137;

    public static int more_derive=0x7f100138;

    /**
     * The mtrl_ run starts after "more_derive" because in the second letter 'o' (0x6f) is lower
     * than 't' (0x74). It continues unbroken to 0x15b.
     */
    public static int mtrl_badge_numberless_content_description=0x7f100139;

    public static int mtrl_chip_close_icon_content_description=0x7f10013a;

    public static int mtrl_exceed_max_badge_number_content_description=0x7f10013b;

    public static int mtrl_exceed_max_badge_number_suffix=0x7f10013c;

    public static int mtrl_picker_a11y_next_month=0x7f10013d;

    public static int mtrl_picker_a11y_prev_month=0x7f10013e;

    public static int mtrl_picker_announce_current_selection=0x7f10013f;

    public static int mtrl_picker_cancel=0x7f100140;

    public static int mtrl_picker_confirm=0x7f100141;

    public static int mtrl_picker_date_header_selected=0x7f100142;

    public static int mtrl_picker_date_header_title=0x7f100143;

    public static int mtrl_picker_date_header_unselected=0x7f100144;

    public static int mtrl_picker_day_of_week_column_header=0x7f100145;

    public static int mtrl_picker_invalid_format=0x7f100146;

    public static int mtrl_picker_invalid_format_example=0x7f100147;

    public static int mtrl_picker_invalid_format_use=0x7f100148;

    public static int mtrl_picker_invalid_range=0x7f100149;

    public static int mtrl_picker_navigate_to_year_description=0x7f10014a;

    public static int mtrl_picker_out_of_range=0x7f10014b;

    public static int mtrl_picker_range_header_only_end_selected=0x7f10014c;

    public static int mtrl_picker_range_header_only_start_selected=0x7f10014d;

    public static int mtrl_picker_range_header_selected=0x7f10014e;

    public static int mtrl_picker_range_header_title=0x7f10014f;

    public static int mtrl_picker_range_header_unselected=0x7f100150;

    public static int mtrl_picker_save=0x7f100151;

    public static int mtrl_picker_text_input_date_hint=0x7f100152;

    public static int mtrl_picker_text_input_date_range_end_hint=0x7f100153;

    public static int mtrl_picker_text_input_date_range_start_hint=0x7f100154;

    public static int mtrl_picker_text_input_day_abbr=0x7f100155;

    public static int mtrl_picker_text_input_month_abbr=0x7f100156;

    public static int mtrl_picker_text_input_year_abbr=0x7f100157;

    public static int mtrl_picker_toggle_to_calendar_input_mode=0x7f100158;

    public static int mtrl_picker_toggle_to_day_selection=0x7f100159;

    public static int mtrl_picker_toggle_to_text_input_mode=0x7f10015a;

    public static int mtrl_picker_toggle_to_year_selection=0x7f10015b;

    public static int multiple_test_methods=0x7f10015c;

    public static int my_book=0x7f10015d;

    public static int native_show=0x7f10015e;

    public static int nav_app_bar_navigate_up_description=0x7f10015f;

    public static int nav_app_bar_open_drawer_description=0x7f100160;

    public static int netword_failure=0x7f100161;

    public static int new_words=0x7f100162;

    public static int next=0x7f100163;

    public static int next_day_msg=0x7f100164;

    public static int next_day_word=0x7f100165;

    public static int next_exercises=0x7f100166;

    public static int no=0x7f100167;

    public static int no_article=0x7f100168;

    public static int no_audio_exercises=0x7f100169;

    public static int no_enough_money=0x7f10016a;

    public static int no_show_translation=0x7f10016b;

    public static int not_set=0x7f10016c;

    public static int notice=0x7f10016d;

    public static int notification_grant=0x7f10016e;

    public static int now_ignore_count=0x7f10016f;

    public static int num_word=0x7f100170;

    public static int obsidian=0x7f100171;

    public static int once=0x7f100172;

    public static int ongoning_notify=0x7f100173;

    public static int order_by_letter=0x7f100174;

    public static int order_by_name=0x7f100175;

    public static int order_by_random=0x7f100176;

    public static int order_by_time=0x7f100177;

    public static int order_by_time_reveser=0x7f100178;

    public static int order_random=0x7f100179;

    public static int paraphrase=0x7f10017a;

    public static int partner_floating_window=0x7f10017b;

    public static int password=0x7f10017c;

    public static int password_toggle_content_description=0x7f10017d;

    public static int past_participle=0x7f10017e;

    public static int past_tense=0x7f10017f;

    public static int path_password_eye=0x7f100180;

    public static int path_password_eye_mask_strike_through=0x7f100181;

    public static int path_password_eye_mask_visible=0x7f100182;

    public static int path_password_strike_through=0x7f100183;

    public static int pearl=0x7f100184;

    public static int phonics=0x7f100185;

    public static int phrase=0x7f100186;

    public static int plan_detail=0x7f100187;

    public static int plan_finish=0x7f100188;

    public static int plan_list=0x7f100189;

    public static int play=0x7f10018a;

    public static int play_list=0x7f10018b;

    public static int play_record=0x7f10018c;

    public static int play_times=0x7f10018d;

    public static int plural_noun=0x7f10018e;

    public static int practical_tutorial=0x7f10018f;

    public static int pref_privacy_policy=0x7f100190;

    public static int pref_terms_of_service=0x7f100191;

    public static int preference_copied=0x7f100192;

    public static int prefix=0x7f100193;

    public static int preparing=0x7f100194;

    public static int present_participle=0x7f100195;

    /**
     * "prime_continue" precedes "prime_continue1" under the shorter-prefix-first rule, giving them
     * consecutive values 0x197 and 0x198.
     */
    public static int prime_button=0x7f100196;

    public static int prime_continue=0x7f100197;

    public static int prime_continue1=0x7f100198;

    public static int prime_fail_msg=0x7f100199;

    /**
     * The upper-case 'F' (0x46) sorts below 'm' (0x6d), so "prime_per_Forever" comes before
     * "prime_per_month" and "prime_per_year". Case is not folded when ordering.
     */
    public static int prime_per_Forever=0x7f10019a;

    public static int prime_per_month=0x7f10019b;

    public static int prime_per_year=0x7f10019c;

    public static int prime_subscription_hint=0x7f10019d;

    public static int prime_tip=0x7f10019e;

    public static int prime_user=0x7f10019f;

    public static int prime_user_no_prime=0x7f1001a0;

    public static int privacy=0x7f1001a1;

    public static int privacy_policy=0x7f1001a2;

    public static int pronounce=0x7f1001a3;

    public static int pronunciation=0x7f1001a4;

    public static int pronunciation_option=0x7f1001a5;

    public static int pronunciation_spell=0x7f1001a6;

    public static int quit=0x7f1001a7;

    public static int quote=0x7f1001a8;

    public static int quote_replace_time=0x7f1001a9;

    public static int quote_widget=0x7f1001aa;

    public static int rank=0x7f1001ab;

    public static int rate_five_star=0x7f1001ac;

    public static int rate_five_star_user=0x7f1001ad;

    public static int read_step_one=0x7f1001ae;

    public static int read_step_three=0x7f1001af;

    public static int read_step_two=0x7f1001b0;

    public static int reason_four=0x7f1001b1;

    public static int reason_one=0x7f1001b2;

    public static int reason_three=0x7f1001b3;

    public static int reason_two=0x7f1001b4;

    public static int record=0x7f1001b5;

    public static int remind_base=0x7f1001b6;

    public static int reminder=0x7f1001b7;

    public static int reminder_info=0x7f1001b8;

    public static int remove_plan=0x7f1001b9;

    public static int remove_study_plan=0x7f1001ba;

    public static int report_error=0x7f1001bb;

    public static int resouce_loading=0x7f1001bc;

    public static int restart_to_font=0x7f1001bd;

    public static int review_mode_introduce=0x7f1001be;

    public static int review_notification_channel=0x7f1001bf;

    public static int review_old=0x7f1001c0;

    public static int review_once=0x7f1001c1;

    public static int review_words=0x7f1001c2;

    public static int root=0x7f1001c3;

    public static int root_affixes=0x7f1001c4;

    public static int root_derivative=0x7f1001c5;

    public static int ruby=0x7f1001c6;

    public static int rule_gain_coins=0x7f1001c7;

    public static int rule_gain_exp=0x7f1001c8;

    public static int rule_tips=0x7f1001c9;

    public static int run_background_grant=0x7f1001ca;

    public static int sapphire=0x7f1001cb;

    public static int save=0x7f1001cc;

    public static int schoolmate=0x7f1001cd;

    public static int schoolmate_store=0x7f1001ce;

    public static int scroll_up=0x7f1001cf;

    public static int search_menu_title=0x7f1001d0;

    public static int second_time_failure=0x7f1001d1;

    public static int select_word_inform=0x7f1001d2;

    public static int self_practice_title=0x7f1001d3;

    public static int sentence=0x7f1001d4;

    public static int sentence_ky=0x7f1001d5;

    public static int sentences=0x7f1001d6;

    public static int set_interval=0x7f1001d7;

    public static int set_interval_ex=0x7f1001d8;

    public static int set_size=0x7f1001d9;

    public static int set_size_ex=0x7f1001da;

    public static int setting=0x7f1001db;

    public static int share=0x7f1001dc;

    public static int show_definition=0x7f1001dd;

    public static int show_word=0x7f1001de;

    public static int show_word_translation=0x7f1001df;

    public static int silver=0x7f1001e0;

    public static int skip=0x7f1001e1;

    public static int slide_down_open=0x7f1001e2;

    public static int slow=0x7f1001e3;

    public static int small=0x7f1001e4;

    public static int speeddial_scrolling_view_snackbar_behavior=0x7f1001e5;

    public static int speeddial_snackbar_behavior=0x7f1001e6;

    public static int spell_success=0x7f1001e7;

    public static int spell_test=0x7f1001e8;

    public static int split_read=0x7f1001e9;

    public static int star_toast=0x7f1001ea;

    public static int stared=0x7f1001eb;

    public static int start_barrage=0x7f1001ec;

    public static int start_dictation=0x7f1001ed;

    public static int start_record=0x7f1001ee;

    public static int start_to_learn=0x7f1001ef;

    public static int statistic=0x7f1001f0;

    public static int stats=0x7f1001f1;

    public static int status_bar_notification_info_overflow=0x7f1001f2;

    public static int step_four=0x7f1001f3;

    public static int step_one=0x7f1001f4;

    public static int step_three=0x7f1001f5;

    public static int step_two=0x7f1001f6;

    public static int sticky_on_top=0x7f1001f7;

    public static int stop_barrage=0x7f1001f8;

    public static int stop_list=0x7f1001f9;

    public static int study_mode_one=0x7f1001fa;

    public static int study_mode_three=0x7f1001fb;

    public static int study_mode_two=0x7f1001fc;

    public static int submit=0x7f1001fd;

    public static int suffix=0x7f1001fe;

    public static int summary_collapsed_preference_list=0x7f1001ff;

    public static int superlative_adjective=0x7f100200;

    public static int switch_book=0x7f100201;

    public static int switch_carton=0x7f100202;

    public static int switch_language=0x7f100203;

    public static int switch_plan_book_msg=0x7f100204;

    public static int synonyms=0x7f100205;

    public static int system=0x7f100206;

    public static int table_tip=0x7f100207;

    public static int teams_service_header=0x7f100208;

    public static int term_agree=0x7f100209;

    public static int term_exit=0x7f10020a;

    public static int terms_of_service=0x7f10020b;

    public static int test_again=0x7f10020c;

    public static int third_person_singular=0x7f10020d;

    /**
     * Digits sort before letters, so "time_alert_12" precedes "time_alert_message" because '1'
     * (0x31) is lower than 'm'.
     */
    public static int time_alert_12=0x7f10020e;

    public static int time_alert_message=0x7f10020f;

    public static int tips=0x7f100210;

    public static int tips_alllist=0x7f100211;

    public static int to_learn=0x7f100212;

    public static int to_review=0x7f100213;

    public static int today=0x7f100214;

    public static int today_learn=0x7f100215;

    public static int today_new_word_finish=0x7f100216;

    public static int today_plan=0x7f100217;

    public static int today_review=0x7f100218;

    public static int today_word_list=0x7f100219;

    public static int topic=0x7f10021a;

    public static int total=0x7f10021b;

    public static int total_learning_plan=0x7f10021c;

    public static int total_plan=0x7f10021d;

    public static int total_words=0x7f10021e;

    public static int twice=0x7f10021f;

    public static int type=0x7f100220;

    public static int type_choice=0x7f100221;

    public static int type_images=0x7f100222;

    public static int type_listener=0x7f100223;

    public static int type_paraphrase=0x7f100224;

    public static int type_sentences=0x7f100225;

    public static int type_spell=0x7f100226;

    public static int type_test=0x7f100227;

    public static int type_writing=0x7f100228;

    public static int unfamiliar=0x7f100229;

    public static int update_new_my_book=0x7f10022a;

    public static int upgrade=0x7f10022b;

    public static int upgrade_reward_toast=0x7f10022c;

    public static int upgrade_text=0x7f10022d;

    public static int using=0x7f10022e;

    /**
     * "v7_preference_off" sorts ahead of "version" because '7' (0x37) is lower than 'e' (0x65). It
     * follows "using" because 'u' is lower than 'v'.
     */
    public static int v7_preference_off=0x7f10022f;

    public static int v7_preference_on=0x7f100230;

    public static int version=0x7f100231;

    public static int view_list=0x7f100232;

    public static int view_tips=0x7f100233;

    public static int welcome=0x7f100234;

    public static int what_is_curve=0x7f100235;

    public static int widget=0x7f100236;

    public static int wifi_transfer=0x7f100237;

    public static int word_book_toast=0x7f100238;

    public static int word_book_training=0x7f100239;

    public static int word_detail=0x7f10023a;

    public static int word_detection=0x7f10023b;

    public static int word_for_generate=0x7f10023c;

    public static int word_frequency=0x7f10023d;

    public static int word_has_been_mastered=0x7f10023e;

    public static int word_has_been_unstar=0x7f10023f;

    public static int word_interval=0x7f100240;

    public static int word_interval_ex=0x7f100241;

    public static int word_list=0x7f100242;

    /**
     * "word_list" (0x242) immediately precedes "word_list_count" (0x243) under the
     * shorter-prefix-first rule.
     */
    public static int word_list_count=0x7f100243;

    public static int word_mind=0x7f100244;

    public static int word_order=0x7f100245;

    public static int word_pronunciation=0x7f100246;

    public static int word_transfor=0x7f100247;

    /**
     * "wordbook_download_msg" sorts after every word_ name because the names first differ at the
     * fifth character, where '_' is lower than 'b'.
     */
    public static int wordbook_download_msg=0x7f100248;

    public static int wordmenorized_by_cognate=0x7f100249;

    /**
     * "words" comes after "wordmenorized_by_cognate" because 's' is higher than 'm'. It is
     * followed by the other words_ names, since a bare prefix sorts first.
     */
    public static int words=0x7f10024a;

    public static int words_mission=0x7f10024b;

    public static int words_similar=0x7f10024c;

    public static int words_widget=0x7f10024d;

    public static int words_with_combination=0x7f10024e;

    /**
     * "workbooks" follows all the word and words names because the fourth letters differ, with 'd'
     * lower than 'k'.
     */
    public static int workbooks=0x7f10024f;

    public static int wrong_dictation=0x7f100250;

    public static int wrong_word_review=0x7f100251;

    public static int wrong_word_set=0x7f100252;

    /**
     * This is the last and highest entry. 0x253 is 595, so the table holds 596 fields, covering
     * positions 0 through 595. The decimal value is 2131755008 + 595 = 2131755603. Any new name
     * placed earlier in the order would need every value after it raised by one to keep the
     * sequence dense and sorted.
     */
    public static int yes=0x7f100253;

    /**
     * With the only constructor private and no factory present, no instance is ever created. The
     * fields are reachable only through the class itself.
     */
    private R$string() {
  }
}
