/*
 * Maps each drawable name to a fixed int identifier that the program passes to Android resource
 * calls. It has no methods and needs no call order: callers read a static field and hand its value
 * on, and nothing in the class reads its own fields. All 634 values share the upper half 0x7f07.
 * The lower half rises by exactly one from field to field, from 0x0007 to 0x0280, following the
 * ASCII order of the field names. That order, not any number inside a name, fixes each value.
 */
package learn.english.words;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated, and
 * every use goes through a static field. The fields are not final, so Java does not treat them as
 * constant expressions. They cannot serve as switch case labels, so matching on them needs if/else
 * chains. Each read is a runtime field access, so callers always see the current value rather than
 * a copy inlined at their own compile time.
 */
public final class R$drawable {
  /**
   * Smallest value in the class. Every later field adds one, so a field's value is 0x7f070007 plus
   * its zero-based position in declaration order. For example, the next field,
   * abc_action_bar_item_background_material, is 0x7f070007 + 1 = 0x7f070008. The last field,
   * zxl_torch_selector, at position 633, is 0x7f070007 + 0x279 = 0x7f070280.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f070007;

  public static int abc_action_bar_item_background_material = 0x7f070008;

  public static int abc_btn_borderless_material = 0x7f070009;

  public static int abc_btn_check_material = 0x7f07000a;

  public static int abc_btn_check_material_anim = 0x7f07000b;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

  public static int abc_btn_colored_material = 0x7f07000e;

  public static int abc_btn_default_mtrl_shape = 0x7f07000f;

  public static int abc_btn_radio_material = 0x7f070010;

  public static int abc_btn_radio_material_anim = 0x7f070011;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

  /**
   * The digit runs at the end of this name and the next (00001, 00012) do not drive the values.
   * The two fields still get neighbouring values, 0x7f070014 and 0x7f070015, because only their
   * place in name order counts.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

  public static int abc_cab_background_internal_bg = 0x7f070016;

  public static int abc_cab_background_top_material = 0x7f070017;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f070018;

  public static int abc_control_background_material = 0x7f070019;

  public static int abc_dialog_material_background = 0x7f07001a;

  public static int abc_edit_text_material = 0x7f07001b;

  public static int abc_ic_ab_back_material = 0x7f07001c;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;

  public static int abc_ic_clear_material = 0x7f07001e;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;

  public static int abc_ic_go_search_api_material = 0x7f070020;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;

  public static int abc_ic_menu_overflow_material = 0x7f070023;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070026;

  public static int abc_ic_search_api_material = 0x7f070027;

  public static int abc_ic_voice_search_api_material = 0x7f070028;

  public static int abc_item_background_holo_dark = 0x7f070029;

  public static int abc_item_background_holo_light = 0x7f07002a;

  public static int abc_list_divider_material = 0x7f07002b;

  public static int abc_list_divider_mtrl_alpha = 0x7f07002c;

  public static int abc_list_focused_holo = 0x7f07002d;

  public static int abc_list_longpressed_holo = 0x7f07002e;

  public static int abc_list_pressed_holo_dark = 0x7f07002f;

  public static int abc_list_pressed_holo_light = 0x7f070030;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f070031;

  public static int abc_list_selector_background_transition_holo_light = 0x7f070032;

  public static int abc_list_selector_disabled_holo_dark = 0x7f070033;

  public static int abc_list_selector_disabled_holo_light = 0x7f070034;

  public static int abc_list_selector_holo_dark = 0x7f070035;

  public static int abc_list_selector_holo_light = 0x7f070036;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070037;

  public static int abc_popup_background_mtrl_mult = 0x7f070038;

  public static int abc_ratingbar_indicator_material = 0x7f070039;

  public static int abc_ratingbar_material = 0x7f07003a;

  public static int abc_ratingbar_small_material = 0x7f07003b;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07003c;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003d;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003e;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f07003f;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f070040;

  public static int abc_seekbar_thumb_material = 0x7f070041;

  public static int abc_seekbar_tick_mark_material = 0x7f070042;

  public static int abc_seekbar_track_material = 0x7f070043;

  public static int abc_spinner_mtrl_am_alpha = 0x7f070044;

  public static int abc_spinner_textfield_background_material = 0x7f070045;

  public static int abc_star_black_48dp = 0x7f070046;

  public static int abc_star_half_black_48dp = 0x7f070047;

  public static int abc_switch_thumb_material = 0x7f070048;

  public static int abc_switch_track_mtrl_alpha = 0x7f070049;

  public static int abc_tab_indicator_material = 0x7f07004a;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f07004b;

  public static int abc_text_cursor_material = 0x7f07004c;

  public static int abc_text_select_handle_left_mtrl = 0x7f07004d;

  public static int abc_text_select_handle_middle_mtrl = 0x7f07004e;

  public static int abc_text_select_handle_right_mtrl = 0x7f07004f;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f070050;

  public static int abc_textfield_default_mtrl_alpha = 0x7f070051;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070053;

  public static int abc_textfield_search_material = 0x7f070054;

  /**
   * Last field with the abc_ prefix. That block covers 0x7f070007 through 0x7f070055, which is
   * 0x55 - 0x07 + 1 = 79 fields, and the next prefix, starting with alert_exp, picks up at
   * 0x7f070056.
   */
  public static int abc_vector_test = 0x7f070055;

