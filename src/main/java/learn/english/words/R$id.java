/*
 * Defines a flat table of named int identifiers: the final class R$id declares one public static
 * int field per name, a static initializer gives every field its value when the class is first
 * initialized, and a private constructor keeps the class from being instantiated. The fields are
 * declared and assigned in the same order, sorted by character code, so upper-case names come
 * first, '_' sorts after capitals but before lower-case letters, and a suffix "10" sorts before
 * "2". The values rise by one per field from 2131230720 to 2131232055, so all 1336 values are
 * distinct. Because the fields are not final, they are not compile-time constants: each use reads
 * the field at run time, and none of them can appear as a switch case label.
 */
package learn.english.words;

/**
 * Final, so no subclass can add members; together with the private constructor at the end, the
 * class serves only as a namespace for its static fields and has no instance state.
 */
public final class R$id {
  /**
   * Upper-case names sort ahead of every lower-case one by character code, so ALT through
   * TOP_START take the first 16 values, 2131230720 to 2131230735, before about gets 2131230736.
   */
  public static int ALT;

  public static int BOTTOM_END;

  public static int BOTTOM_START;

  public static int CTRL;

  /**
   * FILL and the lower-case fill further down are separate fields with separate values, 2131230724
   * here and 2131231108 for fill, so a lookup by name must match case exactly.
   */
  public static int FILL;

  public static int FUNCTION;

  public static int META;

  public static int NO_DEBUG;

  public static int SHIFT;

  public static int SHOW_ALL;

  public static int SHOW_PATH;

  public static int SHOW_PROGRESS;

  public static int STROKE;

  public static int SYM;

  public static int TOP_END;

  public static int TOP_START;

  public static int about;

  public static int accelerate;

  public static int accessibility_action_clickable_span;

  /**
   * The 32 accessibility_custom_action fields run 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9
   * in character order, so the suffix number is not an offset from _0: _0 is 2131230739 and _1 is
   * 2131230740, but _2 is 2131230751, and 2131230741 (_0 plus 2) belongs to _10.
   */
  public static int accessibility_custom_action_0;

  public static int accessibility_custom_action_1;

  public static int accessibility_custom_action_10;

  public static int accessibility_custom_action_11;

  public static int accessibility_custom_action_12;

  public static int accessibility_custom_action_13;

  public static int accessibility_custom_action_14;

  public static int accessibility_custom_action_15;

  public static int accessibility_custom_action_16;

  public static int accessibility_custom_action_17;

  public static int accessibility_custom_action_18;

  public static int accessibility_custom_action_19;

  public static int accessibility_custom_action_2;

  public static int accessibility_custom_action_20;

  public static int accessibility_custom_action_21;

  public static int accessibility_custom_action_22;

  public static int accessibility_custom_action_23;

  public static int accessibility_custom_action_24;

  public static int accessibility_custom_action_25;

  public static int accessibility_custom_action_26;

  public static int accessibility_custom_action_27;

  public static int accessibility_custom_action_28;

  public static int accessibility_custom_action_29;

  public static int accessibility_custom_action_3;

  public static int accessibility_custom_action_30;

  public static int accessibility_custom_action_31;

  public static int accessibility_custom_action_4;

  public static int accessibility_custom_action_5;

  public static int accessibility_custom_action_6;

  public static int accessibility_custom_action_7;

  public static int accessibility_custom_action_8;

  /**
   * _9 closes the run at 2131230770, so the 32 values fill exactly 2131230739 to 2131230770 with
   * no other field between them.
   */
  public static int accessibility_custom_action_9;

  public static int account;

  public static int accountlist;

  public static int action_bar;

  public static int action_bar_activity_content;

  public static int action_bar_container;

  public static int action_bar_root;

  public static int action_bar_spinner;

  public static int action_bar_subtitle;

  public static int action_bar_title;

  public static int action_container;

  public static int action_context_bar;

  public static int action_divider;

  public static int action_help;

  public static int action_image;

  /**
   * The three review actions don't sit together: action_last_review is 2131230785,
   * action_second_review 2131230791 and action_third_review 2131230795, with other action_ names
   * sorted in between.
   */
  public static int action_last_review;

  public static int action_menu_divider;

  public static int action_menu_presenter;

  public static int action_mode_bar;

  public static int action_mode_bar_stub;

  public static int action_mode_close_button;

  public static int action_second_review;

  public static int action_start;

  public static int action_start_learn;

  public static int action_text;

  public static int action_third_review;

  public static int actions;

  public static int activity_chooser_view_content;

  public static int add;

  public static int add_mastered;

  public static int add_new_book;

  public static int add_time;

  public static int add_time_reverse;

  public static int adjust_height;

  public static int adjust_width;

  public static int affix;

  public static int affix_explain;

  public static int affix_layout;

  public static int affix_meaning;

  public static int affix_structure;

  public static int ai_article_prime;

  public static int alertTitle;

  public static int aligned;

  public static int all;

  public static int all_books;

  public static int all_books_rv;

  public static int all_count;

  public static int all_page;

  public static int all_works;

  public static int always;

  public static int amethyst_img;

  public static int animateToEnd;

  public static int animateToStart;

  public static int appbarlayout;

  /**
   * arrow through arrow8 take nine consecutive values, 2131230824 to 2131230832, so arrowN equals
   * arrow's value plus N for N from 1 to 8; for example, arrow3 is 2131230827.
   */
  public static int arrow;

  public static int arrow1;

  public static int arrow2;

  public static int arrow3;

  public static int arrow4;

  public static int arrow5;

  public static int arrow6;

  public static int arrow7;

  public static int arrow8;

  public static int article_rv;

  public static int article_source;

  public static int article_tran;

  public static int article_tran_tv;

  public static int article_tv;

  public static int article_view;

  public static int asConfigured;

  public static int ask;

  public static int async;

  public static int audioForbid;

  public static int audioT;

  public static int audioplay;

  public static int audiosetting;

  public static int author;

  public static int auto;

  public static int autoComplete;

  public static int autoCompleteToEnd;

  public static int autoCompleteToStart;

  public static int autoIgnoreLayout;

  public static int autoplay;

  public static int autoplayround;

  public static int autoplayround_controller;

  public static int autoprounciation;

  public static int back;

  public static int backImage;

  public static int backMain;

  public static int backPress;

  public static int background;

  public static int barrage;

  public static int barrage_switch;

  public static int barrage_text;

  public static int barrier;

  public static int baseline;

  public static int beginOnFirstDraw;

  public static int beginning;

  public static int below_section_mark;

  public static int blocking;

  public static int book_img;

  public static int book_name;

  public static int book_num;

  public static int book_publish;

  public static int book_text;

  public static int booktext;

  public static int bottom;

  public static int bottom_design_bottom_sheet;

  public static int bottom_layout;

  public static int bottom_sides;

  public static int bounce;

  public static int bronze_img;

  public static int bubble;

  public static int buttonPanel;

  /**
   * The button_ names sort by character, not by amount: button_10 (2131230884) comes before
   * button_1h (2131230886), button_5 is 2131230891 after button_3h, and button_all closes the run
   * at 2131230893, so these values carry no numeric order.
   */
  public static int button_10;

  public static int button_12h;

  public static int button_1h;

  public static int button_20;

  public static int button_24h;

  public static int button_30min;

  public static int button_3h;

  public static int button_5;

  public static int button_6h;

  public static int button_all;

  public static int button_quote;

  public static int button_word;

  public static int buy;

  public static int cache_measures;

  public static int cancel;

  public static int cancel_button;

  /**
   * The eight cb_type_ fields, 2131230900 to 2131230907, use the same suffixes in the same order
   * as the eight type_ fields near the end, 2131231951 to 2131231958, so each cb_type_ value is
   * its type_ partner minus 1051; for example, cb_type_word is 2131230905 and type_word is
   * 2131231956.
   */
  public static int cb_type_audio_img;

  public static int cb_type_audio_sentence;

  public static int cb_type_select_term;

  public static int cb_type_sentence;

  public static int cb_type_translator;

  public static int cb_type_word;

  public static int cb_type_word_img;

  public static int cb_type_word_spell;

  public static int center;

  public static int center_horizontal;

  public static int center_layout;

  public static int center_vertical;

  public static int chain;

  public static int chains;

  public static int change_language;

  public static int changebook;

  public static int check;

  public static int checkanswer;

  public static int checkbox;

  public static int checked;

  public static int chinese;

  /**
   * chip is 2131230921, chip1 to chip3 follow at 2131230922 to 2131230924, and chip_group comes
   * last at 2131230925 because '_' sorts after the digits.
   */
  public static int chip;

  public static int chip1;

  public static int chip2;

  public static int chip3;

  public static int chip_group;

  public static int choose_a_paraphrase;

  public static int choose_pictures_for_pronunciation;

  public static int choose_pictures_for_word;

  public static int choose_word;

  public static int chronometer;

  public static int circle_center;

  public static int clean;

  public static int clean_history;

  public static int clear_text;

  public static int clip_horizontal;

  public static int clip_vertical;

  public static int clockwise;

  public static int cognate;

  /**
   * cognateLayout and cognatelayout differ only by case and are separate fields. 'L' sorts before
   * '_' and '_' before 'l', so cognateLayout (2131230939) and cognatelayout (2131230943) have
   * cognate_prime and the two cognate_word_ fields between them.
   */
  public static int cognateLayout;

  public static int cognate_prime;

  public static int cognate_word_hinttext;

  public static int cognate_word_memorized;

  public static int cognatelayout;

  /**
   * coin has _increase_info, _means and _value, so coin_value is three past coin at 2131230947;
   * exp further down has those three plus _count and _increase, so exp_value is five past exp at
   * 2131231082.
   */
  public static int coin;

  public static int coin_increase_info;

  public static int coin_means;

  public static int coin_value;

  public static int collapseActionView;

  public static int collected;

  public static int color_list;

  public static int column;

  public static int column_reverse;

  public static int combination;

  public static int combinationLayout;

  public static int combinationTerm;

  public static int combination_line;

  public static int combinechart;

  public static int complete_the_word;

  public static int complex_mode;

  public static int conditionLayout;

  public static int confirm;

  public static int confirm_button;

  public static int congratulation;

  public static int constraintLayout2;

  public static int container;

  public static int content;

  public static int contentPanel;

  public static int content_scrollview;

  public static int contiguous;

  public static int coordinator;

  public static int correct;

  public static int correctList;

  public static int correctResult;

  public static int correct_num;

  public static int correct_tran;

  public static int correct_word;

  public static int cos;

  public static int cost;

  public static int count;

  public static int counterclockwise;

  public static int custom;

  public static int customPanel;

  public static int cut;

  public static int dailyPlan;

  public static int dark;

  public static int dashline;

  public static int dataBinding;

  public static int date_picker_actions;

  public static int day;

  public static int day_left;

  public static int day_progress;

  /**
   * The day-count names sort by character, so days1 is 2131230993, days15 2131230994, days180
   * 2131230995, and only then days2 at 2131230996; their values don't follow the number in the
   * name. days_count follows days90 at 2131231001 because '_' sorts after the digits.
   */
  public static int days;

  public static int days1;

  public static int days15;

  public static int days180;

  public static int days2;

  public static int days30;

  public static int days4;

  public static int days7;

  public static int days90;

  public static int days_count;

  public static int decelerate;

  public static int decelerateAndComplete;

  public static int decode;

  public static int decode_failed;

  public static int decode_succeeded;

  public static int decor_content_parent;

  public static int decoration;

  public static int default_activity_button;

  public static int default_book;

  public static int definition;

  public static int definition_line;

  public static int delete;

  public static int deltaRelative;

  public static int dependency_ordering;

  public static int derive;

  public static int derivelayout;

