/*
 * Maps 281 names to int IDs that run from 0x7f0b0000 to 0x7f0b0118 in steps of one, in
 * alphabetical order of name. Callers read a field by name to get its ID, and nothing here
 * computes or changes a value. Every value has the high half 0x7f0b, which none of the
 * neighbouring ID classes shown uses, so an ID from this class never equals one from R$menu, R$xml
 * or the others.
 */
package learn.english.words;

/**
 * Final, with only a private constructor, so the class can be neither subclassed nor instantiated
 * and serves purely as a namespace for its static fields.
 */
public final class R$layout {
  /**
   * The fields are public static but not final, so they are not compile-time constants: javac does
   * not inline them, they cannot serve as case labels in a switch, and each read goes to this
   * class at run time. The first field takes the base 0x7f0b0000 and each later field adds one, so
   * the low half of a value is the field's zero-based position; this one is position 0.
   */
  public static int abc_action_bar_title_item = 0x7f0b0000;

  public static int abc_action_bar_up_container = 0x7f0b0001;

  public static int abc_action_menu_item_layout = 0x7f0b0002;

  public static int abc_action_menu_layout = 0x7f0b0003;

  public static int abc_action_mode_bar = 0x7f0b0004;

  public static int abc_action_mode_close_item_material = 0x7f0b0005;

  public static int abc_activity_chooser_view = 0x7f0b0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0b0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;

  public static int abc_alert_dialog_material = 0x7f0b0009;

  public static int abc_alert_dialog_title_material = 0x7f0b000a;

  public static int abc_cascading_menu_item_layout = 0x7f0b000b;

  public static int abc_dialog_title_material = 0x7f0b000c;

  public static int abc_expanded_menu_layout = 0x7f0b000d;

  public static int abc_list_menu_item_checkbox = 0x7f0b000e;

  public static int abc_list_menu_item_icon = 0x7f0b000f;

  public static int abc_list_menu_item_layout = 0x7f0b0010;

  public static int abc_list_menu_item_radio = 0x7f0b0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0b0012;

  public static int abc_popup_menu_item_layout = 0x7f0b0013;

  public static int abc_screen_content_include = 0x7f0b0014;

  public static int abc_screen_simple = 0x7f0b0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;

  public static int abc_screen_toolbar = 0x7f0b0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;

  public static int abc_search_view = 0x7f0b0019;

  public static int abc_select_dialog_material = 0x7f0b001a;

  public static int abc_tooltip = 0x7f0b001b;

  /**
   * The activity_ group opens at 0x7f0b001c, position 28, directly after the 28 abc_ entries at
   * positions 0 to 27.
   */
  public static int activity_about = 0x7f0b001c;

  public static int activity_account = 0x7f0b001d;

  public static int activity_ai_article = 0x7f0b001e;

  public static int activity_audioplayer = 0x7f0b001f;

  public static int activity_barrage = 0x7f0b0020;

  public static int activity_clock = 0x7f0b0021;

  public static int activity_cognate_word_memorized = 0x7f0b0022;

  public static int activity_common_sentence = 0x7f0b0023;

  public static int activity_dailyplanwords = 0x7f0b0024;

  public static int activity_dailysetting = 0x7f0b0025;

  public static int activity_dictation_test = 0x7f0b0026;

  public static int activity_exercises = 0x7f0b0027;

  public static int activity_fontsize = 0x7f0b0028;

  public static int activity_guide = 0x7f0b0029;

  public static int activity_introduce = 0x7f0b002a;

  public static int activity_learn = 0x7f0b002b;

  public static int activity_login = 0x7f0b002c;

  /**
   * Worked example of the numbering: 0x7f0b002d minus the base 0x7f0b0000 is 0x2d, which is 45, so
   * activity_main is the 46th field in the list.
   */
  public static int activity_main = 0x7f0b002d;

  public static int activity_mylibrary = 0x7f0b002e;

  public static int activity_only_exercises = 0x7f0b002f;

  public static int activity_partner_bubble_store = 0x7f0b0030;

  public static int activity_partner_store = 0x7f0b0031;

  public static int activity_practice = 0x7f0b0032;

  public static int activity_prime_pro = 0x7f0b0033;

  public static int activity_privacy_policy = 0x7f0b0034;