  /**
   * The four alert_ fields take 0x7f070056 to 0x7f070059. The four animation_ fields right after
   * them take 0x7f07005a to 0x7f07005d, so a name's prefix only groups values when no other name
   * sorts between them.
   */
  public static int alert_exp = 0x7f070056;

  public static int alert_finish_today = 0x7f070057;

  public static int alert_gold_coins = 0x7f070058;

  public static int alert_good = 0x7f070059;

  public static int animation_loading = 0x7f07005a;

  public static int animation_replay_green_icon = 0x7f07005b;

  public static int animation_replay_icon = 0x7f07005c;

  public static int animation_replay_white_icon = 0x7f07005d;

  public static int avd_hide_password = 0x7f07005e;

  public static int avd_show_password = 0x7f07005f;

  /**
   * Has a separate value from bg_final_reset further down (0x7f070060 against 0x7f070072). The two
   * names hold different identifiers, so code using one never reaches the drawable behind the
   * other.
   */
  public static int background_final_reset = 0x7f070060;

  public static int bg_action_button = 0x7f070061;

  public static int bg_arrow_horizontal = 0x7f070062;

  public static int bg_audio_times = 0x7f070063;

  public static int bg_backspace = 0x7f070064;

  public static int bg_book_exercisesword = 0x7f070065;

  public static int bg_booked_exercisesword = 0x7f070066;

  public static int bg_button_selected = 0x7f070067;

  public static int bg_button_unselected = 0x7f070068;

  public static int bg_circle_progressbar = 0x7f070069;

  public static int bg_clickable = 0x7f07006a;

  public static int bg_cognate_word = 0x7f07006b;

  public static int bg_daliy_word = 0x7f07006c;

  public static int bg_delete_spell = 0x7f07006d;

  public static int bg_eage_button = 0x7f07006e;

  public static int bg_edittext_report = 0x7f07006f;

  public static int bg_except_exercisesword = 0x7f070070;

  public static int bg_exist_button = 0x7f070071;

  public static int bg_final_reset = 0x7f070072;

  public static int bg_follow_read = 0x7f070073;

  public static int bg_go_to_plan = 0x7f070074;

  public static int bg_gold_reward = 0x7f070075;

  public static int bg_guide_layout_active = 0x7f070076;

  public static int bg_guide_layout_normal = 0x7f070077;

  public static int bg_isupper = 0x7f070078;

  public static int bg_item_num = 0x7f070079;

  public static int bg_item_practice_bottom = 0x7f07007a;

  public static int bg_item_practice_top = 0x7f07007b;

  public static int bg_item_table = 0x7f07007c;

  public static int bg_item_table_green = 0x7f07007d;

  public static int bg_key_button_normal = 0x7f07007e;

  public static int bg_learn_option = 0x7f07007f;

  public static int bg_learn_true_option = 0x7f070080;

  public static int bg_loading = 0x7f070081;

  public static int bg_main_fragment = 0x7f070082;

  public static int bg_mastered_exercisesword = 0x7f070083;

  public static int bg_mode_choose = 0x7f070084;

  public static int bg_mode_done = 0x7f070085;

  public static int bg_mode_learn = 0x7f070086;

  public static int bg_mode_start_learn = 0x7f070087;

  public static int bg_moxie_check = 0x7f070088;

  public static int bg_option_text = 0x7f070089;

  public static int bg_partner_preview = 0x7f07008a;

  public static int bg_planlist = 0x7f07008b;

  public static int bg_playlist = 0x7f07008c;

  public static int bg_prime_button = 0x7f07008d;

  public static int bg_prime_msg = 0x7f07008e;

  public static int bg_radiobutton_blue = 0x7f07008f;

  public static int bg_radiobutton_green = 0x7f070090;

  public static int bg_rank_bottom = 0x7f070091;

  public static int bg_record = 0x7f070092;

  public static int bg_record_play_audio = 0x7f070093;

  public static int bg_record_play_record = 0x7f070094;

  public static int bg_record_pre = 0x7f070095;

  public static int bg_recording = 0x7f070096;

  public static int bg_replay = 0x7f070097;

  public static int bg_report_error = 0x7f070098;

  public static int bg_reward = 0x7f070099;

  public static int bg_ripple_circle_blue = 0x7f07009a;

  public static int bg_select_library_condition = 0x7f07009b;

  public static int bg_setting_corner = 0x7f07009c;

  public static int bg_show_define = 0x7f07009d;

  public static int bg_skip = 0x7f07009e;

  /**
   * The suffixed variants sort right behind their base name, so bg_start_learn, bg_start_learn_p
   * and bg_start_learn_t hold 0x7f07009f, 0x7f0700a0 and 0x7f0700a1. bg_start_review and
   * bg_start_review_p follow at 0x7f0700a2 and 0x7f0700a3.
   */
  public static int bg_start_learn = 0x7f07009f;

  public static int bg_start_learn_p = 0x7f0700a0;

  public static int bg_start_learn_t = 0x7f0700a1;

  public static int bg_start_review = 0x7f0700a2;

  public static int bg_start_review_p = 0x7f0700a3;

  public static int bg_store_buy = 0x7f0700a4;

  public static int bg_store_switch = 0x7f0700a5;

  public static int bg_subscribe_button = 0x7f0700a6;

  public static int bg_top_radius = 0x7f0700a7;

  public static int bg_top_radius_blue = 0x7f0700a8;

  public static int bg_tran_error_option = 0x7f0700a9;

  public static int bg_tran_option = 0x7f0700aa;