  public static int design_bottom_sheet;

  public static int design_menu_item_action_area;

  public static int design_menu_item_action_area_stub;

  public static int design_menu_item_text;

  public static int design_navigation_view;

  /**
   * detail, detail_img, detail_layout and detail_text hold four consecutive values, 2131231023 to
   * 2131231026, in that order.
   */
  public static int detail;

  public static int detail_img;

  public static int detail_layout;

  public static int detail_text;

  public static int dialog_button;

  public static int dialog_sharp_angle;

  public static int diamond_img;

  public static int dictation;

  public static int dictationLayout;

  public static int dictionReplay;

  public static int dictionTitle;

  public static int diction_phonetic;

  public static int dimensions;

  public static int direct;

  public static int disableHome;

  public static int disablePostScroll;

  public static int disableScroll;

  public static int disjoint;

  public static int done;

  public static int doneIcon;

  public static int doneLayout;

  public static int download_progress;

  public static int dragDown;

  public static int dragEnd;

  public static int dragLeft;

  public static int dragRight;

  public static int dragStart;

  public static int dragUp;

  public static int draw_day;

  public static int drawarrow;

  public static int dropdown_menu;

  public static int easeIn;

  public static int easeInOut;

  public static int easeOut;

  public static int ebfc;

  public static int edit_area;

  public static int edit_query;

  public static int edit_text_id;

  public static int elastic;

  public static int emerald_img;

  public static int end;

  public static int endToStart;

  public static int end_img;

  public static int end_text;

  public static int enhance_tab_view;

  public static int enterAlways;

  public static int enterAlwaysCollapsed;

  public static int error;

  public static int etSearch;

  public static int except;

  public static int exchange;

  public static int exchange_line;

  public static int exercisesView;

  public static int exitUntilCollapsed;

  /**
   * exp and its five suffixed fields take 2131231077 to 2131231082 in the order _count, _increase,
   * _increase_info, _means, _value, so the shorter name _increase comes before _increase_info.
   */
  public static int exp;

  public static int exp_count;

  public static int exp_increase;

  public static int exp_increase_info;

  public static int exp_means;

  public static int exp_value;

  public static int expand_activities_button;

  public static int expand_viewpager;

  public static int expanded_menu;

  public static int explain_line;

  public static int fab_add_plan;

  public static int fab_scan;

  public static int fab_start_barrage;

  public static int fade;

  public static int faq;

  public static int favority_num;

  /**
   * The 15 feedback fields fill 2131231093 to 2131231107 without a break, from feedback to
   * feedback_type_rg.
   */
  public static int feedback;

  public static int feedback_btn_submit;

  public static int feedback_et_count;

  public static int feedback_et_message;

  public static int feedback_et_message_container;

  public static int feedback_faq_view;

  public static int feedback_issue_rb;

  public static int feedback_iv;

  public static int feedback_lv_message;

  public static int feedback_message_bg;

  public static int feedback_rl_addimage;

  public static int feedback_suggestion_rb;

  public static int feedback_tv_addimage;

  public static int feedback_tv_image_delete;

  public static int feedback_type_rg;

  public static int fill;

  public static int fillLayout;

  public static int fill_horizontal;

  public static int fill_in_sentences;

  public static int fill_vertical;

  public static int filled;

  public static int finalFinish;

  public static int final_content;

  public static int final_reset;

  /**
   * finishLayout (2131231117) and finish_layout (2131231120) are distinct fields three values
   * apart; the camel-case spelling sorts first because 'L' is below '_'.
   */
  public static int finishLayout;

  public static int finish_check;

  public static int finish_img;

  public static int finish_layout;

  public static int finish_learn_count;

  public static int finish_sentence;

  public static int finishday;

  public static int firstIcon;

  public static int firstStep;

  public static int first_ex_inform;

  public static int first_result;

  public static int fitToContents;

  public static int five_minute;

  public static int fix;

  public static int fix_line;

  public static int fixed;

  public static int flag;

  public static int flexLayout;

  public static int flex_end;

  public static int flex_start;

  public static int flip;

  public static int floating;

  public static int font_size;

  public static int forever;

  public static int formlayout;

  public static int forwardPress;

  /**
   * one, two, three and four are spread out by spelling: four is 2131231143, one 2131231497, three
   * 2131231884 and two 2131231949, so their values don't follow the counts they spell.
   */
  public static int four;

  public static int fragment_container;

  public static int fragment_container_view_tag;

  public static int frequency;

  /**
   * The frequency_ word suffixes sort alphabetically, five 2131231147, four 2131231148, one
   * 2131231149, three 2131231150, two 2131231151, so the value order is not the order of the
   * counts the words name.
   */
  public static int frequency_five;

  public static int frequency_four;

  public static int frequency_one;

  public static int frequency_three;

  public static int frequency_two;

  public static int generate;

  public static int ghost_view;

  public static int ghost_view_holder;

  public static int glide_custom_view_target_tag;

  public static int gold;

  public static int gold_coin_img;

  public static int gold_count;

  public static int gold_img;

  public static int goldvalue;

  public static int gone;

  public static int grade;

  public static int grade_text;

  public static int graph;

  public static int graph_wrap;

  public static int grid;

  public static int group_divider;

  public static int grouping;

  public static int groups;

  /**
   * guide1 to guide5 take 2131231170 to 2131231174. guideLayout comes next at 2131231175 because
   * upper-case 'L' sorts before '_', and guide_50 and the other guide_ names follow it.
   */
  public static int guide1;

  public static int guide2;

  public static int guide3;

  public static int guide4;

  public static int guide5;

  public static int guideLayout;

  public static int guide_50;

  public static int guide_img;

  public static int guide_layout_one;

  public static int guide_layout_two;

  public static int guide_page;

  public static int guide_play_one;

  public static int guide_play_two;

  public static int guide_step;

  public static int guide_text_one;

  public static int guide_text_two;

  public static int guideline;

  public static int head;

  public static int header_title;

  public static int help;

  public static int hide_ime_id;

  public static int hide_text;

  public static int hideable;

  public static int hint;

  public static int hint_replay;

  public static int hint_replay_img;

  public static int home;

  public static int homeAsUp;

  public static int honorRequest;

  public static int hour;

  public static int ic_result;

  public static int icon;

  public static int icon_detail;

  public static int icon_frame;

  public static int icon_group;

  public static int icon_login;

  public static int icon_master;

  public static int icon_only;

  public static int id_ai_article;

  public static int id_cognate_word;

  public static int id_practice;

  public static int id_quote;

  public static int id_type_list;

  public static int id_type_title;

  public static int id_widget;

  public static int id_word_mind;

  public static int id_wrong_word;

  public static int ifRoom;

  public static int ignore;

  public static int ignoreList;

  public static int ignoreRequest;

  public static int image;

  public static int imageView;

  public static int img;

  /**
   * The img check fields pair up per slot, error before true: slot n's error value is 2131231224 +
   * 2(n-1) and its true value is one more, so img3_check_error is 2131231228 and img3_check_true
   * is 2131231229.
   */
  public static int img1_check_error;

  public static int img1_check_true;

  public static int img2_check_error;

  public static int img2_check_true;

  public static int img3_check_error;

  public static int img3_check_true;

  public static int img4_check_error;

  public static int img4_check_true;

  public static int img_cognate_word;

  public static int img_exp;

  public static int img_gold;

  public static int img_gra;

  public static int img_pub;

  public static int img_ver;

  public static int in_learning_books_rv;

  public static int info;

  public static int inform;

  public static int inform_text;

  public static int insist;

  public static int instruction;

  public static int intro;

  public static int introduce;

  public static int invisible;

  public static int inward;

  public static int italic;

  public static int item_content;

  public static int item_touch_helper_previous_elevation;

  public static int iv;

  public static int ivCheck;

  public static int ivRight;

  public static int ivTorch;

  public static int iv_section;

  public static int jumpToEnd;

  public static int jumpToStart;

  public static int key_boardview;

  public static int keyboard;

  public static int kid_displace_tab;

  public static int labelGroup;

  public static int labeled;

  public static int languageButton;

  public static int languageList;

  public static int languageText;

  /**
   * large, largeLabel and large_rb (2131231266 to 2131231268) mirror small, smallLabel and
   * small_rb (2131231749 to 2131231751); each small field is its large partner plus 483.
   */
  public static int large;

  public static int largeLabel;

  public static int large_rb;

  public static int last;

  public static int lastIcon;

  public static int lastNum;

  public static int lastText;

  public static int launch_product_query;

  public static int layout;

  public static int layoutCoin;

  /**
   * layoutExp is 2131231276 and layout_exp is 2131231279, two separate fields; code that reads one
   * gets nothing from the other.
   */
  public static int layoutExp;

  public static int layout_account;

  public static int layout_end;

  public static int layout_exp;

  public static int layout_into_practice;

  public static int layout_login;

  public static int layout_mastered;

  public static int layout_mastered_text;

  public static int layout_mission;

  public static int layout_new;

  public static int layout_new_text;

  public static int layout_review;

  public static int layout_review_text;

  public static int layout_start;

  public static int layout_user_info;

  public static int learn;

  public static int learnFinish;

  public static int learnInfo;

  /**
   * learnMode (2131231294) and learn_mode (2131231313) are 19 values apart, because every learnX
   * camel-case name sorts before all learn_ names.
   */
  public static int learnMode;

  public static int learnNum;

  public static int learnText;

  public static int learn_coin;

  public static int learn_content;

  public static int learn_count;

  public static int learn_day_count;

  /**
   * learn_image1 to learn_image4 take 2131231301 to 2131231304. learn_ivCheck and learn_list come
   * next, then learn_loading1 to learn_loading4 at 2131231307 to 2131231310, so the image and
   * loading slots are six apart slot for slot.
   */
  public static int learn_image1;

  public static int learn_image2;

  public static int learn_image3;

  public static int learn_image4;

  public static int learn_ivCheck;

  public static int learn_list;

  public static int learn_loading1;

  public static int learn_loading2;

  public static int learn_loading3;

  public static int learn_loading4;

  public static int learn_masked;

  public static int learn_masked_img;

  public static int learn_mode;

  public static int learn_next_day;

  public static int learn_num;

  public static int learn_once;

  public static int learn_once_increase;

  public static int learn_one;

  public static int learn_options;

  public static int learn_skip;

  public static int learn_skip_2;

  /**
   * Each learn_text_ slot takes three consecutive values, the plain field then _word then
   * _wordtran, so slot n starts at 2131231322 + 3(n-1). For slot 3 that gives 2131231328, with
   * learn_text_3_word at 2131231329 and learn_text_3_wordtran at 2131231330.
   */
  public static int learn_text_1;

  public static int learn_text_1_word;

  public static int learn_text_1_wordtran;

  public static int learn_text_2;

  public static int learn_text_2_word;

  public static int learn_text_2_wordtran;

  public static int learn_text_3;

  public static int learn_text_3_word;

  public static int learn_text_3_wordtran;

  public static int learn_text_4;

  public static int learn_text_4_word;

  public static int learn_text_4_wordtran;

  public static int learn_tran_options;

  public static int left;

  public static int leftToRight;

  public static int letter;

  public static int letter_img;

  public static int letter_text;

  public static int level;

  public static int level_img;

  public static int light;

  public static int line;

  public static int line1;

  public static int line3;

  public static int linear;

  public static int linearLayout;

  public static int linearLayout2;

  public static int linear_layout;

  public static int list1;

  public static int listMode;

  public static int listUnit;

  public static int list_header;

  public static int list_interval;

  public static int list_item;

  public static int list_size;

  public static int list_viewpager;

  public static int listen_and_fill_in_sentences;

  public static int listening_and_spelling;

  public static int loading;

  public static int loadingPage;

