/*
 * Holds a flat table of named int values, one public static field per name, with nothing else to
 * run: no methods, no instances and no state beyond the fields themselves. Values rise in step
 * with the field names taken in character-code order, from NO_DEBUG at 2131230727 up to
 * wrap_content at 2131232051, so every value is distinct and positive. Neighbouring names often
 * skip numbers, so a value is only to be read from its own field, never worked out from another.
 * The fields are set when the class is first used, and readers see whatever each field holds at
 * that moment.
 */
package com.jalrodex.about;

/**
 * Declared final and given only static members, so it is used purely through its class name, as in
 * R$id.webView; there is nothing to inherit or override.
 */
public final class R$id {
    /**
     * As the only constructor is private, no code outside this class can create an instance, and
     * none is needed since every field is static.
     */
    private R$id() {
    }

    /**
     * None of the fields is final, so none is a compile-time constant: Java will not inline them
     * into other classes and will not accept them as switch case labels, so callers that branch on
     * one must compare with if and else. Capitalised names come first because 'N' is 78 and 'a' is
     * 97, which puts NO_DEBUG at 2131230727 below accelerate at 2131230737.
     */
    public static int NO_DEBUG = 2131230727;
    public static int SHOW_ALL = 2131230729;
    public static int SHOW_PATH = 2131230730;
    public static int SHOW_PROGRESS = 2131230731;
    /**
     * The run skips from SHOW_PROGRESS at 2131230731 to accelerate at 2131230737, leaving five
     * numbers unused, so adding a fixed offset to one field's value does not give the next field.
     */
    public static int accelerate = 2131230737;
    public static int accessibility_action_clickable_span = 2131230738;
    /**
     * The 32 fields from _0 to _31 fill 2131230739 through 2131230770 without gaps, but in text
     * order of their names, not numeric order of their suffixes: _1 is 2131230740, _10 is
     * 2131230741, and _2 only comes at 2131230751. So the value for index n cannot be found as
     * 2131230739 plus n; for n = 2 that sum gives 2131230741, which is _10.
     */
    public static int accessibility_custom_action_0 = 2131230739;
    public static int accessibility_custom_action_1 = 2131230740;
    public static int accessibility_custom_action_10 = 2131230741;
    public static int accessibility_custom_action_11 = 2131230742;
    public static int accessibility_custom_action_12 = 2131230743;
    public static int accessibility_custom_action_13 = 2131230744;
    public static int accessibility_custom_action_14 = 2131230745;
    public static int accessibility_custom_action_15 = 2131230746;
    public static int accessibility_custom_action_16 = 2131230747;
    public static int accessibility_custom_action_17 = 2131230748;
    public static int accessibility_custom_action_18 = 2131230749;
    public static int accessibility_custom_action_19 = 2131230750;
    public static int accessibility_custom_action_2 = 2131230751;
    public static int accessibility_custom_action_20 = 2131230752;
    public static int accessibility_custom_action_21 = 2131230753;
    public static int accessibility_custom_action_22 = 2131230754;
    public static int accessibility_custom_action_23 = 2131230755;
    public static int accessibility_custom_action_24 = 2131230756;
    public static int accessibility_custom_action_25 = 2131230757;
    public static int accessibility_custom_action_26 = 2131230758;
    public static int accessibility_custom_action_27 = 2131230759;
    public static int accessibility_custom_action_28 = 2131230760;
    public static int accessibility_custom_action_29 = 2131230761;
    public static int accessibility_custom_action_3 = 2131230762;
    public static int accessibility_custom_action_30 = 2131230763;
    public static int accessibility_custom_action_31 = 2131230764;
    public static int accessibility_custom_action_4 = 2131230765;
    public static int accessibility_custom_action_5 = 2131230766;
    public static int accessibility_custom_action_6 = 2131230767;
    public static int accessibility_custom_action_7 = 2131230768;
    public static int accessibility_custom_action_8 = 2131230769;
    public static int accessibility_custom_action_9 = 2131230770;
    /**
     * After _9 at 2131230770 the sequence jumps to 2131230773 here, so 2131230771 and 2131230772
     * are held by no field in this class.
     */
    public static int action_bar = 2131230773;
    public static int action_bar_activity_content = 2131230774;
    public static int action_bar_container = 2131230775;
    public static int action_bar_root = 2131230776;
    public static int action_bar_spinner = 2131230777;
    public static int action_bar_subtitle = 2131230778;
    public static int action_bar_title = 2131230779;
    public static int action_container = 2131230780;
    public static int action_context_bar = 2131230781;
    public static int action_divider = 2131230782;
    public static int action_help = 2131230783;
    public static int action_image = 2131230784;
    /**
     * action_image at 2131230784 and action_menu_divider at 2131230786 are adjacent fields yet two
     * apart in value, another case where field order and number spacing differ.
     */
    public static int action_menu_divider = 2131230786;
    public static int action_menu_presenter = 2131230787;
    public static int action_mode_bar = 2131230788;
    public static int action_mode_bar_stub = 2131230789;
    public static int action_mode_close_button = 2131230790;
    public static int action_text = 2131230794;
    public static int actions = 2131230796;
    public static int activity_chooser_view_content = 2131230797;
    public static int add = 2131230798;
    public static int alertTitle = 2131230811;
    public static int aligned = 2131230812;
    public static int animateToEnd = 2131230821;
    public static int animateToStart = 2131230822;
    public static int asConfigured = 2131230839;
    public static int async = 2131230841;
    public static int autoComplete = 2131230848;
    public static int autoCompleteToEnd = 2131230849;
    public static int autoCompleteToStart = 2131230850;
    public static int back = 2131230856;
    public static int baseline = 2131230865;
    public static int blocking = 2131230869;
    public static int bottom = 2131230876;
    public static int bounce = 2131230880;
    public static int buttonPanel = 2131230883;
    public static int center = 2131230908;
    public static int chain = 2131230912;
    public static int checkbox = 2131230918;
    public static int checked = 2131230919;
    public static int chronometer = 2131230930;
    public static int constraintLayout2 = 2131230964;
    public static int content = 2131230966;
    public static int contentPanel = 2131230967;
    public static int cos = 2131230977;
    public static int custom = 2131230981;
    public static int customPanel = 2131230982;
    public static int decelerate = 2131231002;
    public static int decelerateAndComplete = 2131231003;
    public static int decor_content_parent = 2131231007;
    public static int default_activity_button = 2131231009;
    public static int deltaRelative = 2131231014;
    public static int dialog_button = 2131231027;
    public static int dragDown = 2131231045;
    public static int dragEnd = 2131231046;
    public static int dragLeft = 2131231047;
    public static int dragRight = 2131231048;
    public static int dragStart = 2131231049;
    public static int dragUp = 2131231050;
    public static int easeIn = 2131231054;
    public static int easeInOut = 2131231055;
    public static int easeOut = 2131231056;
    public static int edit_query = 2131231059;
    public static int end = 2131231063;
    public static int expand_activities_button = 2131231083;
    public static int expanded_menu = 2131231085;
    public static int faq = 2131231091;
    /**
     * The fourteen feedback_ fields run without gaps from 2131231094 to 2131231107, again in name
     * order, so feedback_btn_submit takes the lowest value and feedback_type_rg the highest.
     */
    public static int feedback_btn_submit = 2131231094;
    public static int feedback_et_count = 2131231095;
    public static int feedback_et_message = 2131231096;
    public static int feedback_et_message_container = 2131231097;
    public static int feedback_faq_view = 2131231098;
    public static int feedback_issue_rb = 2131231099;
    public static int feedback_iv = 2131231100;
    public static int feedback_lv_message = 2131231101;
    public static int feedback_message_bg = 2131231102;
    public static int feedback_rl_addimage = 2131231103;
    public static int feedback_suggestion_rb = 2131231104;
    public static int feedback_tv_addimage = 2131231105;
    public static int feedback_tv_image_delete = 2131231106;
    public static int feedback_type_rg = 2131231107;
    public static int flip = 2131231137;
    public static int forever = 2131231140;
    public static int fragment_container_view_tag = 2131231145;
    public static int glide_custom_view_target_tag = 2131231155;
    public static int gone = 2131231161;
    public static int group_divider = 2131231167;
    public static int home = 2131231196;
    public static int honorRequest = 2131231198;
    public static int icon = 2131231201;
    public static int icon_group = 2131231204;
    public static int ignore = 2131231218;
    public static int ignoreRequest = 2131231220;
    public static int image = 2131231221;
    public static int info = 2131231239;
    public static int invisible = 2131231246;
    public static int italic = 2131231248;
    public static int jumpToEnd = 2131231256;
    public static int jumpToStart = 2131231257;
    public static int layout = 2131231274;
    public static int left = 2131231335;
    /**
     * line1 is 2131231344 and line3 is 2131231345: the values are adjacent although the suffix
     * skips 2, because each value follows the field's place in the sorted list, not the digits in
     * its name.
     */
    public static int line1 = 2131231344;
    public static int line3 = 2131231345;
    public static int linear = 2131231346;
    public static int listMode = 2131231351;
    /**
     * listMode at 2131231351 sorts before list_item at 2131231355 since 'M' is 77 and '_' is 95;
     * the underscore sorts after every capital letter but before every lower-case one.
     */
    public static int list_item = 2131231355;
    public static int message = 2131231398;
    public static int middle = 2131231399;
    public static int motion_base = 2131231426;
    public static int multiply = 2131231452;
    public static int none = 2131231470;
    public static int normal = 2131231471;
    public static int notification_background = 2131231472;
    public static int notification_main_column = 2131231473;
    public static int notification_main_column_container = 2131231474;
    public static int off = 2131231492;
    public static int on = 2131231494;
    public static int packed = 2131231512;
    public static int parent = 2131231515;
    public static int parentPanel = 2131231516;
    public static int parentRelative = 2131231517;
    public static int path = 2131231528;
    public static int pathRelative = 2131231529;
    public static int percent = 2131231532;
    public static int position = 2131231557;
    public static int postLayout = 2131231558;
    public static int progress_circular = 2131231580;
    public static int progress_horizontal = 2131231581;
    public static int radio = 2131231592;
    public static int rectangles = 2131231619;
    public static int reverseSawtooth = 2131231640;
    public static int right = 2131231646;
    public static int right_icon = 2131231650;
    public static int right_side = 2131231651;
    public static int sawtooth = 2131231667;
    public static int screen = 2131231671;
    public static int scrollIndicatorDown = 2131231673;
    public static int scrollIndicatorUp = 2131231674;
    public static int scrollView = 2131231675;
    /**
     * The ten search_ fields fill 2131231686 to 2131231695 in a single unbroken run.
     */
    public static int search_badge = 2131231686;
    public static int search_bar = 2131231687;
    public static int search_button = 2131231688;
    public static int search_close_btn = 2131231689;
    public static int search_edit_frame = 2131231690;
    public static int search_go_btn = 2131231691;
    public static int search_mag_icon = 2131231692;
    public static int search_plate = 2131231693;
    public static int search_src_text = 2131231694;
    public static int search_voice_btn = 2131231695;
    public static int select_dialog_listview = 2131231707;
    public static int shortcut = 2131231730;
    public static int sin = 2131231742;
    public static int spacer = 2131231761;
    public static int special_effects_controller_view_tag = 2131231762;
    public static int spline = 2131231770;
    public static int split_action_bar = 2131231771;
    public static int spread = 2131231773;
    public static int spread_inside = 2131231774;
    public static int square = 2131231775;
    public static int src_atop = 2131231776;
    public static int src_in = 2131231777;
    public static int src_over = 2131231778;
    public static int standard = 2131231779;
    public static int start = 2131231781;
    public static int startHorizontal = 2131231782;
    public static int startVertical = 2131231784;
    public static int staticLayout = 2131231787;
    public static int staticPostLayout = 2131231788;
    public static int stop = 2131231791;
    public static int submenuarrow = 2131231797;
    public static int submit_area = 2131231799;
    public static int tabMode = 2131231819;
    /**
     * The thirteen tag_ fields occupy 2131231825 to 2131231837 with no gaps between them.
     */
    public static int tag_accessibility_actions = 2131231825;
    public static int tag_accessibility_clickable_spans = 2131231826;
    public static int tag_accessibility_heading = 2131231827;
    public static int tag_accessibility_pane_title = 2131231828;
    public static int tag_on_apply_window_listener = 2131231829;
    public static int tag_on_receive_content_listener = 2131231830;
    public static int tag_on_receive_content_mime_types = 2131231831;
    public static int tag_screen_reader_focusable = 2131231832;
    public static int tag_state_description = 2131231833;
    public static int tag_transition_group = 2131231834;
    public static int tag_unhandled_key_event_manager = 2131231835;
    public static int tag_unhandled_key_listeners = 2131231836;
    public static int tag_window_insets_animation_callback = 2131231837;
    public static int text = 2131231849;
    /**
     * text2 sorts directly after text because a name that is a prefix of a longer one comes first,
     * and '2' (50) comes before the capital 'S' (83) of textSpacerNoButtons.
     */
    public static int text2 = 2131231850;
    public static int textSpacerNoButtons = 2131231852;
    public static int textSpacerNoTitle = 2131231853;
    public static int textView = 2131231856;
    public static int time = 2131231885;
    public static int title = 2131231892;
    public static int titleDividerNoCustom = 2131231894;
    public static int title_template = 2131231896;
    public static int toolbar = 2131231902;
    public static int toolbar_divider = 2131231903;
    public static int top = 2131231905;
    public static int topPanel = 2131231906;
    /**
     * topbanner at 2131231908 comes after topPanel at 2131231906 since 'P' is 80 and 'b' is 98;
     * capitals sort ahead of lower-case letters at every position in a name, not only at the
     * start.
     */
    public static int topbanner = 2131231908;
    public static int triangle = 2131231933;
    public static int tvFeedBack = 2131231936;
    public static int tvStar = 2131231938;
    public static int tv_item_message = 2131231939;
    public static int tv_item_time = 2131231940;
    public static int unchecked = 2131231966;
    public static int uniform = 2131231968;
    public static int up = 2131231971;
    /**
     * The four view_tree_ fields hold consecutive values 2131231992 to 2131231995.
     */
    public static int view_tree_lifecycle_owner = 2131231992;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131231993;
    public static int view_tree_saved_state_registry_owner = 2131231994;
    public static int view_tree_view_model_store_owner = 2131231995;
    public static int visible = 2131231997;
    public static int visible_removing_fragment_view_tag = 2131231998;
    public static int webView = 2131232006;
    public static int wrap = 2131232050;
    /**
     * wrap_content is the last field and holds the largest value, 2131232051, still below
     * Integer.MAX_VALUE of 2147483647, so every value in this class fits a signed int and stays
     * positive.
     */
    public static int wrap_content = 2131232051;
}