  public static int bg_tran_true_option = 0x7f0700ab;

  public static int bg_widget = 0x7f0700ac;

  /**
   * Name order puts two-digit suffixes straight after 1. The values run bg_widget 0x7f0700ac,
   * bg_widget1 0x7f0700ad, then bg_widget10, 11 and 12 at 0x7f0700ae to 0x7f0700b0, then
   * bg_widget2 through bg_widget9 at 0x7f0700b1 to 0x7f0700b8. So bg_widget1 + 1 is bg_widget10,
   * not bg_widget2. Picking a widget by number needs an explicit table of these fields: for n from
   * 2 to 9 the value is 0x7f0700af + n, but 1 and 10 to 12 fall outside that rule.
   */
  public static int bg_widget1 = 0x7f0700ad;

  public static int bg_widget10 = 0x7f0700ae;

  public static int bg_widget11 = 0x7f0700af;

  public static int bg_widget12 = 0x7f0700b0;

  public static int bg_widget2 = 0x7f0700b1;

  public static int bg_widget3 = 0x7f0700b2;

  public static int bg_widget4 = 0x7f0700b3;

  public static int bg_widget5 = 0x7f0700b4;

  public static int bg_widget6 = 0x7f0700b5;

  public static int bg_widget7 = 0x7f0700b6;

  public static int bg_widget8 = 0x7f0700b7;

  public static int bg_widget9 = 0x7f0700b8;

  public static int bg_widget_button = 0x7f0700b9;

  public static int bg_word_jump_btn = 0x7f0700ba;

  public static int bg_wordlist = 0x7f0700bb;

  public static int btn_checkbox_checked_mtrl = 0x7f0700bc;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700bd;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0700be;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700bf;

  public static int btn_radio_off_mtrl = 0x7f0700c0;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0700c1;

  public static int btn_radio_on_mtrl = 0x7f0700c2;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0700c3;

  /**
   * All six suffixes here are single digits, so name order matches numeric order and
   * bubble_previewN equals 0x7f0700c3 + N for N from 1 to 6. For example, bubble_preview4 is
   * 0x7f0700c7. Adding a name ending in 10 would sort it right after bubble_preview1 and move
   * every later value up by one.
   */
  public static int bubble_preview1 = 0x7f0700c4;

  public static int bubble_preview2 = 0x7f0700c5;

  public static int bubble_preview3 = 0x7f0700c6;

  public static int bubble_preview4 = 0x7f0700c7;

  public static int bubble_preview5 = 0x7f0700c8;

  public static int bubble_preview6 = 0x7f0700c9;

  public static int button_green = 0x7f0700ca;

  public static int button_green_normal = 0x7f0700cb;

  public static int button_green_pressed = 0x7f0700cc;

  /**
   * First of 19 fields with the common_ prefix. This one holds 0x7f0700cd, and the other 18, all
   * starting common_google_signin_btn_, run from 0x7f0700ce to 0x7f0700df. Within them, each
   * _focused, _normal and _normal_background name sorts behind its shorter base name.
   */
  public static int common_full_open_on_phone = 0x7f0700cd;

  public static int common_google_signin_btn_icon_dark = 0x7f0700ce;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f0700cf;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f0700d0;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0700d1;

  public static int common_google_signin_btn_icon_disabled = 0x7f0700d2;

  public static int common_google_signin_btn_icon_light = 0x7f0700d3;

  public static int common_google_signin_btn_icon_light_focused = 0x7f0700d4;

  public static int common_google_signin_btn_icon_light_normal = 0x7f0700d5;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0700d6;

  public static int common_google_signin_btn_text_dark = 0x7f0700d7;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0700d8;

  public static int common_google_signin_btn_text_dark_normal = 0x7f0700d9;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0700da;

  public static int common_google_signin_btn_text_disabled = 0x7f0700db;

  public static int common_google_signin_btn_text_light = 0x7f0700dc;

  public static int common_google_signin_btn_text_light_focused = 0x7f0700dd;

  public static int common_google_signin_btn_text_light_normal = 0x7f0700de;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f0700df;

  public static int curve = 0x7f0700e0;

  public static int dash_line = 0x7f0700e1;

  public static int design_bottom_navigation_item_background = 0x7f0700e2;

  public static int design_fab_background = 0x7f0700e3;

  public static int design_ic_visibility = 0x7f0700e4;

  public static int design_ic_visibility_off = 0x7f0700e5;

  public static int design_password_eye = 0x7f0700e6;

  public static int design_snackbar_background = 0x7f0700e7;

  /**
   * The unsuffixed name sorts first, at 0x7f0700e8. dialog_box_backgroundN then holds 0x7f0700e8 +
   * N for N from 1 to 6, and dialog_box_sharp_angleN holds 0x7f0700ee + N for N from 1 to 6. For
   * example, sharp_angle1 is 0x7f0700ef, one past background6 at 0x7f0700ee.
   */
  public static int dialog_box_background = 0x7f0700e8;

  public static int dialog_box_background1 = 0x7f0700e9;

  public static int dialog_box_background2 = 0x7f0700ea;

  public static int dialog_box_background3 = 0x7f0700eb;

  public static int dialog_box_background4 = 0x7f0700ec;

  public static int dialog_box_background5 = 0x7f0700ed;

  public static int dialog_box_background6 = 0x7f0700ee;

  public static int dialog_box_sharp_angle1 = 0x7f0700ef;