  public static int loading_img;

  public static int loading_pb;

  public static int loading_progress;

  public static int loading_tips;

  public static int local;

  public static int login;

  public static int lunar_day;

  public static int markwon_drawables_scheduler;

  public static int markwon_drawables_scheduler_last_text_hashcode;

  public static int markwon_tables_scheduler;

  public static int masked;

  public static int massive;

  public static int mastered;

  public static int mastered_num;

  /**
   * The material_ names take 19 consecutive values, 2131231376 to 2131231394, from
   * material_clock_display to material_value_index.
   */
  public static int material_clock_display;

  public static int material_clock_face;

  public static int material_clock_hand;

  public static int material_clock_period_am_button;

  public static int material_clock_period_pm_button;

  public static int material_clock_period_toggle;

  public static int material_hour_text_input;

  public static int material_hour_tv;

  public static int material_label;

  public static int material_minute_text_input;

  public static int material_minute_tv;

  public static int material_textinput_timepicker;

  public static int material_timepicker_cancel_button;

  public static int material_timepicker_container;

  public static int material_timepicker_edit_text;

  public static int material_timepicker_mode_button;

  public static int material_timepicker_ok_button;

  public static int material_timepicker_view;

  public static int material_value_index;

  public static int meaning;

  public static int meaning_pre;

  public static int memorized_name;

  public static int message;

  public static int middle;

  public static int mini;

  public static int minute;

  public static int modeT;

  public static int mode_change;

  public static int mode_fixed;

  /**
   * mode_one, mode_three and mode_two sort alphabetically, and mode_scrollable falls between
   * mode_one_rb (2131231408) and mode_three (2131231410). mode_one also has a _container field
   * that the other two lack, so the three groups don't share a fixed stride.
   */
  public static int mode_one;

  public static int mode_one_container;

  public static int mode_one_introduce;

  public static int mode_one_rb;

  public static int mode_scrollable;

  public static int mode_three;

  public static int mode_three_introduce;

  public static int mode_three_rb;

  public static int mode_two;

  public static int mode_two_introduce;

  public static int mode_two_rb;

  public static int month_grid;

  public static int month_navigation_bar;

  public static int month_navigation_fragment_toggle;

  public static int month_navigation_next;

  public static int month_navigation_previous;

  public static int month_title;

  public static int more;

  public static int more_bubble;

  public static int more_combination;

  public static int more_partner;

  public static int motion_base;

  public static int moveList;

  /**
   * The 23 mtrl_ fields run without a break from mtrl_anchor_parent at 2131231428 to
   * mtrl_view_tag_bottom_padding at 2131231450.
   */
  public static int mtrl_anchor_parent;

  public static int mtrl_calendar_day_selector_frame;

  public static int mtrl_calendar_days_of_week;

  public static int mtrl_calendar_frame;

  public static int mtrl_calendar_main_pane;

  public static int mtrl_calendar_months;

  public static int mtrl_calendar_selection_frame;

  public static int mtrl_calendar_text_input_frame;

  public static int mtrl_calendar_year_selector_frame;

  public static int mtrl_card_checked_layer_id;

  public static int mtrl_child_content_container;

  public static int mtrl_internal_children_alpha_tag;

  public static int mtrl_motion_snapshot_view;

  public static int mtrl_picker_fullscreen;

  public static int mtrl_picker_header;

  public static int mtrl_picker_header_selection_text;

  public static int mtrl_picker_header_title_and_selection;

  public static int mtrl_picker_header_toggle;

  public static int mtrl_picker_text_input_date;

  public static int mtrl_picker_text_input_range_end;

  public static int mtrl_picker_text_input_range_start;

  public static int mtrl_picker_title_text;

  public static int mtrl_view_tag_bottom_padding;

  public static int multi;

  public static int multiply;

  public static int my_library;

  public static int my_library_img;

  public static int name;

  public static int nav_controller_view_tag;

  public static int nav_host_fragment_container;

  public static int navigation_header_container;

  public static int never;

  public static int new_word;

  public static int new_word_count;

  public static int next;

  public static int next_day_word;

  public static int noScroll;

  public static int noShowTrans;

  public static int noShowTranslation;

  public static int no_article;

  public static int no_audio_test_container;

  public static int no_show_check;

  public static int none;

  public static int normal;

  public static int notification_background;

  public static int notification_main_column;

  public static int notification_main_column_container;

  public static int now_ignore;

  public static int now_learn;

  public static int now_learn_text;

  public static int now_set_interval;

  public static int now_size;

  public static int now_speed;

  public static int now_word_interval;

  public static int nowaudio;

  public static int nowbook;

  public static int nowclock;

  public static int nowlanguage;

  public static int nowmode;

  public static int nowplan;

  public static int nowrap;

  public static int nowsize;

  public static int number;

  public static int obsidian_img;

  public static int off;

  public static int old_word;

  public static int on;

  public static int onAttachStateChangeListener;

  public static int onDateChanged;

  public static int one;

  public static int one_times;

  public static int ongoing_notify;

  public static int option;

  public static int option_img;

  public static int option_text;

  public static int optionlayout;

  public static int options;

  public static int order_by_frequency;

  public static int order_by_name;

  public static int order_by_random;

  public static int order_text;

  public static int outline;

  public static int outward;

  public static int overlay;

  public static int packed;

  public static int page;

  public static int parallax;

  public static int parent;

  public static int parentPanel;

  public static int parentRelative;

  public static int parentView;

  public static int parent_matrix;

  /**
   * The five partner_ fields, _layout, _preview, _store_view, _switch and _view, take 2131231520
   * to 2131231524.
   */
  public static int partner_layout;

  public static int partner_preview;

  public static int partner_store_view;

  public static int partner_switch;

  public static int partner_view;

  public static int pass_word_count;

  public static int password;

  public static int password_toggle;

  public static int path;

  public static int pathRelative;

  public static int pearl_img;

  public static int peekHeight;

  public static int percent;

  public static int phonetic;

  public static int phrase;

  public static int phrase_line;

  public static int pic;

  public static int picture;

  public static int pin;

  /**
   * plan_count through plan_setting are six consecutive values, 2131231539 to 2131231544, ordered
   * _count, _delete, _list, _progress, _select_rb, _setting.
   */
  public static int plan_count;

  public static int plan_delete;

  public static int plan_list;

  public static int plan_progress;

  public static int plan_select_rb;

  public static int plan_setting;

  public static int play;

  public static int playAudio;

  public static int playList;

  public static int play_alert;

  public static int play_audio;

  public static int play_audio_img;

  public static int play_icon;

  public static int play_record;

  public static int play_record_img;

  public static int play_sentence;

  public static int play_times;

  public static int pos;

  public static int position;

  public static int postLayout;

  public static int ppvForever;

  public static int ppvMonth;

  public static int ppvYear;

  public static int practice_back;

  public static int practice_prime;

  public static int prefix;

  public static int prefix_meaning;

  public static int prefix_word;

  public static int prefixlayout;

  public static int preview_layout;

  public static int prime;

  public static int primeInfoIndicator;

  public static int prime_cover_view;

  public static int prime_msg_button;

  public static int prime_msg_layout;

  public static int privacy;

  public static int productImg;

  public static int productInfo;

  public static int productList;

  public static int productName;

  public static int progress;

  public static int progress_circular;

  public static int progress_horizontal;

  public static int pronunciation;

  public static int pronunciation_option;

  public static int pronunciation_pre;

  public static int publish;

  public static int publish_text;

  public static int quit;

  public static int quote_background;

  public static int quote_list;

  public static int quote_preview;

  public static int quote_replacement;

  public static int radio;

  /**
   * radio_group is 2131231593 and radio_group1 to radio_group4 follow at 2131231594 to 2131231597,
   * so radio_groupN is radio_group plus N.
   */
  public static int radio_group;

  public static int radio_group1;

  public static int radio_group2;

  public static int radio_group3;

  public static int radio_group4;

  public static int random;

  public static int random_img;

  public static int random_text;

  public static int rank;

  public static int rankt;

  public static int ratio;

  public static int reaction;

  public static int read;

  public static int read_follow_inform;

  public static int read_times;

  /**
   * reason_other sorts between reason_one and reason_three, so it sits at 2131231610 inside the
   * numbered-word run (reason_four 2131231608 to reason_two 2131231612) rather than after it.
   */
  public static int reason_four;

  public static int reason_one;

  public static int reason_other;

  public static int reason_three;

  public static int reason_two;

  public static int receive;

  public static int record;

  public static int record_bg;

  public static int record_img;

  public static int recording;

  public static int recording_img;

  public static int rectangles;

  public static int recycler_card;

  public static int recycler_view;

  public static int recyclerlist;

  public static int regular;

  public static int relativeLayout;

  public static int relativeLayout2;

  public static int remarks;

  public static int reminder;

  public static int reminderT;

  public static int remove;

  public static int remove_plan;

  public static int replay;

  public static int replaybg;

  public static int reportError;

  public static int report_drawn;

  public static int reset;

  public static int reset_layout;

  public static int restart_preview;

  public static int resultLayout;

  public static int return_scan_result;

  public static int reverseSawtooth;

  public static int review;

  public static int review_coin;

  public static int review_img;

  /**
   * review_once and review_once_increase take 2131231644 and 2131231645, mirroring learn_once and
   * learn_once_increase at 2131231316 and 2131231317, 328 lower.
   */
  public static int review_once;

  public static int review_once_increase;

  /**
   * right is 2131231646, right1 and right2 follow directly, and then rightToLeft at 2131231649 and
   * right_icon at 2131231650, because the digits sort below 'T' and 'T' sorts below '_'.
   */
  public static int right;

  public static int right1;

  public static int right2;

  public static int rightToLeft;

  public static int right_icon;

  public static int right_side;

  public static int ripple_background;

  public static int root;

  public static int root_title;

  public static int rounded;

  public static int row;

  public static int row_index_key;

  public static int row_reverse;

  public static int ruby_img;

  public static int ruler_view;

  public static int run_background;

  public static int rv;

  public static int sapphire_img;

  public static int save;

  public static int save_non_transition_alpha;

  public static int save_overlay_view;

  public static int sawtooth;

  public static int scale;

  public static int scanButton;

  public static int schoolmate;

  public static int screen;

  public static int scroll;

  public static int scrollIndicatorDown;

  public static int scrollIndicatorUp;

  /**
   * scrollView (2131231675) and scrollview (2131231677) are distinct fields, and scrollable sorts
   * between them because 'V' is below 'a' and 'a' is below 'v'.
   */
  public static int scrollView;

  public static int scrollable;

  public static int scrollview;

  public static int sd_fab;

  public static int sd_fab_fill;

  public static int sd_label;

  public static int sd_label_container;

  public static int sd_main_fab;

  public static int search;

  public static int searchLayout;

  public static int searchViewTop;

  public static int search_badge;

  public static int search_bar;

  public static int search_button;

  public static int search_close_btn;

  public static int search_edit_frame;

  public static int search_go_btn;

  public static int search_mag_icon;

  public static int search_plate;

  public static int search_src_text;

  public static int search_voice_btn;

  public static int secondFinish;

  public static int secondIcon;

  public static int secondNum;

  public static int secondStepText;

  public static int secondText;

  public static int second_content;

  public static int seekbar;

  public static int seekbar_progress;

  public static int seekbar_value;

  public static int select;

  public static int select_btn;

  public static int select_dialog_listview;

  public static int select_list;

  public static int select_text;

  public static int selected;

  public static int selecter;

  public static int selection_type;

  public static int selector;

  public static int sentence;

  public static int sentenceLayout;

  public static int sentence_ky;

  public static int sentence_line;