  public static int activity_quote = 0x7f0b0035;

  public static int activity_rate_star = 0x7f0b0036;

  public static int activity_reminder = 0x7f0b0037;

  public static int activity_reward = 0x7f0b0038;

  public static int activity_root_word = 0x7f0b0039;

  public static int activity_search = 0x7f0b003a;

  public static int activity_select_library = 0x7f0b003b;

  public static int activity_selectlanguage = 0x7f0b003c;

  public static int activity_selectwords = 0x7f0b003d;

  public static int activity_store = 0x7f0b003e;

  public static int activity_test_type = 0x7f0b003f;

  public static int activity_vocabularylist = 0x7f0b0040;

  public static int activity_widget = 0x7f0b0041;

  public static int activity_word_list = 0x7f0b0042;

  public static int activity_word_mind = 0x7f0b0043;

  public static int activity_wordplansetting = 0x7f0b0044;

  /**
   * Names sort character by character rather than by word, so apps_welcome_terms_layout comes
   * after every activity_ name because 'p' follows 'c', and it takes the next value, 0x7f0b0045.
   */
  public static int apps_welcome_terms_layout = 0x7f0b0045;

  public static int base_compat_activity = 0x7f0b0046;

  public static int bottom_sheet_dialog_with_bottom = 0x7f0b0047;

  public static int custom_dialog = 0x7f0b0048;

  /**
   * The design_ entries fill 0x7f0b0049 to 0x7f0b0057, fifteen consecutive values at positions 73
   * to 87.
   */
  public static int design_bottom_navigation_item = 0x7f0b0049;

  public static int design_bottom_sheet_dialog = 0x7f0b004a;

  public static int design_layout_snackbar = 0x7f0b004b;

  public static int design_layout_snackbar_include = 0x7f0b004c;

  public static int design_layout_tab_icon = 0x7f0b004d;

  public static int design_layout_tab_text = 0x7f0b004e;

  public static int design_menu_item_action_area = 0x7f0b004f;

  public static int design_navigation_item = 0x7f0b0050;

  public static int design_navigation_item_header = 0x7f0b0051;

  public static int design_navigation_item_separator = 0x7f0b0052;

  public static int design_navigation_item_subheader = 0x7f0b0053;

  public static int design_navigation_menu = 0x7f0b0054;

  public static int design_navigation_menu_item = 0x7f0b0055;

  public static int design_text_input_end_icon = 0x7f0b0056;

  public static int design_text_input_start_icon = 0x7f0b0057;

  /**
   * The dialog_ entries run from 0x7f0b0058 to 0x7f0b0068, seventeen values. dialog_select and
   * dialog_selection are separate names with separate IDs, 0x65 and 0x66, and the shorter name
   * sorts first.
   */
  public static int dialog_audio_bottom = 0x7f0b0058;

  public static int dialog_bottom = 0x7f0b0059;

  public static int dialog_curve = 0x7f0b005a;

  public static int dialog_diy_alert = 0x7f0b005b;

  public static int dialog_download = 0x7f0b005c;

  public static int dialog_intodictation = 0x7f0b005d;

  public static int dialog_learn_page_mode_bottom = 0x7f0b005e;

  public static int dialog_message = 0x7f0b005f;

  public static int dialog_product = 0x7f0b0060;

  public static int dialog_record = 0x7f0b0061;

  public static int dialog_report = 0x7f0b0062;

  public static int dialog_reward = 0x7f0b0063;

  public static int dialog_rule = 0x7f0b0064;

  public static int dialog_select = 0x7f0b0065;

  public static int dialog_selection = 0x7f0b0066;

  public static int dialog_setting_bottom = 0x7f0b0067;

  public static int dialog_upgrade_inform = 0x7f0b0068;

  public static int enhance_tab_layout = 0x7f0b0069;

  public static int expand_button = 0x7f0b006a;

  /**
   * The feedback_ group holds four IDs, 0x7f0b006b to 0x7f0b006e. Eight fragment_ IDs follow it,
   * up to 0x7f0b0076.
   */
  public static int feedback_activity_main = 0x7f0b006b;

  public static int feedback_faq_view = 0x7f0b006c;

  public static int feedback_item_message_client = 0x7f0b006d;