  public static int dialog_box_sharp_angle2 = 0x7f0700f0;

  public static int dialog_box_sharp_angle3 = 0x7f0700f1;

  public static int dialog_box_sharp_angle4 = 0x7f0700f2;

  public static int dialog_box_sharp_angle5 = 0x7f0700f3;

  public static int dialog_box_sharp_angle6 = 0x7f0700f4;

  public static int divider_shadow_gradient_top = 0x7f0700f5;

  public static int edtitext_background = 0x7f0700f6;

  public static int ellie = 0x7f0700f7;

  public static int ellieleft = 0x7f0700f8;

  public static int elliestand = 0x7f0700f9;

  public static int elliewalk1 = 0x7f0700fa;

  public static int elliewalk2 = 0x7f0700fb;

  public static int er_check = 0x7f0700fc;

  public static int false_submit_bg = 0x7f0700fd;

  public static int fb_type_selected = 0x7f0700fe;

  public static int fb_type_unselected = 0x7f0700ff;

  public static int feedback_add_image_bg = 0x7f070100;

  public static int feedback_add_screenshot_click_bg = 0x7f070101;

  public static int feedback_btn_back = 0x7f070102;

  public static int feedback_btn_bg = 0x7f070103;

  public static int feedback_btn_bg_shape = 0x7f070104;

  public static int feedback_btn_bg_shape_blue = 0x7f070105;

  public static int feedback_btn_bg_shape_normal = 0x7f070106;

  /**
   * feedback_btn_blud (0x7f070107) and feedback_btn_blue (0x7f070108) differ by one letter, yet
   * each has its own value. A reference to one is never a reference to the other.
   */
  public static int feedback_btn_blud = 0x7f070107;

  public static int feedback_btn_blue = 0x7f070108;

  public static int feedback_btn_gray = 0x7f070109;

  public static int feedback_btn_press = 0x7f07010a;

  public static int feedback_faq = 0x7f07010b;

  public static int feedback_ic_addimg = 0x7f07010c;

  public static int feedback_icon_address = 0x7f07010d;

  public static int feedback_icon_delete = 0x7f07010e;

  public static int feedback_message_bg = 0x7f07010f;

  public static int feedback_new_message_bg = 0x7f070110;

  public static int feedback_send_btn_bg = 0x7f070111;

  public static int feedback_text_bg = 0x7f070112;

  public static int feedback_type_selector = 0x7f070113;

  /**
   * Twelve flag_ fields ordered by their two-letter suffix, from flag_ar at 0x7f070114 to flag_ru
   * at 0x7f07011f (0x11f - 0x114 + 1 = 12). Looking one up from a code string needs an explicit
   * map, because the value depends on how many other codes sort before it.
   */
  public static int flag_ar = 0x7f070114;

  public static int flag_bn = 0x7f070115;

  public static int flag_cn = 0x7f070116;

  public static int flag_de = 0x7f070117;

  public static int flag_en = 0x7f070118;

  public static int flag_es = 0x7f070119;

  public static int flag_fr = 0x7f07011a;

  public static int flag_hi = 0x7f07011b;

  public static int flag_ja = 0x7f07011c;

  public static int flag_ko = 0x7f07011d;

  public static int flag_pt = 0x7f07011e;

  public static int flag_ru = 0x7f07011f;

  public static int googleg_disabled_color_18 = 0x7f070120;

  public static int googleg_standard_color_18 = 0x7f070121;

  public static int hint_bubble_zoom = 0x7f070122;

  public static int ic_arrow_down_24dp = 0x7f070123;

  public static int ic_arrow_drop_down = 0x7f070124;

  public static int ic_arrow_right = 0x7f070125;

  public static int ic_arrow_right_black = 0x7f070126;

  public static int ic_article_history = 0x7f070127;

  public static int ic_back = 0x7f070128;

  public static int ic_backspace = 0x7f070129;

  public static int ic_baseline_add = 0x7f07012a;

  public static int ic_baseline_add_circle = 0x7f07012b;

  public static int ic_baseline_arrow_forward_24 = 0x7f07012c;

  public static int ic_baseline_book = 0x7f07012d;

  public static int ic_baseline_check = 0x7f07012e;

  public static int ic_baseline_check_blue = 0x7f07012f;

  public static int ic_baseline_close = 0x7f070130;

  public static int ic_baseline_details = 0x7f070131;

  public static int ic_baseline_emoji_objects = 0x7f070132;

  public static int ic_baseline_format_line_spacing = 0x7f070133;

  public static int ic_baseline_help = 0x7f070134;

  public static int ic_baseline_help_gray = 0x7f070135;

  public static int ic_baseline_keyboard_arrow_down = 0x7f070136;

  public static int ic_baseline_keyboard_arrow_left = 0x7f070137;

  public static int ic_baseline_keyboard_arrow_right = 0x7f070138;

  public static int ic_baseline_keyboard_arrow_up = 0x7f070139;

  public static int ic_baseline_keyboard_arrow_up_blue = 0x7f07013a;

  public static int ic_baseline_library_books = 0x7f07013b;

  public static int ic_baseline_lock = 0x7f07013c;

  public static int ic_baseline_pause_circle_filled = 0x7f07013d;

  public static int ic_baseline_play_circle_filled = 0x7f07013e;

  public static int ic_baseline_play_circle_outline = 0x7f07013f;

  public static int ic_baseline_settings = 0x7f070140;

  public static int ic_baseline_settings_colorful = 0x7f070141;