  /**
   * sentence_rv sorts between the two numbered groups, so sentence_two is at 2131231722, four past
   * sentence_one (2131231718) rather than three; each group is the plain field, then _play, then
   * _trans.
   */
  public static int sentence_one;

  public static int sentence_one_play;

  public static int sentence_one_trans;

  public static int sentence_rv;

  public static int sentence_two;

  public static int sentence_two_play;

  public static int sentence_two_trans;

  public static int set_one_time;

  public static int set_twice;

  public static int setting;

  public static int share;

  public static int sharp_angle;

  public static int shortcut;

  public static int showCard;

  public static int showCustom;

  public static int showHome;

  public static int showTitle;

  public static int show_trans_switch;

  public static int show_trans_tv;

  public static int show_word_switch;

  public static int show_word_tv;

  public static int sides;

  public static int silver_img;

  public static int simple_mode;

  public static int sin;

  public static int single;

  public static int sizebox;

  public static int skip;

  public static int skipCollapsed;

  public static int slide;

  public static int slideDownS;

  public static int small;

  public static int smallLabel;

  public static int small_rb;

  public static int snackbar_action;

  public static int snackbar_text;

  public static int snap;

  public static int snapMargins;

  public static int solar_day;

  public static int sortOrder;

  public static int space_around;

  public static int space_between;

  public static int space_evenly;

  public static int spacer;

  public static int special_effects_controller_view_tag;

  public static int speed;

  public static int speedDial;

  public static int spellEdit;

  public static int spellEditText;

  public static int spellEditTranText;

  public static int spellText;

  public static int spinner;

  public static int spline;

  public static int split_action_bar;

  public static int split_read;

  public static int spread;

  public static int spread_inside;

  public static int square;

  public static int src_atop;

  public static int src_in;

  public static int src_over;

  public static int standard;

  public static int stared;

  public static int start;

  public static int startHorizontal;

  public static int startToEnd;

  public static int startVertical;

  public static int start_img;

  public static int start_text;

  public static int staticLayout;

  public static int staticPostLayout;

  public static int step_one_img;

  public static int step_two_img;

  public static int stop;

  public static int stop_autoplay;

  public static int store_dialog;

  public static int stretch;

  public static int study_plan;

  public static int subTitle;

  public static int submenuarrow;

  public static int submit;

  public static int submit_area;

  public static int suffix;

  public static int suffix_meaning;

  public static int suffix_word;

  public static int suffixlayout;

  public static int suggestion;

  public static int sumwordlist;

  public static int surfaceView;

  public static int sw_start;

  public static int switchWidget;

  public static int switch_book;

  public static int syllable_layout;

  public static int syllable_list;

  public static int syllable_word_example;

  public static int synonym;

  public static int synonym_line;

  public static int system;

  public static int system_rb;

  public static int systemtext;

  public static int tabIcon;

  public static int tabMode;

  public static int tabText;

  public static int tab_item_indicator;

  public static int tab_item_text;

  public static int tab_layout;

  public static int tab_layout_shadow;

  /**
   * The 13 tag_ fields take 2131231825 to 2131231837, with no other name between them.
   */
  public static int tag_accessibility_actions;

  public static int tag_accessibility_clickable_spans;

  public static int tag_accessibility_heading;

  public static int tag_accessibility_pane_title;

  public static int tag_on_apply_window_listener;

  public static int tag_on_receive_content_listener;

  public static int tag_on_receive_content_mime_types;

  public static int tag_screen_reader_focusable;

  public static int tag_state_description;

  public static int tag_transition_group;

  public static int tag_unhandled_key_event_manager;

  public static int tag_unhandled_key_listeners;

  public static int tag_window_insets_animation_callback;

  public static int terms_detail;

  public static int terms_exit;

  public static int terms_go;

  public static int terms_logo;

  public static int terms_title;

  public static int termslayout;

  public static int test_checkbox_android_button_tint;

  public static int test_checkbox_app_button_tint;

  public static int test_radiobutton_android_button_tint;

  public static int test_radiobutton_app_button_tint;

  public static int test_type;

  public static int text;

  public static int text2;

  public static int textEnd;

  public static int textSpacerNoButtons;

  public static int textSpacerNoTitle;

  public static int textStart;

  public static int textTop;

  public static int textView;

  public static int textWatcher;

  public static int text_cognate_word;

  public static int text_confirm;

  public static int text_grade_layout;

  public static int text_info;

  public static int text_input_end_icon;

  public static int text_input_error_icon;

  public static int text_input_start_icon;

  public static int text_loading;

  public static int text_master;

  public static int text_partner;

  public static int text_play_audio;

  public static int text_play_record;

  public static int text_record;

  public static int text_view;

  public static int textinput_counter;

  public static int textinput_error;

  public static int textinput_helper_text;

  public static int textinput_placeholder;

  public static int textinput_prefix_text;

  public static int textinput_suffix_text;

  public static int thirdFinish;

  public static int thirdIcon;

  public static int thirdNum;

  public static int thirdText;

  public static int third_content;

  public static int third_minute;

  public static int three;

  public static int time;

  public static int timePeriod;

  public static int time_img;

  public static int time_reverse;

  public static int time_reverse_img;

  public static int time_reverse_text;

  public static int time_text;

  public static int title;

  public static int titleBarActivity;

  public static int titleDividerNoCustom;

  public static int title_dialog_select;

  public static int title_template;

  public static int to_learn;

  /**
   * today_new and today_old are consecutive at 2131231898 and 2131231899, and todaynew, without
   * the underscore, is a separate field at 2131231900.
   */
  public static int today_new;

  public static int today_old;

  public static int todaynew;

  public static int toggle;

  public static int toolbar;

  public static int toolbar_divider;

  public static int toolbar_scrollview;

  public static int top;

  public static int topPanel;

  public static int top_layout;

  public static int topbanner;

  public static int topic;

  public static int total;

  public static int total_learn;

  public static int total_mastered;

  public static int total_plan;

  public static int touch_outside;

  public static int tran;

  /**
   * tran1_text to tran4_text are 2131231916 to 2131231919. tran itself sits one below at
   * 2131231915, and trans follows at 2131231920 because the digits sort before 's'.
   */
  public static int tran1_text;

  public static int tran2_text;

  public static int tran3_text;

  public static int tran4_text;

  public static int trans;

  public static int trans_hide_layout;

  public static int trans_layout;

  public static int trans_title;

  public static int trans_tv;

  public static int transitionToEnd;

  public static int transitionToStart;

  public static int transition_current_scene;

  public static int transition_layout_save;

  public static int transition_position;

  public static int transition_scene_layoutid_cache;

  public static int transition_transform;

  public static int translation;

  public static int triangle;

  public static int tv;

  public static int tvContinue;

  public static int tvFeedBack;

  public static int tvHint;

  public static int tvStar;

  public static int tv_item_message;

  public static int tv_item_time;

  public static int tv_num;

  public static int tv_plan;

  public static int tv_sentence;

  public static int tv_sum;

  public static int tv_translate;

  public static int tv_type;

  public static int tv_type_section;

  public static int twelve_h;

  public static int two;

  public static int two_times;

  public static int type_audio_img;

  public static int type_audio_sentence;

  public static int type_select_term;

  public static int type_sentence;

  public static int type_translator;

  public static int type_word;

  public static int type_word_img;

  public static int type_word_spell;

  /**
   * The seven uk fields (2131231959 to 2131231965) and the seven us fields (2131231976 to
   * 2131231982) use the same suffixes in the same order, so each us value is its uk partner plus
   * 17; for example, uk_replay is 2131231962 and us_replay is 2131231979.
   */
  public static int uk;

  public static int uk_pronunciation;

  public static int uk_pronunciation_pre;

  public static int uk_replay;

  public static int uk_replay_pre;

  public static int uk_text;

  public static int uk_text_pre;

  public static int unchecked;

  public static int unfamiliar;

  public static int uniform;

  public static int unlabeled;

  public static int unregister;

  public static int up;

  public static int upgrade;

  public static int upgradeImg;

  public static int upgradeText;

  public static int upgrade_increase;

  public static int us;

  public static int us_pronunciation;

  public static int us_pronunciation_pre;

  public static int us_replay;

  public static int us_replay_pre;

  public static int us_text;

  public static int us_text_pre;

  public static int useLogo;

  public static int username;

  public static int version;

  /**
   * versionText (2131231986) and version_text (2131231987) are adjacent but separate fields; the
   * camel-case name comes first because 'T' is below '_'.
   */
  public static int versionText;

  public static int version_text;

  public static int verticalToolbar;

  public static int view_offset_helper;

  public static int view_pager;

  /**
   * The five view_tree_ fields run from view_tree_disjoint_parent at 2131231991 to
   * view_tree_view_model_store_owner at 2131231995.
   */
  public static int view_tree_disjoint_parent;

  public static int view_tree_lifecycle_owner;

  public static int view_tree_on_back_pressed_dispatcher_owner;

  public static int view_tree_saved_state_registry_owner;

  public static int view_tree_view_model_store_owner;

  public static int viewfinderView;

  public static int visible;

  public static int visible_removing_fragment_view_tag;

  public static int visualview;

  public static int vocabulary;

  public static int vocabularyList;

  public static int vpInfo;

  /**
   * wave1 to wave3 take 2131232003 to 2131232005, and webView and webview follow as two different
   * fields at 2131232006 and 2131232007, with the upper-case 'V' putting webView first.
   */
  public static int wave1;

  public static int wave2;

  public static int wave3;

  public static int webView;

  public static int webview;

  public static int welcome;

  public static int welcome_terms;

  public static int what_is_curve;

  public static int white_list;

  public static int wide;

  public static int widget;

  public static int wifi_scan;

  public static int withText;

  public static int withinBounds;

  public static int word;

  public static int wordBookList;

  public static int wordBookNum;

  public static int wordInfoLayout;

  /**
   * Camel-case and underscore spellings are separate fields: wordList is 2131232021 but word_list
   * is 2131232029, because every wordX camel-case name sorts before the word_ names.
   */
  public static int wordList;

  public static int wordListLayout;

  public static int word_Img;

  public static int word_background;

  public static int word_count;

  public static int word_detail;

  public static int word_interval;

  public static int word_layout;

  public static int word_list;

  public static int word_list_count;

  public static int word_list_fragment_container;

  public static int word_list_tab_layout;

  public static int word_mind_prime;

  public static int word_num;

  public static int word_nums;

  public static int word_pre;

  public static int word_preview;

  public static int word_progress;

  public static int wordbookImg;

  public static int wordbookText;

  public static int wordbook_logo;

  public static int wordbook_name;

  public static int wordbook_web;

  public static int wordimg;

  public static int wordsButton;

  public static int words_count;

  public static int words_hide_layout;

  public static int words_layout;

  public static int wordscountLayout;

  public static int wrap;

  public static int wrap_content;

  public static int wrap_reverse;

  public static int wrongList;

  public static int wrong_num;

  /**
   * The last declared field gets 2131232055, which is 1335 above ALT's 2131230720, matching 1336
   * fields at one value each.
   */
  public static int zero_corner_chip;