  public static int feedback_item_message_server = 0x7f0b006e;

  public static int fragment_guide = 0x7f0b006f;

  public static int fragment_main = 0x7f0b0070;

  public static int fragment_quote_list = 0x7f0b0071;

  public static int fragment_setting = 0x7f0b0072;

  public static int fragment_statistic = 0x7f0b0073;

  public static int fragment_table = 0x7f0b0074;

  public static int fragment_word = 0x7f0b0075;

  public static int fragment_word_exercises = 0x7f0b0076;

  public static int help_view = 0x7f0b0077;

  public static int image_frame = 0x7f0b0078;

  public static int ime_base_split_test_activity = 0x7f0b0079;

  public static int ime_secondary_split_test_activity = 0x7f0b007a;

  /**
   * item_ is the largest group here: it runs from 0x7f0b007b to 0x7f0b009e, 36 values at positions
   * 123 to 158.
   */
  public static int item_account = 0x7f0b007b;

  public static int item_all_words = 0x7f0b007c;

  public static int item_all_words_header = 0x7f0b007d;

  public static int item_article_list = 0x7f0b007e;

  public static int item_article_words = 0x7f0b007f;

  public static int item_article_words_all = 0x7f0b0080;

  public static int item_booklist = 0x7f0b0081;

  public static int item_exercises = 0x7f0b0082;

  public static int item_guide_words = 0x7f0b0083;

  public static int item_ignorelist = 0x7f0b0084;

  public static int item_in_leanring_plan = 0x7f0b0085;

  public static int item_language = 0x7f0b0086;

  public static int item_list_word = 0x7f0b0087;

  public static int item_loading = 0x7f0b0088;

  public static int item_month_layout = 0x7f0b0089;

  public static int item_planlist = 0x7f0b008a;

  public static int item_product = 0x7f0b008b;

  public static int item_product_bubble = 0x7f0b008c;

  public static int item_product_setting = 0x7f0b008d;

  public static int item_quote = 0x7f0b008e;

  public static int item_root = 0x7f0b008f;

  public static int item_study_plan = 0x7f0b0090;

  public static int item_table_content = 0x7f0b0091;

  public static int item_table_learn = 0x7f0b0092;

  public static int item_table_review_before = 0x7f0b0093;

  public static int item_table_review_today = 0x7f0b0094;

  /**
   * Within the six item_table_ names the same rule holds, so item_table_toolbar at 0x95 sits just
   * before item_table_toolbar_larger at 0x96. A name that is a prefix of another always sorts
   * ahead of it.
   */
  public static int item_table_toolbar = 0x7f0b0095;

  public static int item_table_toolbar_larger = 0x7f0b0096;

  public static int item_topic = 0x7f0b0097;

  public static int item_type = 0x7f0b0098;

  public static int item_type_section = 0x7f0b0099;

  public static int item_vertical_table_toolbar = 0x7f0b009a;

  public static int item_vocabulary = 0x7f0b009b;

  public static int item_widget_background = 0x7f0b009c;

  public static int item_words = 0x7f0b009d;

  public static int item_wrong_word = 0x7f0b009e;

  /**
   * The layout_ entries take 0x7f0b009f to 0x7f0b00b5, 23 values. layout_fragmentwordlist comes
   * after layout_fragment_wrong_word because '_' sorts before 'w'.
   */
  public static int layout_alertdialog = 0x7f0b009f;

  public static int layout_bottom_word = 0x7f0b00a0;

  public static int layout_cognate = 0x7f0b00a1;

  public static int layout_dialog_table = 0x7f0b00a2;

  public static int layout_dictation = 0x7f0b00a3;

  public static int layout_edit = 0x7f0b00a4;

  public static int layout_expand_word = 0x7f0b00a5;

  public static int layout_fragment_all_word_list = 0x7f0b00a6;

  public static int layout_fragment_wrong_word = 0x7f0b00a7;

  public static int layout_fragmentwordlist = 0x7f0b00a8;

  public static int layout_grade = 0x7f0b00a9;

  public static int layout_guide_master = 0x7f0b00aa;

  public static int layout_item_select = 0x7f0b00ab;

  public static int layout_loading = 0x7f0b00ac;

  public static int layout_menu_order = 0x7f0b00ad;