  public static int ic_baseline_skip_next = 0x7f070142;

  public static int ic_baseline_skip_previous = 0x7f070143;

  public static int ic_baseline_space_bar = 0x7f070144;

  public static int ic_baseline_star = 0x7f070145;

  public static int ic_baseline_stars = 0x7f070146;

  public static int ic_baseline_subject = 0x7f070147;

  public static int ic_baseline_subject_colorful = 0x7f070148;

  public static int ic_baseline_subtitles = 0x7f070149;

  public static int ic_baseline_thumb_up_alt = 0x7f07014a;

  public static int ic_baseline_thumb_up_white = 0x7f07014b;

  public static int ic_baseline_wifi = 0x7f07014c;

  public static int ic_book_list_point = 0x7f07014d;

  public static int ic_call_answer = 0x7f07014e;

  public static int ic_call_answer_low = 0x7f07014f;

  public static int ic_call_answer_video = 0x7f070150;

  public static int ic_call_answer_video_low = 0x7f070151;

  public static int ic_call_decline = 0x7f070152;

  public static int ic_call_decline_low = 0x7f070153;

  public static int ic_clock_black_24dp = 0x7f070154;

  public static int ic_close_white = 0x7f070155;

  public static int ic_color_select = 0x7f070156;

  public static int ic_edittext_del = 0x7f070157;

  public static int ic_exercises_correct = 0x7f070158;

  public static int ic_exercises_wrong = 0x7f070159;

  public static int ic_expand_down = 0x7f07015a;

  public static int ic_function_new = 0x7f07015b;

  public static int ic_guide_step_one = 0x7f07015c;

  public static int ic_guide_step_two = 0x7f07015d;

  public static int ic_guide_step_two_gray = 0x7f07015e;

  public static int ic_habit_calendar_choose_bg = 0x7f07015f;

  public static int ic_keyboard_black_24dp = 0x7f070160;

  public static int ic_keyboard_hide = 0x7f070161;

  /**
   * ic_launcher, ic_launcher_background and ic_launcher_foreground take three neighbouring values,
   * 0x7f070162 to 0x7f070164, because each longer name extends the one before it.
   */
  public static int ic_launcher = 0x7f070162;

  public static int ic_launcher_background = 0x7f070163;

  public static int ic_launcher_foreground = 0x7f070164;

  public static int ic_list_selector = 0x7f070165;

  /**
   * Three single-digit frames, so ic_loadingN equals 0x7f070165 + N for N from 1 to 3, and
   * ic_loading3 is 0x7f070168. The next field, ic_main_selector, follows at 0x7f070169.
   */
  public static int ic_loading1 = 0x7f070166;

  public static int ic_loading2 = 0x7f070167;

  public static int ic_loading3 = 0x7f070168;

  public static int ic_main_selector = 0x7f070169;

  public static int ic_menu_faq = 0x7f07016a;

  public static int ic_more_horiz = 0x7f07016b;

  public static int ic_mtrl_checked_circle = 0x7f07016c;

  public static int ic_mtrl_chip_checked_black = 0x7f07016d;

  public static int ic_mtrl_chip_checked_circle = 0x7f07016e;

  public static int ic_mtrl_chip_close_circle = 0x7f07016f;

  public static int ic_outline_backspace = 0x7f070170;

  /**
   * This group shows the ASCII rule at work. '_' (0x5f) sorts after the digits (0x30 to 0x39) but
   * before 'a' (0x61). So ic_play_anim is 0x7f070171, anim1 0x7f070172, anim1_white 0x7f070173,
   * anim2 0x7f070174, anim2_white 0x7f070175, then ic_play_anim_white 0x7f070176, and only after
   * it the three ic_play_anima*_green fields at 0x7f070177 to 0x7f070179.
   */
  public static int ic_play_anim = 0x7f070171;

  public static int ic_play_anim1 = 0x7f070172;

  public static int ic_play_anim1_white = 0x7f070173;

  public static int ic_play_anim2 = 0x7f070174;

  public static int ic_play_anim2_white = 0x7f070175;

  public static int ic_play_anim_white = 0x7f070176;

  public static int ic_play_anima1_green = 0x7f070177;

  public static int ic_play_anima2_green = 0x7f070178;

  public static int ic_play_anima3_green = 0x7f070179;

  public static int ic_replay_black = 0x7f07017a;

  public static int ic_replay_gray = 0x7f07017b;

  public static int ic_replay_word = 0x7f07017c;

  public static int ic_replaying_blue = 0x7f07017d;

  public static int ic_replaying_word = 0x7f07017e;

  public static int ic_scroll_arrow_up = 0x7f07017f;

  public static int ic_setting_selector = 0x7f070180;

  public static int ic_space = 0x7f070181;

  public static int ic_ture = 0x7f070182;

  public static int ic_upper = 0x7f070183;

  public static int ic_upper_white = 0x7f070184;

  public static int ic_word_exercises_corrent = 0x7f070185;

  public static int ic_word_exercises_wrong = 0x7f070186;

  public static int icon_affix = 0x7f070187;

  public static int icon_ai_article = 0x7f070188;

  /**
   * Each of the nine icon_ names with a _locked partner (amethyst, diamond, emerald, gold,
   * obsidian, pearl, ruby, sapphire, silver) sits one below that partner, since no other name
   * sorts between a base and its _locked form. For example, icon_amethyst is 0x7f070189 and
   * icon_amethyst_locked is 0x7f07018a, and icon_ruby is 0x7f0701de against 0x7f0701df.
   */
  public static int icon_amethyst = 0x7f070189;

