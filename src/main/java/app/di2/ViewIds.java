/*
 * Maps each name to one fixed int through public static fields that callers read directly, with no
 * method, loop or shared logic involved. Read down the list, every value is larger than the one
 * before, so no two names share a number, yet the step between neighbours varies from one to
 * several hundred. Because the fields are not final, they are not compile-time constants: a caller
 * sees whatever the field holds at the moment it reads it, and any assignment elsewhere changes
 * what every later reader gets.
 */
package app.di2;

/**
 * View ids
 */
public final class ViewIds {

    /**
     * The underscore-prefixed fields are distinct from their plain namesakes: _title holds
     * 2131427388 while title holds 2131430990, and _header holds 2131427381 against header's
     * 2131429039, so using one spelling for the other yields a different number rather than a
     * compile error.
     */
    public static int _descriptionIconId = 2131427376;
    public static int _disclaimer = 2131427377;
    public static int _firstLineBoldDescription = 2131427378;
    public static int _firstLineDescription = 2131427379;
    public static int _gradient_background = 2131427380;
    public static int _header = 2131427381;
    public static int _headerIconId = 2131427382;
    public static int _placeholder_gradient_background = 2131427383;
    public static int _progressBar = 2131427384;
    public static int _secondLineBoldDescription = 2131427385;
    public static int _secondLineDescription = 2131427386;
    public static int _subtitle = 2131427387;
    public static int _title = 2131427388;
    public static int _titleImage = 2131427389;
    public static int _top_block = 2131427390;
    /**
     * action and action2 are three apart, 2131427437 and 2131427440, and no field here holds the
     * numbers between them, so stepping from one value to the next by adding one does not land on
     * another name.
     */
    public static int action = 2131427437;
    public static int action2 = 2131427440;
    public static int action_next_month = 2131427493;
    public static int action_previous_month = 2131427496;
    public static int after_image = 2131427531;
    public static int alertTitle = 2131427540;
    public static int animated_image_imgvw = 2131427571;
    public static int animated_view_gif_image_view = 2131427573;
    public static int animated_view_lottie_view = 2131427574;
    public static int animated_view_static_image_view = 2131427575;
    public static int animated_view_video_view = 2131427576;
    public static int attraction_status = 2131427715;
    public static int background = 2131427733;
    public static int background_image = 2131427737;
    public static int background_translucent_star_image = 2131427740;
    public static int banner_content = 2131427756;
    public static int banner_image_view = 2131427761;
    public static int banner_message = 2131427764;
    public static int banner_title = 2131427765;
    /**
     * barValue and bar_view differ only in casing and separator yet carry consecutive numbers,
     * 2131427770 and 2131427771; Java treats the two names as unrelated identifiers, so each must
     * be spelled exactly.
     */
    public static int barValue = 2131427770;
    public static int bar_view = 2131427771;
    public static int before_image = 2131427782;
    public static int blue_sky_bg = 2131427794;
    public static int bottomTabBar = 2131427805;
    public static int bottom_background_image = 2131427807;
    public static int bottom_centered_text = 2131427809;
    public static int bottom_image = 2131427815;
    public static int bottom_image_placeholder = 2131427816;
    public static int bottom_image_wrapper = 2131427817;
    public static int bottom_text = 2131427822;
    public static int box = 2131427829;
    public static int bullet = 2131427887;
    public static int bullet_section = 2131427900;
    public static int bullet_text = 2131427901;
    public static int button_container = 2131427914;
    public static int buttons_wrapper = 2131427926;
    /**
     * The calendar_ fields are not one unbroken run: calendar_day_number is 2131427937 and
     * calendar_legends_container is 2131427940, skipping two numbers, so code must name each field
     * rather than derive one from another by offset.
     */
    public static int calendar_container = 2131427933;
    public static int calendar_day_mode_main_header = 2131427934;
    public static int calendar_day_mode_recycler = 2131427935;
    public static int calendar_day_name = 2131427936;
    public static int calendar_day_number = 2131427937;
    public static int calendar_legends_container = 2131427940;
    public static int calendar_message_description = 2131427942;
    public static int calendar_message_title = 2131427943;
    public static int calendar_mode_toggle = 2131427944;
    public static int calendar_month_header = 2131427952;
    public static int calendar_month_mode_recycler = 2131427953;
    public static int calendar_month_year_header = 2131427955;
    public static int calendar_secondary_header = 2131427956;
    public static int calendar_year_header = 2131427960;
    public static int calender_forward_btn = 2131427961;
    public static int calender_previous_btn = 2131427962;
    /**
     * cancel and cancel_hit are five apart, 2131427983 and 2131427988, another case where the
     * spacing between neighbours follows no fixed step a caller could rely on.
     */
    public static int cancel = 2131427983;
    public static int cancel_hit = 2131427988;
    public static int card = 2131427990;
    public static int card_content = 2131427994;
    public static int card_gradient_bar = 2131427997;
    public static int card_item = 2131428001;
    public static int card_recommender_sub_card = 2131428008;
    public static int cb_accessibility = 2131428039;
    /**
     * Since these fields are not constant expressions, a Java switch cannot use checkbox or any
     * sibling here as a case label; comparisons against them need if/else chains or a map built at
     * runtime.
     */
    public static int checkbox = 2131428067;
    public static int checkboxBackgroundIcon = 2131428068;
    public static int checkboxBarrier = 2131428069;
    public static int checkboxIcon = 2131428071;
    public static int checkboxTitle = 2131428073;
    public static int close = 2131428110;
    public static int closeVideoButton = 2131428112;
    public static int close_inline_popup = 2131428119;
    public static int closedCaptionButton = 2131428124;
    public static int closedCaptionLandscapeButton = 2131428125;
    /**
     * The four confirm_panel fields run consecutively from 2131428265 to 2131428268, but that
     * adjacency belongs to the current values only; nothing in the class enforces it, so a range
     * check over the group would break once any single value changed.
     */
    public static int confirm_panel = 2131428265;
    public static int confirm_panel_no = 2131428266;
    public static int confirm_panel_title = 2131428267;
    public static int confirm_panel_yes = 2131428268;
    public static int confirmationBackground = 2131428277;
    public static int confirmationLabel = 2131428278;
    /**
     * container and container_action_views are two apart, 2131428314 and 2131428316; a lookup
     * expecting each prefix family to occupy one unbroken run would miss such gaps.
     */
    public static int container = 2131428314;
    public static int container_action_views = 2131428316;
    public static int container_home_phone_number = 2131428324;
    public static int container_mobile_phone_number = 2131428326;
    public static int container_primary_cta = 2131428329;
    public static int container_secondary_cta = 2131428330;
    public static int content_wrapper = 2131428339;
    public static int countdown_clock_view = 2131428365;
    /**
     * cta, cta_button and cta_wrapper are three separate fields; reading cta where cta_button
     * (2131428387) is wanted gives 2131428381, which still compiles, so the chosen name is the
     * only guard.
     */
    public static int cta = 2131428381;
    public static int cta_actions_top_barrier = 2131428386;
    public static int cta_button = 2131428387;
    public static int cta_section_recyclerview = 2131428394;
    public static int cta_tooltip_container = 2131428395;
    public static int cta_tooltip_view = 2131428396;
    public static int cta_wrapper = 2131428397;
    public static int ctas_action_view = 2131428398;
    public static int ctas_landscape_wrapper = 2131428399;
    public static int ctas_wrapper = 2131428400;
    public static int ctas_wrapper_barrier = 2131428401;
    public static int dash = 2131428415;
    /**
     * days_hundreds, days_tens and days_units sit at 2131428431, 2131428433 and 2131428436, not
     * evenly spaced, so a digit's field cannot be computed from its place value; similar tens,
     * label and units triples follow for hours_, minutes_ and seconds_.
     */
    public static int days_hundreds = 2131428431;
    public static int days_hundreds_card_view = 2131428432;
    public static int days_tens = 2131428433;
    public static int days_text_label = 2131428435;
    public static int days_units = 2131428436;
    public static int description = 2131428453;
    public static int description_tooltip_text_view = 2131428454;
    public static int dismiss_banner_button = 2131428514;
    public static int divider = 2131428521;
    public static int drip_design_element_1 = 2131428543;
    public static int drip_design_element_2 = 2131428544;
    public static int dsl_phone_numbers_title = 2131428552;
    public static int emoji_icon = 2131428576;
    public static int entity_type = 2131428596;
    public static int entity_type_icon = 2131428597;
    public static int entity_wrapper = 2131428598;
    /**
     * errorAndLoadingBackground and error_icon are nine apart, 2131428600 and 2131428609, so a
     * bounds check between them would also accept the eight numbers in between that no field here
     * holds.
     */
    public static int errorAndLoadingBackground = 2131428600;
    public static int error_icon = 2131428609;
    public static int expandable_view = 2131428695;
    public static int expandable_view_arrow = 2131428696;
    public static int expandable_view_expanded_view = 2131428698;
    public static int expandable_view_header = 2131428699;
    public static int expandable_view_icon = 2131428700;
    public static int expandable_view_title = 2131428702;
    public static int extraSpace = 2131428722;
    public static int filter_apply = 2131428766;
    public static int filter_clear = 2131428767;
    public static int filter_footer = 2131428770;
    public static int filter_group_container = 2131428771;
    public static int filter_header = 2131428772;
    public static int filter_title = 2131428776;
    public static int finder_detail_icon_cta = 2131428817;
    public static int finder_detail_subtitle = 2131428845;
    public static int finder_detail_text = 2131428846;
    public static int flex_space = 2131428883;
    /**
     * fltf_home_phone_number and fltf_mobile_phone_number share their suffixes with the container_
     * and picker_ fields but hold their own values, 2131428893 and 2131428894; the suffix alone
     * does not identify a field.
     */
    public static int fltf_home_phone_number = 2131428893;
    public static int fltf_mobile_phone_number = 2131428894;
    public static int footer_container = 2131428895;
    public static int footer_cta = 2131428896;
    public static int footer_section = 2131428899;
    public static int foreground = 2131428902;
    public static int fragment_container = 2131428911;
    public static int gradient_vw = 2131428969;
    public static int grayConfirmationContainer = 2131428972;
    public static int grayRectangle = 2131428973;
    /**
     * grid1, grid2 and grid3 hold 2131428974, 2131428975 and 2131428976; the numeric suffix
     * matches the order of the values today, but code indexing them as grid1 plus n depends on
     * that staying true, which no declaration guarantees.
     */
    public static int grid1 = 2131428974;
    public static int grid2 = 2131428975;
    public static int grid3 = 2131428976;
    public static int group_header = 2131428988;
    public static int guideline_content_end = 2131429031;
    public static int guideline_content_start = 2131429032;
    /**
     * header and header_section are separate fields 24 apart, 2131429039 and 2131429063, and both
     * differ from _header and the txt_header fields further down; each spelling maps to its own
     * number.
     */
    public static int header = 2131429039;
    public static int header_section = 2131429063;
    public static int header_txt_vw = 2131429067;
    public static int hours_tens = 2131429098;
    public static int hours_text_label = 2131429099;
    public static int hours_units = 2131429100;
    public static int hub_featured_item_bg = 2131429119;
    public static int hub_main_copy_text_view = 2131429120;
    public static int hub_main_copy_title_view = 2131429121;
    public static int hub_menu_content = 2131429122;
    public static int hub_menu_icon = 2131429123;
    public static int iconConfirmation = 2131429148;
    public static int icon_left_backward = 2131429157;
    public static int icon_right_forward = 2131429159;
    public static int icon_video_backward = 2131429160;
    public static int icon_video_forward = 2131429161;
    public static int icon_vw = 2131429162;
    public static int image = 2131429167;
    public static int image_placeholder = 2131429182;
    public static int image_view = 2131429185;
    public static int image_wrapper = 2131429187;
    public static int img_bottom_media = 2131429206;
    public static int img_pulldown_button = 2131429216;
    public static int img_thumbnail = 2131429224;
    public static int img_top_media = 2131429225;
    public static int item_double_card_image = 2131429276;
    public static int item_double_card_title = 2131429277;
    public static int layout_legend_category = 2131429401;
    public static int leftTap = 2131429419;
    public static int left_backward_background = 2131429422;
    public static int legend = 2131429436;
    public static int lin_footer_cta = 2131429446;
    public static int lin_root_calendar_container = 2131429448;
    public static int line_design_element = 2131429451;
    public static int loadingProgress = 2131429538;
    public static int lookingTextView = 2131429554;
    public static int media_content_wrapper = 2131429830;
    public static int media_player_wrapper = 2131429834;
    public static int menuList = 2131429842;
    public static int message = 2131429854;
    public static int middle_background_image = 2131429858;
    public static int min_cta_wrapper_height_view = 2131429865;
    /**
     * minutes_tens, minutes_text_label and minutes_units are consecutive from 2131429869 to
     * 2131429871, while the days_ group skips numbers, so code treating these families alike must
     * still read each field by name.
     */
    public static int minutes_tens = 2131429869;
    public static int minutes_text_label = 2131429870;
    public static int minutes_units = 2131429871;
    public static int month_cell_text_view = 2131429878;
    public static int more_options_tv = 2131429886;
    public static int multicard_item_thumb = 2131429913;
    public static int multiline_text = 2131429914;
    public static int note = 2131429994;
    public static int opt_in_image = 2131430040;
    public static int options_layout = 2131430047;
    public static int outer_card_content = 2131430124;
    public static int paginator = 2131430132;
    public static int panel_go_back_touch = 2131430134;
    public static int parent_constraint_layout = 2131430143;
    public static int passes_sub_card_actions = 2131430209;
    public static int pb_icon_left = 2131430230;
    public static int pb_icon_right = 2131430231;
    public static int pb_text = 2131430233;
    public static int permissions = 2131430254;
    /**
     * picker_home_phone_number and picker_mobile_phone_number hold 2131430256 and 2131430257,
     * unrelated to container_home_phone_number at 2131428324 despite the shared suffix; matching
     * on one never matches the others.
     */
    public static int picker_home_phone_number = 2131430256;
    public static int picker_mobile_phone_number = 2131430257;
    public static int place_holder_vw = 2131430260;
    public static int placeholder_icon = 2131430268;
    public static int play_button = 2131430273;
    public static int position_in_line_digit = 2131430287;
    /**
     * primaryCta, primary_cta and primary_cta_button are three distinct fields holding 2131430312,
     * 2131430313 and 2131430314; they look interchangeable by name, but each comparison matches
     * only its own number.
     */
    public static int primaryCta = 2131430312;
    public static int primary_cta = 2131430313;
    public static int primary_cta_button = 2131430314;
    /**
     * The progress_indicator fields split into horizontal_1, horizontal_2 and level_1 through
     * level_3, five consecutive values from 2131430347 to 2131430351; the suffix numbers restart
     * per subgroup, so they are not indexes into the whole run.
     */
    public static int progress_indicator_horizontal_1 = 2131430347;
    public static int progress_indicator_horizontal_2 = 2131430348;
    public static int progress_indicator_level_1 = 2131430349;
    public static int progress_indicator_level_2 = 2131430350;
    public static int progress_indicator_level_3 = 2131430351;
    /**
     * The four ptr_classic_header_rotate_view fields are not contiguous: _header_last_update is
     * 2131430357 and _header_title is 2131430359, with 2131430358 held by no field here.
     */
    public static int ptr_classic_header_rotate_view = 2131430356;
    public static int ptr_classic_header_rotate_view_header_last_update = 2131430357;
    public static int ptr_classic_header_rotate_view_header_title = 2131430359;
    public static int ptr_classic_header_rotate_view_progressbar = 2131430360;
    public static int pull_up_view = 2131430365;
    public static int pulldown_image = 2131430366;
    public static int quoteTitle = 2131430411;
    public static int quote_section = 2131430412;
    public static int recommender_description_subtitle = 2131430424;
    public static int recommender_description_title = 2131430425;
    public static int recommender_ra_bullet = 2131430426;
    public static int recommender_sub_card_actions = 2131430427;
    public static int refresh_banner_button = 2131430449;
    public static int rightTap = 2131430483;
    public static int right_forward_background = 2131430487;
    public static int rvList = 2131430512;
    public static int rv_tmp_item_list_cta = 2131430531;
    public static int scannerFragmentContainer = 2131430554;
    public static int scanner_frame_layout = 2131430558;
    public static int scroll_finder_filter = 2131430572;
    public static int scrollbar_padding = 2131430577;
    /**
     * secondary_cta through seconds_units run unbroken from 2131430627 to 2131430633 even though
     * the names carry different prefixes, so adjacent values do not show that fields belong
     * together.
     */
    public static int secondary_cta = 2131430627;
    public static int secondary_cta_button = 2131430628;
    public static int secondary_cta_icon = 2131430629;
    public static int secondary_cta_text = 2131430630;
    public static int seconds_tens = 2131430631;
    public static int seconds_text_label = 2131430632;
    public static int seconds_units = 2131430633;
    public static int section_text_icon_container = 2131430643;
    public static int side_text = 2131430697;
    public static int sliding_layout = 2131430712;
    public static int snowball_header = 2131430725;
    public static int snowball_header_container = 2131430726;
    public static int snowball_header_hr = 2131430727;
    public static int snowball_header_right_container = 2131430729;
    public static int snowball_header_screen_name = 2131430730;
    public static int snowball_toolbar = 2131430731;
    public static int sp_sub_cards_rv = 2131430736;
    public static int spinner = 2131430747;
    public static int step_by_step = 2131430789;
    public static int sub_cards_rv = 2131430799;
    public static int subcard_background_image = 2131430806;
    /**
     * subtitle (2131430826) and subtitle_vw (2131430828) are distinct from _subtitle (2131427387)
     * and from the other subtitle-named fields below; each is an independent entry.
     */
    public static int subtitle = 2131430826;
    public static int subtitle_vw = 2131430828;
    public static int tabContainer = 2131430848;
    public static int tab_animated_icon = 2131430856;
    public static int tab_icon = 2131430860;
    public static int tab_text = 2131430869;
    public static int tabs = 2131430872;
    public static int tapWrapper = 2131430889;
    public static int telephony_dialog_message = 2131430891;
    public static int text_wrapper = 2131430941;
    public static int textview_cta = 2131430949;
    public static int textview_cta_icon = 2131430950;
    public static int textview_ptr_message = 2131430951;
    /**
     * title, title_tooltip_text_view and title_vw hold 2131430990, 2131430998 and 2131431000;
     * title here is a different field from _title and txt_title, so code must pick the exact
     * spelling.
     */
    public static int title = 2131430990;
    public static int title_tooltip_text_view = 2131430998;
    public static int title_vw = 2131431000;
    /**
     * The tmp_ block runs mostly consecutively from 2131431002 but skips 2131431009 before
     * tmp_double_card_tile_1 and 2131431016 before tmp_title_and_icon_actions, so iterating the
     * range by adding one hits numbers no field here holds.
     */
    public static int tmp_banner_actions = 2131431002;
    public static int tmp_banner_background = 2131431003;
    public static int tmp_banner_container = 2131431004;
    public static int tmp_banner_description = 2131431005;
    public static int tmp_banner_subtitle = 2131431006;
    public static int tmp_banner_time = 2131431007;
    public static int tmp_banner_title = 2131431008;
    public static int tmp_double_card_tile_1 = 2131431010;
    public static int tmp_double_card_tile_2 = 2131431011;
    public static int tmp_home_screen_icon = 2131431012;
    public static int tmp_image_background = 2131431013;
    public static int tmp_image_placeholder_icon = 2131431014;
    public static int tmp_item_lst = 2131431015;
    public static int tmp_title_and_icon_actions = 2131431017;
    public static int tmp_title_and_icon_background_container = 2131431018;
    public static int tmp_title_and_icon_image = 2131431019;
    public static int tmp_title_and_icon_title = 2131431020;
    public static int tmp_txvw_badge_number = 2131431021;
    public static int tmp_txvw_badge_text = 2131431022;
    public static int tmp_txvw_badge_view = 2131431023;
    public static int tmp_txvw_minitext = 2131431024;
    public static int tmp_txvw_subtitle = 2131431025;
    public static int tmp_txvw_title = 2131431026;
    /**
     * tmpimage_imgvw jumps to 2131431035 from tmp_txvw_title at 2131431026, so the tmp_ fields and
     * the tmpimage, tmplogin and tmpshowcase fields do not share one run even though their names
     * sit next to each other.
     */
    public static int tmpimage_imgvw = 2131431035;
    public static int tmplogin_actions = 2131431036;
    public static int tmplogin_imgvw_logo = 2131431037;
    public static int tmplogin_txvw_subtitle = 2131431038;
    public static int tmpshowcase_imgvw_left = 2131431041;
    public static int tmpshowcase_imgvw_play_button = 2131431042;
    public static int tmpshowcase_imgvw_right = 2131431043;
    public static int tmpshowcase_imgvw_top = 2131431044;
    public static int tmpshowcase_imgvw_top_placeholder = 2131431045;
    public static int tmpshowcase_imgvw_top_wrapper = 2131431046;
    public static int tmpshowcase_n_items = 2131431047;
    public static int tmpshowcase_n_progress = 2131431048;
    public static int tmpshowcase_n_txvw_title = 2131431049;
    public static int tmpshowcase_n_vw_actions = 2131431050;
    public static int tmpshowcase_small_extra_widget = 2131431052;
    public static int tmpshowcase_small_imgvw_right = 2131431053;
    public static int tmpshowcase_small_txvw_minitext = 2131431054;
    public static int tmpshowcase_small_txvw_subtitle = 2131431055;
    public static int tmpshowcase_small_txvw_title = 2131431056;
    public static int tmpshowcase_small_vw_actions = 2131431057;
    public static int tmpshowcase_vw_actions = 2131431058;
    /**
     * tmpsubacts_primary, tmpsubacts_root and tmpsubacts_secondary hold 2131431059 to 2131431061,
     * so root falls between the other two by value just as it does by name, not by any ranking
     * among the three.
     */
    public static int tmpsubacts_primary = 2131431059;
    public static int tmpsubacts_root = 2131431060;
    public static int tmpsubacts_secondary = 2131431061;
    public static int tmptinfo_actions = 2131431064;
    public static int tmptinfo_topguide = 2131431066;
    public static int tmptinfo_txvw_header_title = 2131431067;
    public static int tmptinfo_txvw_primary_hours = 2131431068;
    public static int tmptinfo_txvw_primary_title = 2131431069;
    public static int tmptinfo_txvw_secondary_hours = 2131431070;
    public static int tmptinfo_txvw_secondary_title = 2131431071;
    /**
     * toolbar and toolbar_container are five apart, 2131431085 and 2131431090, and distinct from
     * snowball_toolbar above; a comparison against one never matches the others.
     */
    public static int toolbar = 2131431085;
    public static int toolbar_container = 2131431090;
    public static int tooltip_arrow = 2131431095;
    public static int top_background_image = 2131431102;
    public static int top_image = 2131431104;
    public static int top_image_placeholder = 2131431105;
    public static int top_image_wrapper = 2131431106;
    public static int top_right_container = 2131431108;
    public static int top_text = 2131431109;
    public static int try_again_button = 2131431132;
    public static int tv_spinner_country_code = 2131431328;
    public static int tv_spinner_country_name = 2131431329;
    public static int txt_description = 2131431379;
    public static int txt_header = 2131431384;
    public static int txt_header_icon = 2131431385;
    public static int txt_message = 2131431389;
    public static int txt_passes_sub_card_subtitle = 2131431394;
    public static int txt_passes_sub_card_title = 2131431395;
    public static int txt_recommender_sub_card_subtitle = 2131431396;
    public static int txt_section_description = 2131431399;
    public static int txt_section_icon = 2131431400;
    public static int txt_section_title = 2131431401;
    public static int txt_title = 2131431406;
    public static int txtvw_left_btn = 2131431409;
    public static int txtvw_right_btn = 2131431410;
    public static int vertical_module_card_secondary_cta = 2131431482;
    public static int vertical_module_card_sub_title = 2131431483;
    public static int vertical_module_card_title = 2131431484;
    public static int vertical_module_root_container = 2131431485;
    public static int vertical_sp_module_card_icon = 2131431487;
    public static int vertical_sp_module_card_title = 2131431488;
    public static int vertical_sp_module_root_container = 2131431489;
    /**
     * The videoDetail and video fields from here run consecutively from 2131431491 to 2131431503,
     * then skip 2131431504 before video_loader; both camelCase and underscore spellings appear in
     * this range, and each is its own field.
     */
    public static int videoDetailLandscapePrimaryButton = 2131431491;
    public static int videoDetailLandscapeSecondaryButton = 2131431492;
    public static int videoDetailPrimaryButton = 2131431493;
    public static int videoDetailSecondaryButton = 2131431494;
    public static int videoErrorMessage = 2131431495;
    public static int videoPlayPause = 2131431496;
    public static int videoPlayerView = 2131431497;
    public static int videoRetry = 2131431498;
    public static int videoTime = 2131431499;
    public static int videoTotalTime = 2131431500;
    public static int videoVolume = 2131431501;
    public static int videoVolumeLandscape = 2131431502;
    public static int video_ctas_wrapper = 2131431503;
    public static int video_loader = 2131431505;
    public static int video_pop_up_image = 2131431506;
    public static int video_pop_up_message = 2131431507;
    public static int video_rotation_cue_container = 2131431508;
    public static int video_seekbar = 2131431509;
    public static int video_sound_toggle = 2131431510;
    public static int video_view = 2131431511;
    /**
     * view_container_accessibility_countdown and view_container_accessibility_text are consecutive
     * at 2131431531 and 2131431532, while cb_accessibility, the other accessibility-named field,
     * sits far away at 2131428039.
     */
    public static int view_container_accessibility_countdown = 2131431531;
    public static int view_container_accessibility_text = 2131431532;
    public static int volumeProgressBar = 2131431565;
    public static int volumeProgressBarWrapper = 2131431566;
    /**
     * wait_time, wait_time_container and wait_time_description are consecutive, 2131431590 to
     * 2131431592, but wait_time_value_wrapper jumps to 2131431595, skipping two numbers.
     */
    public static int wait_time = 2131431590;
    public static int wait_time_container = 2131431591;
    public static int wait_time_description = 2131431592;
    public static int wait_time_value_wrapper = 2131431595;
    /**
     * wizard_items is the last and largest value, so the whole table spans 2131427376 at
     * _descriptionIconId up to 2131431646; a number outside that span matches no field in this
     * class.
     */
    public static int wizard_items = 2131431646;
}