  public static int layout_partner_store = 0x7f0b00ae;

  public static int layout_partner_view_preview = 0x7f0b00af;

  public static int layout_select_library = 0x7f0b00b0;

  public static int layout_titlebar = 0x7f0b00b1;

  public static int layout_word_list = 0x7f0b00b2;

  public static int layout_word_state_one = 0x7f0b00b3;

  public static int layout_word_state_two = 0x7f0b00b4;

  public static int layout_wordbubble = 0x7f0b00b5;

  /**
   * material_ spans 0x7f0b00b6 to 0x7f0b00c3 (14 values). mtrl_ carries straight on from
   * 0x7f0b00c4 to 0x7f0b00df (28 values), with no gap between the two groups.
   */
  public static int material_chip_input_combo = 0x7f0b00b6;

  public static int material_clock_display = 0x7f0b00b7;

  public static int material_clock_display_divider = 0x7f0b00b8;

  public static int material_clock_period_toggle = 0x7f0b00b9;

  public static int material_clock_period_toggle_land = 0x7f0b00ba;

  public static int material_clockface_textview = 0x7f0b00bb;

  public static int material_clockface_view = 0x7f0b00bc;

  public static int material_radial_view_group = 0x7f0b00bd;

  public static int material_textinput_timepicker = 0x7f0b00be;

  public static int material_time_chip = 0x7f0b00bf;

  public static int material_time_input = 0x7f0b00c0;

  public static int material_timepicker = 0x7f0b00c1;

  public static int material_timepicker_dialog = 0x7f0b00c2;

  public static int material_timepicker_textinput_display = 0x7f0b00c3;

  public static int mtrl_alert_dialog = 0x7f0b00c4;

  public static int mtrl_alert_dialog_actions = 0x7f0b00c5;

  public static int mtrl_alert_dialog_title = 0x7f0b00c6;

  public static int mtrl_alert_select_dialog_item = 0x7f0b00c7;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0b00c8;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b00c9;

  public static int mtrl_calendar_day = 0x7f0b00ca;

  public static int mtrl_calendar_day_of_week = 0x7f0b00cb;

  public static int mtrl_calendar_days_of_week = 0x7f0b00cc;

  public static int mtrl_calendar_horizontal = 0x7f0b00cd;

  public static int mtrl_calendar_month = 0x7f0b00ce;

  public static int mtrl_calendar_month_labeled = 0x7f0b00cf;

  public static int mtrl_calendar_month_navigation = 0x7f0b00d0;

  public static int mtrl_calendar_months = 0x7f0b00d1;

  public static int mtrl_calendar_vertical = 0x7f0b00d2;

  public static int mtrl_calendar_year = 0x7f0b00d3;

  public static int mtrl_layout_snackbar = 0x7f0b00d4;

  public static int mtrl_layout_snackbar_include = 0x7f0b00d5;

  public static int mtrl_picker_actions = 0x7f0b00d6;

  public static int mtrl_picker_dialog = 0x7f0b00d7;

  public static int mtrl_picker_fullscreen = 0x7f0b00d8;

  public static int mtrl_picker_header_dialog = 0x7f0b00d9;

  public static int mtrl_picker_header_fullscreen = 0x7f0b00da;

  public static int mtrl_picker_header_selection_text = 0x7f0b00db;

  public static int mtrl_picker_header_title_text = 0x7f0b00dc;

  public static int mtrl_picker_header_toggle = 0x7f0b00dd;

  public static int mtrl_picker_text_input_date = 0x7f0b00de;

  public static int mtrl_picker_text_input_date_range = 0x7f0b00df;

  /**
   * The notification_ group covers six values, 0x7f0b00e0 to 0x7f0b00e5.
   */
  public static int notification_action = 0x7f0b00e0;

  public static int notification_action_tombstone = 0x7f0b00e1;

  public static int notification_template_custom_big = 0x7f0b00e2;

  public static int notification_template_icon_group = 0x7f0b00e3;

  public static int notification_template_part_chronometer = 0x7f0b00e4;

  public static int notification_template_part_time = 0x7f0b00e5;

  /**
   * preference, which has no suffix, sorts ahead of preference_category and so gets 0x7f0b00e6.
   * The preference group runs to 0x7f0b00f5, 16 values in all.
   */
  public static int preference = 0x7f0b00e6;