  public static int icon_amethyst_locked = 0x7f07018a;

  public static int icon_arrow_blue = 0x7f07018b;

  public static int icon_back = 0x7f07018c;

  public static int icon_bronze = 0x7f07018d;

  public static int icon_chang_wordbook = 0x7f07018e;

  public static int icon_cognate = 0x7f07018f;

  public static int icon_cognate_word = 0x7f070190;

  public static int icon_coins = 0x7f070191;

  public static int icon_coins_reward = 0x7f070192;

  public static int icon_daily_plan = 0x7f070193;

  public static int icon_days = 0x7f070194;

  public static int icon_delete = 0x7f070195;

  public static int icon_diamond = 0x7f070196;

  public static int icon_diamond_locked = 0x7f070197;

  public static int icon_edit = 0x7f070198;

  public static int icon_emerald = 0x7f070199;

  public static int icon_emerald_locked = 0x7f07019a;

  public static int icon_ex_alert = 0x7f07019b;

  public static int icon_ex_alert_selected = 0x7f07019c;

  public static int icon_ex_check = 0x7f07019d;

  public static int icon_ex_play = 0x7f07019e;

  public static int icon_ex_playing = 0x7f07019f;

  public static int icon_except = 0x7f0701a0;

  public static int icon_exp = 0x7f0701a1;

  public static int icon_exp_gray = 0x7f0701a2;

  public static int icon_exp_plus = 0x7f0701a3;

  public static int icon_exps = 0x7f0701a4;

  public static int icon_favority = 0x7f0701a5;

  public static int icon_finalnextpage = 0x7f0701a6;

  public static int icon_go_root = 0x7f0701a7;

  public static int icon_gold = 0x7f0701a8;

  public static int icon_gold_locked = 0x7f0701a9;

  public static int icon_intopractice = 0x7f0701aa;

  public static int icon_introduce = 0x7f0701ab;

  public static int icon_last = 0x7f0701ac;

  public static int icon_last_black = 0x7f0701ad;

  public static int icon_lastpage = 0x7f0701ae;

  public static int icon_lastpage_black = 0x7f0701af;

  public static int icon_lastword = 0x7f0701b0;

  public static int icon_learn = 0x7f0701b1;

  public static int icon_learn_record = 0x7f0701b2;

  public static int icon_learned = 0x7f0701b3;

  /**
   * The level icons follow spelled-out words in alphabetical order: five 0x7f0701b4, four
   * 0x7f0701b5, none 0x7f0701b6, one 0x7f0701b7, three 0x7f0701b8, two 0x7f0701b9. So
   * icon_level_one is higher than icon_level_five, and turning a numeric level into one of these
   * needs a lookup table rather than an offset from any one field.
   */
  public static int icon_level_five = 0x7f0701b4;

  public static int icon_level_four = 0x7f0701b5;

  public static int icon_level_none = 0x7f0701b6;

  public static int icon_level_one = 0x7f0701b7;

  public static int icon_level_three = 0x7f0701b8;

  public static int icon_level_two = 0x7f0701b9;

  public static int icon_lock = 0x7f0701ba;

  public static int icon_master = 0x7f0701bb;

  public static int icon_master1 = 0x7f0701bc;

  public static int icon_master_nor = 0x7f0701bd;

  public static int icon_master_pre = 0x7f0701be;

  public static int icon_mastered = 0x7f0701bf;

  public static int icon_misremembered = 0x7f0701c0;

  public static int icon_more = 0x7f0701c1;

  public static int icon_next = 0x7f0701c2;

  public static int icon_next_black = 0x7f0701c3;

  public static int icon_nextpage = 0x7f0701c4;

  public static int icon_nextword = 0x7f0701c5;

  public static int icon_obsidian = 0x7f0701c6;

  public static int icon_obsidian_locked = 0x7f0701c7;

  public static int icon_pearl = 0x7f0701c8;

  public static int icon_pearl_locked = 0x7f0701c9;

  public static int icon_place_top = 0x7f0701ca;

  public static int icon_planlist = 0x7f0701cb;

  public static int icon_play_audio = 0x7f0701cc;

  public static int icon_play_record = 0x7f0701cd;

  public static int icon_play_word = 0x7f0701ce;

  public static int icon_play_wordlist = 0x7f0701cf;

  public static int icon_playing_wordlist = 0x7f0701d0;

  public static int icon_point_gray = 0x7f0701d1;

  public static int icon_practical = 0x7f0701d2;

  public static int icon_quote = 0x7f0701d3;

  public static int icon_record = 0x7f0701d4;

  public static int icon_recording = 0x7f0701d5;

  /**
   * The steps between these are uneven. icon_review_mode and the _white variants sort in between,
   * so icon_review_first 0x7f0701d6 to icon_review_second 0x7f0701d9 is a gap of 3, and
   * icon_review_second to icon_review_third 0x7f0701db is a gap of 2.
   */
  public static int icon_review_first = 0x7f0701d6;

  public static int icon_review_first_white = 0x7f0701d7;

  public static int icon_review_mode = 0x7f0701d8;

  public static int icon_review_second = 0x7f0701d9;

  public static int icon_review_second_white = 0x7f0701da;

  public static int icon_review_third = 0x7f0701db;

  public static int icon_review_third_white = 0x7f0701dc;