  static {
    // Runs once, when the class is initialized on the first read of any of its fields; before
    // that, every field holds Java's default 0, and afterwards each holds a positive, nonzero
    // value. The assignments follow the declaration order, each one 1 above the previous, so a
    // value minus 2131230720 gives the field's position counted from 0; for example, about gets
    // 2131230736, position 16.
    ALT = 2131230720;
    BOTTOM_END = 2131230721;
    BOTTOM_START = 2131230722;
    CTRL = 2131230723;
    FILL = 2131230724;
    FUNCTION = 2131230725;
    META = 2131230726;
    NO_DEBUG = 2131230727;
    SHIFT = 2131230728;
    SHOW_ALL = 2131230729;
    SHOW_PATH = 2131230730;
    SHOW_PROGRESS = 2131230731;
    STROKE = 2131230732;
    SYM = 2131230733;
    TOP_END = 2131230734;
    TOP_START = 2131230735;
    about = 2131230736;
    accelerate = 2131230737;
    accessibility_action_clickable_span = 2131230738;
    accessibility_custom_action_0 = 2131230739;
    accessibility_custom_action_1 = 2131230740;
    accessibility_custom_action_10 = 2131230741;
    accessibility_custom_action_11 = 2131230742;
    accessibility_custom_action_12 = 2131230743;
    accessibility_custom_action_13 = 2131230744;
    accessibility_custom_action_14 = 2131230745;
    accessibility_custom_action_15 = 2131230746;
    accessibility_custom_action_16 = 2131230747;
    accessibility_custom_action_17 = 2131230748;
    accessibility_custom_action_18 = 2131230749;
    accessibility_custom_action_19 = 2131230750;
    accessibility_custom_action_2 = 2131230751;
    accessibility_custom_action_20 = 2131230752;
    accessibility_custom_action_21 = 2131230753;
    accessibility_custom_action_22 = 2131230754;
    accessibility_custom_action_23 = 2131230755;
    accessibility_custom_action_24 = 2131230756;
    accessibility_custom_action_25 = 2131230757;
    accessibility_custom_action_26 = 2131230758;
    accessibility_custom_action_27 = 2131230759;
    accessibility_custom_action_28 = 2131230760;
    accessibility_custom_action_29 = 2131230761;
    accessibility_custom_action_3 = 2131230762;
    accessibility_custom_action_30 = 2131230763;
    accessibility_custom_action_31 = 2131230764;
    accessibility_custom_action_4 = 2131230765;
    accessibility_custom_action_5 = 2131230766;
    accessibility_custom_action_6 = 2131230767;
    accessibility_custom_action_7 = 2131230768;
    accessibility_custom_action_8 = 2131230769;
    accessibility_custom_action_9 = 2131230770;
    account = 2131230771;
    accountlist = 2131230772;
    action_bar = 2131230773;
    action_bar_activity_content = 2131230774;
    action_bar_container = 2131230775;
    action_bar_root = 2131230776;
    action_bar_spinner = 2131230777;
    action_bar_subtitle = 2131230778;
    action_bar_title = 2131230779;
    action_container = 2131230780;
    action_context_bar = 2131230781;
    action_divider = 2131230782;
    action_help = 2131230783;
    action_image = 2131230784;
    action_last_review = 2131230785;
    action_menu_divider = 2131230786;
    action_menu_presenter = 2131230787;
    action_mode_bar = 2131230788;
    action_mode_bar_stub = 2131230789;
    action_mode_close_button = 2131230790;
    action_second_review = 2131230791;
    action_start = 2131230792;
    action_start_learn = 2131230793;
    action_text = 2131230794;
    action_third_review = 2131230795;
    actions = 2131230796;
    activity_chooser_view_content = 2131230797;
    add = 2131230798;
    add_mastered = 2131230799;
    add_new_book = 2131230800;
    add_time = 2131230801;
    add_time_reverse = 2131230802;
    adjust_height = 2131230803;
    adjust_width = 2131230804;
    affix = 2131230805;
    affix_explain = 2131230806;
    affix_layout = 2131230807;
    affix_meaning = 2131230808;
    affix_structure = 2131230809;
    ai_article_prime = 2131230810;
    alertTitle = 2131230811;
    aligned = 2131230812;
    all = 2131230813;
    all_books = 2131230814;
    all_books_rv = 2131230815;
    all_count = 2131230816;
    all_page = 2131230817;
    all_works = 2131230818;
    always = 2131230819;
    amethyst_img = 2131230820;
    animateToEnd = 2131230821;
    animateToStart = 2131230822;
    appbarlayout = 2131230823;
    arrow = 2131230824;
    arrow1 = 2131230825;
    arrow2 = 2131230826;
    arrow3 = 2131230827;
    arrow4 = 2131230828;
    arrow5 = 2131230829;
    arrow6 = 2131230830;
    arrow7 = 2131230831;
    arrow8 = 2131230832;
    article_rv = 2131230833;
    article_source = 2131230834;
    article_tran = 2131230835;
    article_tran_tv = 2131230836;
    article_tv = 2131230837;
    article_view = 2131230838;
    asConfigured = 2131230839;
    ask = 2131230840;
    async = 2131230841;
    audioForbid = 2131230842;
    audioT = 2131230843;
    audioplay = 2131230844;
    audiosetting = 2131230845;
    author = 2131230846;
    auto = 2131230847;
    autoComplete = 2131230848;
    autoCompleteToEnd = 2131230849;
    autoCompleteToStart = 2131230850;
    autoIgnoreLayout = 2131230851;
    autoplay = 2131230852;
    autoplayround = 2131230853;
    autoplayround_controller = 2131230854;
    autoprounciation = 2131230855;
    back = 2131230856;
    backImage = 2131230857;
    backMain = 2131230858;
    backPress = 2131230859;
    background = 2131230860;
    barrage = 2131230861;
    barrage_switch = 2131230862;
    barrage_text = 2131230863;
    barrier = 2131230864;
    baseline = 2131230865;
    beginOnFirstDraw = 2131230866;
    beginning = 2131230867;
    below_section_mark = 2131230868;
    blocking = 2131230869;
    book_img = 2131230870;
    book_name = 2131230871;
    book_num = 2131230872;
    book_publish = 2131230873;
    book_text = 2131230874;
    booktext = 2131230875;
    bottom = 2131230876;
    bottom_design_bottom_sheet = 2131230877;
    bottom_layout = 2131230878;
    bottom_sides = 2131230879;
    bounce = 2131230880;
    bronze_img = 2131230881;
    bubble = 2131230882;
    buttonPanel = 2131230883;
    button_10 = 2131230884;
    button_12h = 2131230885;
    button_1h = 2131230886;
    button_20 = 2131230887;
    button_24h = 2131230888;
    button_30min = 2131230889;
    button_3h = 2131230890;
    button_5 = 2131230891;
    button_6h = 2131230892;
    button_all = 2131230893;
    button_quote = 2131230894;
    button_word = 2131230895;
    buy = 2131230896;
    cache_measures = 2131230897;
    cancel = 2131230898;
    cancel_button = 2131230899;
    cb_type_audio_img = 2131230900;
    cb_type_audio_sentence = 2131230901;
    cb_type_select_term = 2131230902;
    cb_type_sentence = 2131230903;
    cb_type_translator = 2131230904;
    cb_type_word = 2131230905;
    cb_type_word_img = 2131230906;
    cb_type_word_spell = 2131230907;
    center = 2131230908;
    center_horizontal = 2131230909;
    center_layout = 2131230910;
    center_vertical = 2131230911;
    chain = 2131230912;
    chains = 2131230913;
    change_language = 2131230914;
    changebook = 2131230915;
    check = 2131230916;
    checkanswer = 2131230917;
    checkbox = 2131230918;
    checked = 2131230919;
    chinese = 2131230920;
    chip = 2131230921;
    chip1 = 2131230922;
    chip2 = 2131230923;
    chip3 = 2131230924;
    chip_group = 2131230925;
    choose_a_paraphrase = 2131230926;
    choose_pictures_for_pronunciation = 2131230927;
    choose_pictures_for_word = 2131230928;
    choose_word = 2131230929;
    chronometer = 2131230930;
    circle_center = 2131230931;
    clean = 2131230932;
    clean_history = 2131230933;
    clear_text = 2131230934;
    clip_horizontal = 2131230935;
    clip_vertical = 2131230936;
    clockwise = 2131230937;
    cognate = 2131230938;
    cognateLayout = 2131230939;
    cognate_prime = 2131230940;
    cognate_word_hinttext = 2131230941;
    cognate_word_memorized = 2131230942;
    cognatelayout = 2131230943;
    coin = 2131230944;
    coin_increase_info = 2131230945;
    coin_means = 2131230946;
    coin_value = 2131230947;
    collapseActionView = 2131230948;
    collected = 2131230949;
    color_list = 2131230950;
    column = 2131230951;
    column_reverse = 2131230952;
    combination = 2131230953;
    combinationLayout = 2131230954;
    combinationTerm = 2131230955;
    combination_line = 2131230956;
    combinechart = 2131230957;
    complete_the_word = 2131230958;
    complex_mode = 2131230959;
    conditionLayout = 2131230960;
    confirm = 2131230961;
    confirm_button = 2131230962;
    congratulation = 2131230963;
    constraintLayout2 = 2131230964;
    container = 2131230965;
    content = 2131230966;
    contentPanel = 2131230967;
    content_scrollview = 2131230968;
    contiguous = 2131230969;
    coordinator = 2131230970;
    correct = 2131230971;
    correctList = 2131230972;
    correctResult = 2131230973;
    correct_num = 2131230974;
    correct_tran = 2131230975;
    correct_word = 2131230976;
    cos = 2131230977;
    cost = 2131230978;
    count = 2131230979;
    counterclockwise = 2131230980;
    custom = 2131230981;
    customPanel = 2131230982;
    cut = 2131230983;
    dailyPlan = 2131230984;
    dark = 2131230985;
    dashline = 2131230986;
    dataBinding = 2131230987;
    date_picker_actions = 2131230988;
    day = 2131230989;
    day_left = 2131230990;
    day_progress = 2131230991;
    days = 2131230992;
    days1 = 2131230993;
    days15 = 2131230994;
    days180 = 2131230995;
    days2 = 2131230996;
    days30 = 2131230997;
    days4 = 2131230998;
    days7 = 2131230999;
    days90 = 2131231000;
    days_count = 2131231001;
    decelerate = 2131231002;
    decelerateAndComplete = 2131231003;
    decode = 2131231004;
    decode_failed = 2131231005;
    decode_succeeded = 2131231006;
    decor_content_parent = 2131231007;
    decoration = 2131231008;
    default_activity_button = 2131231009;
    default_book = 2131231010;
    definition = 2131231011;
    definition_line = 2131231012;
    delete = 2131231013;
    deltaRelative = 2131231014;
    dependency_ordering = 2131231015;
    derive = 2131231016;
    derivelayout = 2131231017;
    design_bottom_sheet = 2131231018;
    design_menu_item_action_area = 2131231019;
    design_menu_item_action_area_stub = 2131231020;
    design_menu_item_text = 2131231021;
    design_navigation_view = 2131231022;
    detail = 2131231023;
    detail_img = 2131231024;
    detail_layout = 2131231025;
    detail_text = 2131231026;
    dialog_button = 2131231027;
    dialog_sharp_angle = 2131231028;
    diamond_img = 2131231029;
    dictation = 2131231030;
    dictationLayout = 2131231031;
    dictionReplay = 2131231032;
    dictionTitle = 2131231033;
    diction_phonetic = 2131231034;
    dimensions = 2131231035;
    direct = 2131231036;
    disableHome = 2131231037;
    disablePostScroll = 2131231038;
    disableScroll = 2131231039;
    disjoint = 2131231040;
    done = 2131231041;
    doneIcon = 2131231042;
    doneLayout = 2131231043;
    download_progress = 2131231044;
    dragDown = 2131231045;
    dragEnd = 2131231046;
    dragLeft = 2131231047;
    dragRight = 2131231048;
    dragStart = 2131231049;
    dragUp = 2131231050;
    draw_day = 2131231051;
    drawarrow = 2131231052;
    dropdown_menu = 2131231053;
    easeIn = 2131231054;
    easeInOut = 2131231055;
    easeOut = 2131231056;
    ebfc = 2131231057;
    edit_area = 2131231058;
    edit_query = 2131231059;
    edit_text_id = 2131231060;
    elastic = 2131231061;
    emerald_img = 2131231062;
    end = 2131231063;
    endToStart = 2131231064;
    end_img = 2131231065;
    end_text = 2131231066;
    enhance_tab_view = 2131231067;
    enterAlways = 2131231068;
    enterAlwaysCollapsed = 2131231069;
    error = 2131231070;
    etSearch = 2131231071;
    except = 2131231072;
    exchange = 2131231073;
    exchange_line = 2131231074;
    exercisesView = 2131231075;
    exitUntilCollapsed = 2131231076;
    exp = 2131231077;
    exp_count = 2131231078;
    exp_increase = 2131231079;
    exp_increase_info = 2131231080;
    exp_means = 2131231081;
    exp_value = 2131231082;
    expand_activities_button = 2131231083;
    expand_viewpager = 2131231084;
    expanded_menu = 2131231085;
    explain_line = 2131231086;
    fab_add_plan = 2131231087;
    fab_scan = 2131231088;
    fab_start_barrage = 2131231089;
    fade = 2131231090;
    faq = 2131231091;
    favority_num = 2131231092;
    feedback = 2131231093;
    feedback_btn_submit = 2131231094;
    feedback_et_count = 2131231095;
    feedback_et_message = 2131231096;
    feedback_et_message_container = 2131231097;
    feedback_faq_view = 2131231098;
    feedback_issue_rb = 2131231099;
    feedback_iv = 2131231100;
    feedback_lv_message = 2131231101;
    feedback_message_bg = 2131231102;
    feedback_rl_addimage = 2131231103;
    feedback_suggestion_rb = 2131231104;
    feedback_tv_addimage = 2131231105;
    feedback_tv_image_delete = 2131231106;
    feedback_type_rg = 2131231107;
    fill = 2131231108;
    fillLayout = 2131231109;
    fill_horizontal = 2131231110;
    fill_in_sentences = 2131231111;
    fill_vertical = 2131231112;
    filled = 2131231113;
    finalFinish = 2131231114;
    final_content = 2131231115;
    final_reset = 2131231116;
    finishLayout = 2131231117;
    finish_check = 2131231118;
    finish_img = 2131231119;
    finish_layout = 2131231120;
    finish_learn_count = 2131231121;
    finish_sentence = 2131231122;
    finishday = 2131231123;
    firstIcon = 2131231124;
    firstStep = 2131231125;
    first_ex_inform = 2131231126;
    first_result = 2131231127;
    fitToContents = 2131231128;
    five_minute = 2131231129;
    fix = 2131231130;
    fix_line = 2131231131;
    fixed = 2131231132;
    flag = 2131231133;
    flexLayout = 2131231134;
    flex_end = 2131231135;
    flex_start = 2131231136;
    flip = 2131231137;
    floating = 2131231138;
    font_size = 2131231139;
    forever = 2131231140;
    formlayout = 2131231141;
    forwardPress = 2131231142;
    four = 2131231143;
    fragment_container = 2131231144;
    fragment_container_view_tag = 2131231145;
    frequency = 2131231146;
    frequency_five = 2131231147;
    frequency_four = 2131231148;
    frequency_one = 2131231149;
    frequency_three = 2131231150;
    frequency_two = 2131231151;
    generate = 2131231152;
    ghost_view = 2131231153;
    ghost_view_holder = 2131231154;
    glide_custom_view_target_tag = 2131231155;
    gold = 2131231156;
    gold_coin_img = 2131231157;
    gold_count = 2131231158;
    gold_img = 2131231159;
    goldvalue = 2131231160;
    gone = 2131231161;
    grade = 2131231162;
    grade_text = 2131231163;
    graph = 2131231164;
    graph_wrap = 2131231165;
    grid = 2131231166;
    group_divider = 2131231167;
    grouping = 2131231168;
    groups = 2131231169;
    guide1 = 2131231170;
    guide2 = 2131231171;
    guide3 = 2131231172;
    guide4 = 2131231173;
    guide5 = 2131231174;
    guideLayout = 2131231175;
    guide_50 = 2131231176;
    guide_img = 2131231177;
    guide_layout_one = 2131231178;
    guide_layout_two = 2131231179;
    guide_page = 2131231180;
    guide_play_one = 2131231181;
    guide_play_two = 2131231182;
    guide_step = 2131231183;
    guide_text_one = 2131231184;
    guide_text_two = 2131231185;
    guideline = 2131231186;
    head = 2131231187;
    header_title = 2131231188;
    help = 2131231189;
    hide_ime_id = 2131231190;
    hide_text = 2131231191;
    hideable = 2131231192;
    hint = 2131231193;
    hint_replay = 2131231194;
    hint_replay_img = 2131231195;
    home = 2131231196;
    homeAsUp = 2131231197;
    honorRequest = 2131231198;
    hour = 2131231199;
    ic_result = 2131231200;
    icon = 2131231201;
    icon_detail = 2131231202;
    icon_frame = 2131231203;
    icon_group = 2131231204;
    icon_login = 2131231205;
    icon_master = 2131231206;
    icon_only = 2131231207;
    id_ai_article = 2131231208;
    id_cognate_word = 2131231209;
    id_practice = 2131231210;
    id_quote = 2131231211;
    id_type_list = 2131231212;
    id_type_title = 2131231213;
    id_widget = 2131231214;
    id_word_mind = 2131231215;
    id_wrong_word = 2131231216;
    ifRoom = 2131231217;
    ignore = 2131231218;
    ignoreList = 2131231219;
    ignoreRequest = 2131231220;
    image = 2131231221;
    imageView = 2131231222;
    img = 2131231223;
    img1_check_error = 2131231224;
    img1_check_true = 2131231225;
    img2_check_error = 2131231226;
    img2_check_true = 2131231227;
    img3_check_error = 2131231228;
    img3_check_true = 2131231229;
    img4_check_error = 2131231230;
    img4_check_true = 2131231231;
    img_cognate_word = 2131231232;
    img_exp = 2131231233;
    img_gold = 2131231234;
    img_gra = 2131231235;
    img_pub = 2131231236;
    img_ver = 2131231237;
    in_learning_books_rv = 2131231238;
    info = 2131231239;
    inform = 2131231240;
    inform_text = 2131231241;
    insist = 2131231242;
    instruction = 2131231243;
    intro = 2131231244;
    introduce = 2131231245;
    invisible = 2131231246;
    inward = 2131231247;
    italic = 2131231248;
    item_content = 2131231249;
    item_touch_helper_previous_elevation = 2131231250;
    iv = 2131231251;
    ivCheck = 2131231252;
    ivRight = 2131231253;
    ivTorch = 2131231254;
    iv_section = 2131231255;
    jumpToEnd = 2131231256;
    jumpToStart = 2131231257;
    key_boardview = 2131231258;
    keyboard = 2131231259;
    kid_displace_tab = 2131231260;
    labelGroup = 2131231261;
    labeled = 2131231262;
    languageButton = 2131231263;
    languageList = 2131231264;
    languageText = 2131231265;
    large = 2131231266;
    largeLabel = 2131231267;
    large_rb = 2131231268;
    last = 2131231269;
    lastIcon = 2131231270;
    lastNum = 2131231271;
    lastText = 2131231272;
    launch_product_query = 2131231273;
    layout = 2131231274;
    layoutCoin = 2131231275;
    layoutExp = 2131231276;
    layout_account = 2131231277;
    layout_end = 2131231278;
    layout_exp = 2131231279;
    layout_into_practice = 2131231280;
    layout_login = 2131231281;
    layout_mastered = 2131231282;
    layout_mastered_text = 2131231283;
    layout_mission = 2131231284;
    layout_new = 2131231285;
    layout_new_text = 2131231286;
    layout_review = 2131231287;
    layout_review_text = 2131231288;
    layout_start = 2131231289;
    layout_user_info = 2131231290;
    learn = 2131231291;
    learnFinish = 2131231292;
    learnInfo = 2131231293;
    learnMode = 2131231294;
    learnNum = 2131231295;
    learnText = 2131231296;
    learn_coin = 2131231297;
    learn_content = 2131231298;
    learn_count = 2131231299;
    learn_day_count = 2131231300;
    learn_image1 = 2131231301;
    learn_image2 = 2131231302;
    learn_image3 = 2131231303;
    learn_image4 = 2131231304;
    learn_ivCheck = 2131231305;
    learn_list = 2131231306;
    learn_loading1 = 2131231307;
    learn_loading2 = 2131231308;
    learn_loading3 = 2131231309;
    learn_loading4 = 2131231310;
    learn_masked = 2131231311;
    learn_masked_img = 2131231312;
    learn_mode = 2131231313;
    learn_next_day = 2131231314;
    learn_num = 2131231315;
    learn_once = 2131231316;
    learn_once_increase = 2131231317;
    learn_one = 2131231318;
    learn_options = 2131231319;
    learn_skip = 2131231320;
    learn_skip_2 = 2131231321;
    learn_text_1 = 2131231322;
    learn_text_1_word = 2131231323;
    learn_text_1_wordtran = 2131231324;
    learn_text_2 = 2131231325;
    learn_text_2_word = 2131231326;
    learn_text_2_wordtran = 2131231327;
    learn_text_3 = 2131231328;
    learn_text_3_word = 2131231329;
    learn_text_3_wordtran = 2131231330;
    learn_text_4 = 2131231331;
    learn_text_4_word = 2131231332;
    learn_text_4_wordtran = 2131231333;
    learn_tran_options = 2131231334;
    left = 2131231335;
    leftToRight = 2131231336;
    letter = 2131231337;
    letter_img = 2131231338;
    letter_text = 2131231339;
    level = 2131231340;
    level_img = 2131231341;
    light = 2131231342;
    line = 2131231343;
    line1 = 2131231344;
    line3 = 2131231345;
    linear = 2131231346;
    linearLayout = 2131231347;
    linearLayout2 = 2131231348;
    linear_layout = 2131231349;
    list1 = 2131231350;
    listMode = 2131231351;
    listUnit = 2131231352;
    list_header = 2131231353;
    list_interval = 2131231354;
    list_item = 2131231355;
    list_size = 2131231356;
    list_viewpager = 2131231357;
    listen_and_fill_in_sentences = 2131231358;
    listening_and_spelling = 2131231359;
    loading = 2131231360;
    loadingPage = 2131231361;
    loading_img = 2131231362;
    loading_pb = 2131231363;
    loading_progress = 2131231364;
    loading_tips = 2131231365;
    local = 2131231366;
    login = 2131231367;
    lunar_day = 2131231368;
    markwon_drawables_scheduler = 2131231369;
    markwon_drawables_scheduler_last_text_hashcode = 2131231370;
    markwon_tables_scheduler = 2131231371;
    masked = 2131231372;
    massive = 2131231373;
    mastered = 2131231374;
    mastered_num = 2131231375;
    material_clock_display = 2131231376;
    material_clock_face = 2131231377;
    material_clock_hand = 2131231378;
    material_clock_period_am_button = 2131231379;
    material_clock_period_pm_button = 2131231380;
    material_clock_period_toggle = 2131231381;
    material_hour_text_input = 2131231382;
    material_hour_tv = 2131231383;
    material_label = 2131231384;
    material_minute_text_input = 2131231385;
    material_minute_tv = 2131231386;
    material_textinput_timepicker = 2131231387;
    material_timepicker_cancel_button = 2131231388;
    material_timepicker_container = 2131231389;
    material_timepicker_edit_text = 2131231390;
    material_timepicker_mode_button = 2131231391;
    material_timepicker_ok_button = 2131231392;
    material_timepicker_view = 2131231393;
    material_value_index = 2131231394;
    meaning = 2131231395;
    meaning_pre = 2131231396;
    memorized_name = 2131231397;
    message = 2131231398;
    middle = 2131231399;
    mini = 2131231400;
    minute = 2131231401;
    modeT = 2131231402;
    mode_change = 2131231403;
    mode_fixed = 2131231404;
    mode_one = 2131231405;
    mode_one_container = 2131231406;
    mode_one_introduce = 2131231407;
    mode_one_rb = 2131231408;
    mode_scrollable = 2131231409;
    mode_three = 2131231410;
    mode_three_introduce = 2131231411;
    mode_three_rb = 2131231412;
    mode_two = 2131231413;
    mode_two_introduce = 2131231414;
    mode_two_rb = 2131231415;
    month_grid = 2131231416;
    month_navigation_bar = 2131231417;
    month_navigation_fragment_toggle = 2131231418;
    month_navigation_next = 2131231419;
    month_navigation_previous = 2131231420;
    month_title = 2131231421;
    more = 2131231422;
    more_bubble = 2131231423;
    more_combination = 2131231424;
    more_partner = 2131231425;
    motion_base = 2131231426;
    moveList = 2131231427;
    mtrl_anchor_parent = 2131231428;
    mtrl_calendar_day_selector_frame = 2131231429;
    mtrl_calendar_days_of_week = 2131231430;
    mtrl_calendar_frame = 2131231431;
    mtrl_calendar_main_pane = 2131231432;
    mtrl_calendar_months = 2131231433;
    mtrl_calendar_selection_frame = 2131231434;
    mtrl_calendar_text_input_frame = 2131231435;
    mtrl_calendar_year_selector_frame = 2131231436;
    mtrl_card_checked_layer_id = 2131231437;
    mtrl_child_content_container = 2131231438;
    mtrl_internal_children_alpha_tag = 2131231439;
    mtrl_motion_snapshot_view = 2131231440;
    mtrl_picker_fullscreen = 2131231441;
    mtrl_picker_header = 2131231442;
    mtrl_picker_header_selection_text = 2131231443;
    mtrl_picker_header_title_and_selection = 2131231444;
    mtrl_picker_header_toggle = 2131231445;
    mtrl_picker_text_input_date = 2131231446;
    mtrl_picker_text_input_range_end = 2131231447;
    mtrl_picker_text_input_range_start = 2131231448;
    mtrl_picker_title_text = 2131231449;
    mtrl_view_tag_bottom_padding = 2131231450;
    multi = 2131231451;
    multiply = 2131231452;
    my_library = 2131231453;
    my_library_img = 2131231454;
    name = 2131231455;
    nav_controller_view_tag = 2131231456;
    nav_host_fragment_container = 2131231457;
    navigation_header_container = 2131231458;
    never = 2131231459;
    new_word = 2131231460;
    new_word_count = 2131231461;
    next = 2131231462;
    next_day_word = 2131231463;
    noScroll = 2131231464;
    noShowTrans = 2131231465;
    noShowTranslation = 2131231466;
    no_article = 2131231467;
    no_audio_test_container = 2131231468;
    no_show_check = 2131231469;
    none = 2131231470;
    normal = 2131231471;
    notification_background = 2131231472;
    notification_main_column = 2131231473;
    notification_main_column_container = 2131231474;
    now_ignore = 2131231475;
    now_learn = 2131231476;
    now_learn_text = 2131231477;
    now_set_interval = 2131231478;
    now_size = 2131231479;
    now_speed = 2131231480;
    now_word_interval = 2131231481;
    nowaudio = 2131231482;
    nowbook = 2131231483;
    nowclock = 2131231484;
    nowlanguage = 2131231485;
    nowmode = 2131231486;
    nowplan = 2131231487;
    nowrap = 2131231488;
    nowsize = 2131231489;
    number = 2131231490;
    obsidian_img = 2131231491;
    off = 2131231492;
    old_word = 2131231493;
    on = 2131231494;
    onAttachStateChangeListener = 2131231495;
    onDateChanged = 2131231496;
    one = 2131231497;
    one_times = 2131231498;
    ongoing_notify = 2131231499;
    option = 2131231500;
    option_img = 2131231501;
    option_text = 2131231502;
    optionlayout = 2131231503;
    options = 2131231504;
    order_by_frequency = 2131231505;
    order_by_name = 2131231506;
    order_by_random = 2131231507;
    order_text = 2131231508;
    outline = 2131231509;
    outward = 2131231510;
    overlay = 2131231511;
    packed = 2131231512;
    page = 2131231513;
    parallax = 2131231514;
    parent = 2131231515;
    parentPanel = 2131231516;
    parentRelative = 2131231517;
    parentView = 2131231518;
    parent_matrix = 2131231519;
    partner_layout = 2131231520;
    partner_preview = 2131231521;
    partner_store_view = 2131231522;
    partner_switch = 2131231523;
    partner_view = 2131231524;
    pass_word_count = 2131231525;
    password = 2131231526;
    password_toggle = 2131231527;
    path = 2131231528;
    pathRelative = 2131231529;
    pearl_img = 2131231530;
    peekHeight = 2131231531;
    percent = 2131231532;
    phonetic = 2131231533;
    phrase = 2131231534;
    phrase_line = 2131231535;
    pic = 2131231536;
    picture = 2131231537;
    pin = 2131231538;
    plan_count = 2131231539;
    plan_delete = 2131231540;
    plan_list = 2131231541;
    plan_progress = 2131231542;
    plan_select_rb = 2131231543;
    plan_setting = 2131231544;
    play = 2131231545;
    playAudio = 2131231546;
    playList = 2131231547;
    play_alert = 2131231548;
    play_audio = 2131231549;
    play_audio_img = 2131231550;
    play_icon = 2131231551;
    play_record = 2131231552;
    play_record_img = 2131231553;
    play_sentence = 2131231554;
    play_times = 2131231555;
    pos = 2131231556;
    position = 2131231557;
    postLayout = 2131231558;
    ppvForever = 2131231559;
    ppvMonth = 2131231560;
    ppvYear = 2131231561;
    practice_back = 2131231562;
    practice_prime = 2131231563;
    prefix = 2131231564;
    prefix_meaning = 2131231565;
    prefix_word = 2131231566;
    prefixlayout = 2131231567;
    preview_layout = 2131231568;
    prime = 2131231569;
    primeInfoIndicator = 2131231570;
    prime_cover_view = 2131231571;
    prime_msg_button = 2131231572;
    prime_msg_layout = 2131231573;
    privacy = 2131231574;
    productImg = 2131231575;
    productInfo = 2131231576;
    productList = 2131231577;
    productName = 2131231578;
    progress = 2131231579;
    progress_circular = 2131231580;
    progress_horizontal = 2131231581;
    pronunciation = 2131231582;
    pronunciation_option = 2131231583;
    pronunciation_pre = 2131231584;
    publish = 2131231585;
    publish_text = 2131231586;
    quit = 2131231587;
    quote_background = 2131231588;
    quote_list = 2131231589;
    quote_preview = 2131231590;
    quote_replacement = 2131231591;
    radio = 2131231592;
    radio_group = 2131231593;
    radio_group1 = 2131231594;
    radio_group2 = 2131231595;
    radio_group3 = 2131231596;
    radio_group4 = 2131231597;
    random = 2131231598;
    random_img = 2131231599;
    random_text = 2131231600;
    rank = 2131231601;
    rankt = 2131231602;
    ratio = 2131231603;
    reaction = 2131231604;
    read = 2131231605;
    read_follow_inform = 2131231606;
    read_times = 2131231607;
    reason_four = 2131231608;
    reason_one = 2131231609;
    reason_other = 2131231610;
    reason_three = 2131231611;
    reason_two = 2131231612;
    receive = 2131231613;
    record = 2131231614;
    record_bg = 2131231615;
    record_img = 2131231616;
    recording = 2131231617;
    recording_img = 2131231618;
    rectangles = 2131231619;
    recycler_card = 2131231620;
    recycler_view = 2131231621;
    recyclerlist = 2131231622;
    regular = 2131231623;
    relativeLayout = 2131231624;
    relativeLayout2 = 2131231625;
    remarks = 2131231626;
    reminder = 2131231627;
    reminderT = 2131231628;
    remove = 2131231629;
    remove_plan = 2131231630;
    replay = 2131231631;
    replaybg = 2131231632;
    reportError = 2131231633;
    report_drawn = 2131231634;
    reset = 2131231635;
    reset_layout = 2131231636;
    restart_preview = 2131231637;
    resultLayout = 2131231638;
    return_scan_result = 2131231639;
    reverseSawtooth = 2131231640;
    review = 2131231641;
    review_coin = 2131231642;
    review_img = 2131231643;
    review_once = 2131231644;
    review_once_increase = 2131231645;
    right = 2131231646;
    right1 = 2131231647;
    right2 = 2131231648;
    rightToLeft = 2131231649;
    right_icon = 2131231650;
    right_side = 2131231651;
    ripple_background = 2131231652;
    root = 2131231653;
    root_title = 2131231654;
    rounded = 2131231655;
    row = 2131231656;
    row_index_key = 2131231657;
    row_reverse = 2131231658;
    ruby_img = 2131231659;
    ruler_view = 2131231660;
    run_background = 2131231661;
    rv = 2131231662;
    sapphire_img = 2131231663;
    save = 2131231664;
    save_non_transition_alpha = 2131231665;
    save_overlay_view = 2131231666;
    sawtooth = 2131231667;
    scale = 2131231668;
    scanButton = 2131231669;
    schoolmate = 2131231670;
    screen = 2131231671;
    scroll = 2131231672;
    scrollIndicatorDown = 2131231673;
    scrollIndicatorUp = 2131231674;
    scrollView = 2131231675;
    scrollable = 2131231676;
    scrollview = 2131231677;
    sd_fab = 2131231678;
    sd_fab_fill = 2131231679;
    sd_label = 2131231680;
    sd_label_container = 2131231681;
    sd_main_fab = 2131231682;
    search = 2131231683;
    searchLayout = 2131231684;
    searchViewTop = 2131231685;
    search_badge = 2131231686;
    search_bar = 2131231687;
    search_button = 2131231688;
    search_close_btn = 2131231689;
    search_edit_frame = 2131231690;
    search_go_btn = 2131231691;
    search_mag_icon = 2131231692;
    search_plate = 2131231693;
    search_src_text = 2131231694;
    search_voice_btn = 2131231695;
    secondFinish = 2131231696;
    secondIcon = 2131231697;
    secondNum = 2131231698;
    secondStepText = 2131231699;
    secondText = 2131231700;
    second_content = 2131231701;
    seekbar = 2131231702;
    seekbar_progress = 2131231703;
    seekbar_value = 2131231704;
    select = 2131231705;
    select_btn = 2131231706;
    select_dialog_listview = 2131231707;
    select_list = 2131231708;
    select_text = 2131231709;
    selected = 2131231710;
    selecter = 2131231711;
    selection_type = 2131231712;
    selector = 2131231713;
    sentence = 2131231714;
    sentenceLayout = 2131231715;
    sentence_ky = 2131231716;
    sentence_line = 2131231717;
    sentence_one = 2131231718;
    sentence_one_play = 2131231719;
    sentence_one_trans = 2131231720;
    sentence_rv = 2131231721;
    sentence_two = 2131231722;
    sentence_two_play = 2131231723;
    sentence_two_trans = 2131231724;
    set_one_time = 2131231725;
    set_twice = 2131231726;
    setting = 2131231727;
    share = 2131231728;
    sharp_angle = 2131231729;
    shortcut = 2131231730;
    showCard = 2131231731;
    showCustom = 2131231732;
    showHome = 2131231733;
    showTitle = 2131231734;
    show_trans_switch = 2131231735;
    show_trans_tv = 2131231736;
    show_word_switch = 2131231737;
    show_word_tv = 2131231738;
    sides = 2131231739;
    silver_img = 2131231740;
    simple_mode = 2131231741;
    sin = 2131231742;
    single = 2131231743;
    sizebox = 2131231744;
    skip = 2131231745;
    skipCollapsed = 2131231746;
    slide = 2131231747;
    slideDownS = 2131231748;
    small = 2131231749;
    smallLabel = 2131231750;
    small_rb = 2131231751;
    snackbar_action = 2131231752;
    snackbar_text = 2131231753;
    snap = 2131231754;
    snapMargins = 2131231755;
    solar_day = 2131231756;
    sortOrder = 2131231757;
    space_around = 2131231758;
    space_between = 2131231759;
    space_evenly = 2131231760;
    spacer = 2131231761;
    special_effects_controller_view_tag = 2131231762;
    speed = 2131231763;
    speedDial = 2131231764;
    spellEdit = 2131231765;
    spellEditText = 2131231766;
    spellEditTranText = 2131231767;
    spellText = 2131231768;
    spinner = 2131231769;
    spline = 2131231770;
    split_action_bar = 2131231771;
    split_read = 2131231772;
    spread = 2131231773;
    spread_inside = 2131231774;
    square = 2131231775;
    src_atop = 2131231776;
    src_in = 2131231777;
    src_over = 2131231778;
    standard = 2131231779;
    stared = 2131231780;
    start = 2131231781;
    startHorizontal = 2131231782;
    startToEnd = 2131231783;
    startVertical = 2131231784;
    start_img = 2131231785;
    start_text = 2131231786;
    staticLayout = 2131231787;
    staticPostLayout = 2131231788;
    step_one_img = 2131231789;
    step_two_img = 2131231790;
    stop = 2131231791;
    stop_autoplay = 2131231792;
    store_dialog = 2131231793;
    stretch = 2131231794;
    study_plan = 2131231795;
    subTitle = 2131231796;
    submenuarrow = 2131231797;
    submit = 2131231798;
    submit_area = 2131231799;
    suffix = 2131231800;
    suffix_meaning = 2131231801;
    suffix_word = 2131231802;
    suffixlayout = 2131231803;
    suggestion = 2131231804;
    sumwordlist = 2131231805;
    surfaceView = 2131231806;
    sw_start = 2131231807;
    switchWidget = 2131231808;
    switch_book = 2131231809;
    syllable_layout = 2131231810;
    syllable_list = 2131231811;
    syllable_word_example = 2131231812;
    synonym = 2131231813;
    synonym_line = 2131231814;
    system = 2131231815;
    system_rb = 2131231816;
    systemtext = 2131231817;
    tabIcon = 2131231818;
    tabMode = 2131231819;
    tabText = 2131231820;
    tab_item_indicator = 2131231821;
    tab_item_text = 2131231822;
    tab_layout = 2131231823;
    tab_layout_shadow = 2131231824;
    tag_accessibility_actions = 2131231825;
    tag_accessibility_clickable_spans = 2131231826;
    tag_accessibility_heading = 2131231827;
    tag_accessibility_pane_title = 2131231828;
    tag_on_apply_window_listener = 2131231829;
    tag_on_receive_content_listener = 2131231830;
    tag_on_receive_content_mime_types = 2131231831;
    tag_screen_reader_focusable = 2131231832;
    tag_state_description = 2131231833;
    tag_transition_group = 2131231834;
    tag_unhandled_key_event_manager = 2131231835;
    tag_unhandled_key_listeners = 2131231836;
    tag_window_insets_animation_callback = 2131231837;
    terms_detail = 2131231838;
    terms_exit = 2131231839;
    terms_go = 2131231840;
    terms_logo = 2131231841;
    terms_title = 2131231842;
    termslayout = 2131231843;
    test_checkbox_android_button_tint = 2131231844;
    test_checkbox_app_button_tint = 2131231845;
    test_radiobutton_android_button_tint = 2131231846;
    test_radiobutton_app_button_tint = 2131231847;
    test_type = 2131231848;
    text = 2131231849;
    text2 = 2131231850;
    textEnd = 2131231851;
    textSpacerNoButtons = 2131231852;
    textSpacerNoTitle = 2131231853;
    textStart = 2131231854;
    textTop = 2131231855;
    textView = 2131231856;
    textWatcher = 2131231857;
    text_cognate_word = 2131231858;
    text_confirm = 2131231859;
    text_grade_layout = 2131231860;
    text_info = 2131231861;
    text_input_end_icon = 2131231862;
    text_input_error_icon = 2131231863;
    text_input_start_icon = 2131231864;
    text_loading = 2131231865;
    text_master = 2131231866;
    text_partner = 2131231867;
    text_play_audio = 2131231868;
    text_play_record = 2131231869;
    text_record = 2131231870;
    text_view = 2131231871;
    textinput_counter = 2131231872;
    textinput_error = 2131231873;
    textinput_helper_text = 2131231874;
    textinput_placeholder = 2131231875;
    textinput_prefix_text = 2131231876;
    textinput_suffix_text = 2131231877;
    thirdFinish = 2131231878;
    thirdIcon = 2131231879;
    thirdNum = 2131231880;
    thirdText = 2131231881;
    third_content = 2131231882;
    third_minute = 2131231883;
    three = 2131231884;
    time = 2131231885;
    timePeriod = 2131231886;
    time_img = 2131231887;
    time_reverse = 2131231888;
    time_reverse_img = 2131231889;
    time_reverse_text = 2131231890;
    time_text = 2131231891;
    title = 2131231892;
    titleBarActivity = 2131231893;
    titleDividerNoCustom = 2131231894;
    title_dialog_select = 2131231895;
    title_template = 2131231896;
    to_learn = 2131231897;
    today_new = 2131231898;
    today_old = 2131231899;
    todaynew = 2131231900;
    toggle = 2131231901;
    toolbar = 2131231902;
    toolbar_divider = 2131231903;
    toolbar_scrollview = 2131231904;
    top = 2131231905;
    topPanel = 2131231906;
    top_layout = 2131231907;
    topbanner = 2131231908;
    topic = 2131231909;
    total = 2131231910;
    total_learn = 2131231911;
    total_mastered = 2131231912;
    total_plan = 2131231913;
    touch_outside = 2131231914;
    tran = 2131231915;
    tran1_text = 2131231916;
    tran2_text = 2131231917;
    tran3_text = 2131231918;
    tran4_text = 2131231919;
    trans = 2131231920;
    trans_hide_layout = 2131231921;
    trans_layout = 2131231922;
    trans_title = 2131231923;
    trans_tv = 2131231924;
    transitionToEnd = 2131231925;
    transitionToStart = 2131231926;
    transition_current_scene = 2131231927;
    transition_layout_save = 2131231928;
    transition_position = 2131231929;
    transition_scene_layoutid_cache = 2131231930;
    transition_transform = 2131231931;
    translation = 2131231932;
    triangle = 2131231933;
    tv = 2131231934;
    tvContinue = 2131231935;
    tvFeedBack = 2131231936;
    tvHint = 2131231937;
    tvStar = 2131231938;
    tv_item_message = 2131231939;
    tv_item_time = 2131231940;
    tv_num = 2131231941;
    tv_plan = 2131231942;
    tv_sentence = 2131231943;
    tv_sum = 2131231944;
    tv_translate = 2131231945;
    tv_type = 2131231946;
    tv_type_section = 2131231947;
    twelve_h = 2131231948;
    two = 2131231949;
    two_times = 2131231950;
    type_audio_img = 2131231951;
    type_audio_sentence = 2131231952;
    type_select_term = 2131231953;
    type_sentence = 2131231954;
    type_translator = 2131231955;
    type_word = 2131231956;
    type_word_img = 2131231957;
    type_word_spell = 2131231958;
    uk = 2131231959;
    uk_pronunciation = 2131231960;
    uk_pronunciation_pre = 2131231961;
    uk_replay = 2131231962;
    uk_replay_pre = 2131231963;
    uk_text = 2131231964;
    uk_text_pre = 2131231965;
    unchecked = 2131231966;
    unfamiliar = 2131231967;
    uniform = 2131231968;
    unlabeled = 2131231969;
    unregister = 2131231970;
    up = 2131231971;
    upgrade = 2131231972;
    upgradeImg = 2131231973;
    upgradeText = 2131231974;
    upgrade_increase = 2131231975;
    us = 2131231976;
    us_pronunciation = 2131231977;
    us_pronunciation_pre = 2131231978;
    us_replay = 2131231979;
    us_replay_pre = 2131231980;
    us_text = 2131231981;
    us_text_pre = 2131231982;
    useLogo = 2131231983;
    username = 2131231984;
    version = 2131231985;
    versionText = 2131231986;
    version_text = 2131231987;
    verticalToolbar = 2131231988;
    view_offset_helper = 2131231989;
    view_pager = 2131231990;
    view_tree_disjoint_parent = 2131231991;
    view_tree_lifecycle_owner = 2131231992;
    view_tree_on_back_pressed_dispatcher_owner = 2131231993;
    view_tree_saved_state_registry_owner = 2131231994;
    view_tree_view_model_store_owner = 2131231995;
    viewfinderView = 2131231996;
    visible = 2131231997;
    visible_removing_fragment_view_tag = 2131231998;
    visualview = 2131231999;
    // vocabulary's round value 2131232000 comes only from its sort position: 2131232000 minus
    // 2131230720 is 1280, so it is the field at position 1280 counted from 0.
    vocabulary = 2131232000;
    vocabularyList = 2131232001;
    vpInfo = 2131232002;
    wave1 = 2131232003;
    wave2 = 2131232004;
    wave3 = 2131232005;
    webView = 2131232006;
    webview = 2131232007;
    welcome = 2131232008;
    welcome_terms = 2131232009;
    what_is_curve = 2131232010;
    white_list = 2131232011;
    wide = 2131232012;
    widget = 2131232013;
    wifi_scan = 2131232014;
    withText = 2131232015;
    withinBounds = 2131232016;
    word = 2131232017;
    wordBookList = 2131232018;
    wordBookNum = 2131232019;
    wordInfoLayout = 2131232020;
    wordList = 2131232021;
    wordListLayout = 2131232022;
    word_Img = 2131232023;
    word_background = 2131232024;
    word_count = 2131232025;
    word_detail = 2131232026;
    word_interval = 2131232027;
    word_layout = 2131232028;
    word_list = 2131232029;
    word_list_count = 2131232030;
    word_list_fragment_container = 2131232031;
    word_list_tab_layout = 2131232032;
    word_mind_prime = 2131232033;
    word_num = 2131232034;
    word_nums = 2131232035;
    word_pre = 2131232036;
    word_preview = 2131232037;
    word_progress = 2131232038;
    wordbookImg = 2131232039;
    wordbookText = 2131232040;
    wordbook_logo = 2131232041;
    wordbook_name = 2131232042;
    wordbook_web = 2131232043;
    wordimg = 2131232044;
    wordsButton = 2131232045;
    words_count = 2131232046;
    words_hide_layout = 2131232047;
    words_layout = 2131232048;
    wordscountLayout = 2131232049;
    wrap = 2131232050;
    wrap_content = 2131232051;
    wrap_reverse = 2131232052;
    wrongList = 2131232053;
    wrong_num = 2131232054;
    // The largest value, 2131232055, stays 16251592 below Integer.MAX_VALUE (2147483647), so every
    // value fits in an int without wrapping, and all of them stay positive in signed comparisons.
    zero_corner_chip = 2131232055;
  }

  /**
   * Private and empty, so no code outside the class can create an instance; all access goes
   * through the static fields.
   */
  private R$id() {}
}