  public static int preference_category = 0x7f0b00e7;

  public static int preference_category_material = 0x7f0b00e8;

  public static int preference_dialog_edittext = 0x7f0b00e9;

  public static int preference_dropdown = 0x7f0b00ea;

  public static int preference_dropdown_material = 0x7f0b00eb;

  public static int preference_information = 0x7f0b00ec;

  public static int preference_information_material = 0x7f0b00ed;

  public static int preference_list_fragment = 0x7f0b00ee;

  public static int preference_material = 0x7f0b00ef;

  public static int preference_recyclerview = 0x7f0b00f0;

  public static int preference_widget_checkbox = 0x7f0b00f1;

  public static int preference_widget_seekbar = 0x7f0b00f2;

  public static int preference_widget_seekbar_material = 0x7f0b00f3;

  public static int preference_widget_switch = 0x7f0b00f4;

  public static int preference_widget_switch_compat = 0x7f0b00f5;

  public static int quote_widget_layout = 0x7f0b00f6;

  public static int sd_fab_with_label_view = 0x7f0b00f7;

  public static int sd_fill_fab = 0x7f0b00f8;

  public static int select_dialog_item_material = 0x7f0b00f9;

  public static int select_dialog_multichoice_material = 0x7f0b00fa;

  public static int select_dialog_singlechoice_material = 0x7f0b00fb;

  public static int sentence_list_detail_item = 0x7f0b00fc;

  public static int sentence_list_section_item = 0x7f0b00fd;

  public static int simple_spiner_layout = 0x7f0b00fe;

  /**
   * At 0x7f0b00ff this is position 255, the last one whose low half fits in a single byte. The
   * numbering carries on to 0x7f0b0100 for tab_home without wrapping.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0b00ff;

  public static int tab_home = 0x7f0b0100;

  public static int tab_item_layout = 0x7f0b0101;

  /**
   * The test_ names take nine values, 0x7f0b0102 to 0x7f0b010a. The five text_view_ names follow
   * them up to 0x7f0b010f.
   */
  public static int test_action_chip = 0x7f0b0102;

  public static int test_chip_zero_corner_radius = 0x7f0b0103;

  public static int test_design_checkbox = 0x7f0b0104;

  public static int test_design_radiobutton = 0x7f0b0105;

  public static int test_reflow_chipgroup = 0x7f0b0106;

  public static int test_toolbar = 0x7f0b0107;

  public static int test_toolbar_custom_background = 0x7f0b0108;

  public static int test_toolbar_elevation = 0x7f0b0109;

  public static int test_toolbar_surface = 0x7f0b010a;

  public static int text_view_with_line_height_from_appearance = 0x7f0b010b;

  public static int text_view_with_line_height_from_layout = 0x7f0b010c;

  public static int text_view_with_line_height_from_style = 0x7f0b010d;

  public static int text_view_with_theme_line_height = 0x7f0b010e;

  public static int text_view_without_line_height = 0x7f0b010f;

  /**
   * The word_ names run from 0x7f0b0110 to 0x7f0b0115. The two wordplansetting_ names come after
   * them at 0x7f0b0116 and 0x7f0b0117, because '_' after "word" sorts before 'p'.
   */
  public static int word_bottom_sheet = 0x7f0b0110;

  public static int word_list_fragment_layout = 0x7f0b0111;

  public static int word_list_item_layout = 0x7f0b0112;

  public static int word_mind_item_layout = 0x7f0b0113;

  public static int word_single_setting_option_layout = 0x7f0b0114;

  public static int word_widget_layout = 0x7f0b0115;

  public static int wordplansetting_book_list = 0x7f0b0116;

  public static int wordplansetting_config = 0x7f0b0117;

  /**
   * zxl_capture is the last field, 0x7f0b0118 or position 280, which makes 281 fields in all.
   * Inserting a new name in sorted order while keeping the values gap-free means raising every
   * later value by one. Any stored raw number, rather than a field read, would then refer to a
   * different entry.
   */
  public static int zxl_capture = 0x7f0b0118;

  /**
   * This is the only constructor, and it is private and empty, so no instance can be created from
   * outside the class.
   */
  private R$layout() {}
}