  public static int icon_round_done = 0x7f0701dd;

  public static int icon_ruby = 0x7f0701de;

  public static int icon_ruby_locked = 0x7f0701df;

  public static int icon_run = 0x7f0701e0;

  public static int icon_sapphire = 0x7f0701e1;

  public static int icon_sapphire_locked = 0x7f0701e2;

  public static int icon_search = 0x7f0701e3;

  public static int icon_section_images = 0x7f0701e4;

  public static int icon_section_paraphrase = 0x7f0701e5;

  public static int icon_section_sentences = 0x7f0701e6;

  public static int icon_section_writing = 0x7f0701e7;

  public static int icon_selftest = 0x7f0701e8;

  public static int icon_setting = 0x7f0701e9;

  public static int icon_silver = 0x7f0701ea;

  public static int icon_silver_locked = 0x7f0701eb;

  public static int icon_table_help = 0x7f0701ec;

  public static int icon_today_learn = 0x7f0701ed;

  public static int icon_today_learn1 = 0x7f0701ee;

  public static int icon_today_review = 0x7f0701ef;

  public static int icon_today_review1 = 0x7f0701f0;

  public static int icon_topic = 0x7f0701f1;

  public static int icon_total = 0x7f0701f2;

  public static int icon_uk = 0x7f0701f3;

  public static int icon_us = 0x7f0701f4;

  public static int icon_vocabulary = 0x7f0701f5;

  public static int icon_widget = 0x7f0701f6;

  public static int icon_word_mind = 0x7f0701f7;

  public static int im_cognate_word = 0x7f0701f8;

  public static int img = 0x7f0701f9;

  /**
   * Same ordering as the numbered bg_widget fields. item_color1 is 0x7f0701fa, item_color10 to 12
   * follow at 0x7f0701fb to 0x7f0701fd, and item_color2 to item_color9 take 0x7f0701fe to
   * 0x7f070205, that is 0x7f0701fc + N. item_color_default comes last at 0x7f070206, because '_'
   * sorts after every digit.
   */
  public static int item_color1 = 0x7f0701fa;

  public static int item_color10 = 0x7f0701fb;

  public static int item_color11 = 0x7f0701fc;

  public static int item_color12 = 0x7f0701fd;

  public static int item_color2 = 0x7f0701fe;

  public static int item_color3 = 0x7f0701ff;

  public static int item_color4 = 0x7f070200;

  public static int item_color5 = 0x7f070201;

  public static int item_color6 = 0x7f070202;

  public static int item_color7 = 0x7f070203;

  public static int item_color8 = 0x7f070204;

  public static int item_color9 = 0x7f070205;

  public static int item_color_default = 0x7f070206;

  public static int kid_tab_home_normal = 0x7f070207;

  public static int kid_tab_home_selected = 0x7f070208;

  public static int learn_mode_complex = 0x7f070209;

  public static int learn_mode_simple = 0x7f07020a;

  public static int learn_page_mode_def = 0x7f07020b;

  public static int learn_page_mode_selected = 0x7f07020c;

  public static int learn_page_mode_selector = 0x7f07020d;

  public static int level_progress_green = 0x7f07020e;

  public static int level_progress_org_style = 0x7f07020f;

  public static int login_background = 0x7f070210;

  public static int logo_transparent = 0x7f070211;

  public static int logo_view = 0x7f070212;

  public static int logo_white = 0x7f070213;

  public static int logo_yibei = 0x7f070214;

  public static int material_cursor_drawable = 0x7f070215;

  public static int material_ic_calendar_black_24dp = 0x7f070216;

  public static int material_ic_clear_black_24dp = 0x7f070217;

  public static int material_ic_edit_black_24dp = 0x7f070218;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f070219;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f07021a;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07021b;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f07021c;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f07021d;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f07021e;

  public static int math_search_bg = 0x7f07021f;

  /**
   * The alphabetical order one, three, two gives mode_one 0x7f070220, mode_three 0x7f070221 and
   * mode_two 0x7f070222. So mode_two is the highest of the three, not the middle one.
   */
  public static int mode_one = 0x7f070220;

  public static int mode_three = 0x7f070221;

  public static int mode_two = 0x7f070222;

  public static int mtrl_dialog_background = 0x7f070223;

  public static int mtrl_dropdown_arrow = 0x7f070224;

  public static int mtrl_ic_arrow_drop_down = 0x7f070225;

  public static int mtrl_ic_arrow_drop_up = 0x7f070226;

  public static int mtrl_ic_cancel = 0x7f070227;

  public static int mtrl_ic_error = 0x7f070228;

  public static int mtrl_popupmenu_background = 0x7f070229;

  public static int mtrl_popupmenu_background_dark = 0x7f07022a;

  public static int mtrl_tabs_default_indicator = 0x7f07022b;

  public static int navigation_empty_icon = 0x7f07022c;

  /**
   * First of 13 notification_ fields, running to notification_tile_bg at 0x7f070238 (0x238 - 0x22d
   * + 1 = 12 would leave one out, since the 13th, notify_panel_notification_icon_bg, at
   * 0x7f070239, starts with notify_ rather than notification_).
   */
  public static int notification_action_background = 0x7f07022d;

  public static int notification_bg = 0x7f07022e;

  public static int notification_bg_low = 0x7f07022f;

  public static int notification_bg_low_normal = 0x7f070230;

  public static int notification_bg_low_pressed = 0x7f070231;

  public static int notification_bg_normal = 0x7f070232;

  public static int notification_bg_normal_pressed = 0x7f070233;

  public static int notification_icon_background = 0x7f070234;

  public static int notification_oversize_large_icon_bg = 0x7f070235;

  public static int notification_template_icon_bg = 0x7f070236;

  public static int notification_template_icon_low_bg = 0x7f070237;

  public static int notification_tile_bg = 0x7f070238;

  public static int notify_panel_notification_icon_bg = 0x7f070239;

  public static int oreo = 0x7f07023a;

  public static int oreotouch = 0x7f07023b;

  public static int oreowalk1 = 0x7f07023c;

  public static int oreowalk2 = 0x7f07023d;

  public static int person_background = 0x7f07023e;

  public static int pete = 0x7f07023f;

  public static int petediving = 0x7f070240;

  public static int petesit = 0x7f070241;

  public static int petewalk1 = 0x7f070242;

  public static int petewalk2 = 0x7f070243;

  public static int play_model_audio = 0x7f070244;

  public static int playingword = 0x7f070245;

  public static int playword = 0x7f070246;

  public static int preference_list_divider_material = 0x7f070247;

  /**
   * Single-digit suffixes again, so prime_previewN equals 0x7f070247 + N for N from 1 to 5, and
   * prime_preview5 is 0x7f07024c. prime_subscript follows directly at 0x7f07024d.
   */
  public static int prime_preview1 = 0x7f070248;

  public static int prime_preview2 = 0x7f070249;

  public static int prime_preview3 = 0x7f07024a;

  public static int prime_preview4 = 0x7f07024b;

  public static int prime_preview5 = 0x7f07024c;

  public static int prime_subscript = 0x7f07024d;

  public static int process_progressbar_blue_style = 0x7f07024e;

  public static int process_progressbar_card_style = 0x7f07024f;

  /**
   * Five neighbouring values, 0x7f070250 to 0x7f070254. Plain pumpkin comes first, then pumpkineat
   * and pumpkineat_left, then pumpkinwalk1 and pumpkinwalk2, so the two walk frames differ by
   * exactly one.
   */
  public static int pumpkin = 0x7f070250;

  public static int pumpkineat = 0x7f070251;

  public static int pumpkineat_left = 0x7f070252;

  public static int pumpkinwalk1 = 0x7f070253;

  public static int pumpkinwalk2 = 0x7f070254;

  public static int radiobutton_selector_normal = 0x7f070255;

  public static int radiobutton_selectordialog = 0x7f070256;

  public static int radiobutton_selectordialog_active = 0x7f070257;

  public static int rate_bg = 0x7f070258;

  public static int rate_btn_left_bg = 0x7f070259;

  public static int rate_btn_right_bg = 0x7f07025a;

  public static int rb_normal = 0x7f07025b;

  public static int rb_selected = 0x7f07025c;

  public static int rb_selected_blue = 0x7f07025d;

  public static int ripple_background_shape = 0x7f07025e;

  public static int selector_ex_alert = 0x7f07025f;

  public static int sentence_finance = 0x7f070260;

  public static int sentence_title_bg = 0x7f070261;

  public static int shape_indicator_radius = 0x7f070262;

  public static int start_record = 0x7f070263;

  public static int stop_model_audio = 0x7f070264;

  public static int stop_record = 0x7f070265;

  /**
   * Six switch_custom_ fields, 0x7f070266 to 0x7f07026b. The thumb names (off, on, selector) all
   * sort before the track names, so thumb_off and track_off are three apart, not one.
   */
  public static int switch_custom_thumb_off = 0x7f070266;

  public static int switch_custom_thumb_on = 0x7f070267;

  public static int switch_custom_thumb_selector = 0x7f070268;

  public static int switch_custom_track_off = 0x7f070269;

  public static int switch_custom_track_on = 0x7f07026a;

  public static int switch_custom_track_selector = 0x7f07026b;

  public static int tablayout_shadow = 0x7f07026c;

  public static int table_introduce = 0x7f07026d;

  public static int test_custom_background = 0x7f07026e;

  public static int test_level_drawable = 0x7f07026f;

  public static int text_widget_button = 0x7f070270;

  public static int tiramisu = 0x7f070271;

  public static int tiramisusleep = 0x7f070272;

  public static int tiramisusleep_left = 0x7f070273;

  public static int tiramisuwalk1 = 0x7f070274;

  public static int tiramisuwalk2 = 0x7f070275;

  public static int tooltip_frame_dark = 0x7f070276;

  public static int tooltip_frame_light = 0x7f070277;

  public static int tr_check = 0x7f070278;

  public static int vertical_dash_line = 0x7f070279;

  public static int vertical_dash_line_highlight = 0x7f07027a;

  public static int welcome_enter_bg = 0x7f07027b;

  public static int word_my_library = 0x7f07027c;

  public static int wordbook_logo = 0x7f07027d;

  /**
   * The last three fields, and zxl_torch_selector at 0x7f070280 is the highest value in the class.
   * Any new name that sorts before it moves its value up by one, like every other value past the
   * insertion point.
   */
  public static int zxl_torch_off = 0x7f07027e;

  public static int zxl_torch_on = 0x7f07027f;

  public static int zxl_torch_selector = 0x7f070280;

  /**
   * Nothing outside the class can call this constructor, and nothing inside it does, so no
   * instance is ever created and the static fields are the only way in.
   */
  private R$drawable() {}
}
