/*
 * Name-to-int table of ids that callers read directly, for example LayoutIds.template_image.
 * Because the fields are not final, they are not compile-time constants: they cannot be switch
 * case labels, each read fetches the current value, and an assignment anywhere changes the value
 * for every later reader.
 */
package app.di2;

public final class LayoutIds {
  public static int activity_base = 2131623967;

  /**
   * activity_stack, activity_swipe_to_dismiss_base and activity_swipe_to_dismiss_with_header run
   * 2131623993 to 2131623995, but activity_base sits 26 below activity_stack, so no id may be
   * computed from another by an offset.
   */
  public static int activity_stack = 2131623993;

  public static int activity_swipe_to_dismiss_base = 2131623994;

  public static int activity_swipe_to_dismiss_with_header = 2131623995;

  public static int activity_video_player = 2131623999;

  public static int animated_view_layout = 2131624011;

  public static int bottom_navigation_layout = 2131624054;

  public static int calendar_day_layout = 2131624060;

  public static int calendar_message_view = 2131624061;

  public static int call_dialog = 2131624063;

  public static int call_dialog_only_phone_number = 2131624064;

  /**
   * The three countdown entries are consecutive, 2131624198 to 2131624200. This holds only for
   * these names, not as a rule of the table.
   */
  public static int countdown_clock_view = 2131624198;

  public static int countdown_date_ticker_digit = 2131624199;

  public static int countdown_time_ticker_digit = 2131624200;

  public static int cta_section_button_layout = 2131624203;

  public static int cta_section_layout = 2131624204;

  public static int custom_forecasted_waittime = 2131624210;

  public static int custom_forecasted_waittime_item = 2131624211;

  public static int disney_calendar_view = 2131624243;

  public static int drawer_pill_button = 2131624247;

  public static int filter_fragment = 2131624268;

  public static int finder_detail_expandable_view = 2131624275;

  public static int foundation_activity = 2131624313;

  public static int foundation_base_activity = 2131624314;

  public static int fragment_dialog_system_web_view_disabled = 2131624329;

  public static int fragment_error_banner = 2131624330;

  public static int fragment_scan_linking_hub = 2131624400;

  /**
   * The ftue entries run 2131624409 to 2131624414 and then resume at 2131624416, so stepping from
   * ftue_fragment_step_by_step_single by adding 1 gives 2131624415, which no field here holds.
   */
  public static int ftue_activity = 2131624409;

  public static int ftue_fragment_full_multi = 2131624410;

  public static int ftue_fragment_full_single = 2131624411;

  public static int ftue_fragment_half_stack = 2131624412;

  public static int ftue_fragment_step_by_step_half = 2131624413;

  public static int ftue_fragment_step_by_step_single = 2131624414;

  public static int ftue_item_full_multi_permission = 2131624416;

  public static int ftue_item_step_by_step_half = 2131624417;

  public static int ftue_item_step_by_step_single = 2131624418;

  public static int hero_image_view = 2131624426;

  public static int hub_menu_item_dynamic = 2131624430;

  public static int hub_menu_list_dynamic = 2131624432;

  public static int hyperion_checkbox = 2131624434;

  public static int item_fast_filter_button = 2131624446;

  public static int item_filter_button = 2131624447;

  public static int item_filter_radio = 2131624448;

  public static int item_filter_subcategory = 2131624449;

  public static int legend_category_layout = 2131624497;

  public static int loading_view = 2131624507;

  public static int month_cell_view = 2131624711;

  /**
   * onboarding_card and onboarding_item differ by one only because they are adjacent by name; an
   * item id should still be read by name.
   */
  public static int onboarding_card = 2131624773;

  public static int onboarding_item = 2131624774;

  public static int progress_indicator = 2131624844;

  public static int ptr_classic_default_header = 2131624846;

  public static int pull_to_refresh_disney_header = 2131624848;

  public static int showcase_n_image = 2131624897;

  public static int showcase_n_multicard_carousel_thumb = 2131624898;

  public static int showcase_n_multicard_item_thumb = 2131624899;

  public static int showcase_n_multicard_navigation_item = 2131624900;

  public static int snowball_header_view = 2131624902;

  public static int tab_animated_item_bottom = 2131624913;

  public static int template_animated_image = 2131624918;

  public static int template_big_two_button = 2131624919;

  public static int template_carousel_cta = 2131624920;

  public static int template_carousel_cta_item = 2131624921;

  public static int template_countdown_showcase = 2131624922;

  public static int template_dlr_reservation_card = 2131624923;

  public static int template_double_card = 2131624924;

  public static int template_home_screen_banner = 2131624925;

  public static int template_hub_description = 2131624926;

  public static int template_hub_disclaimer = 2131624927;

  public static int template_hub_facility = 2131624928;

  public static int template_hub_facility_large = 2131624929;

  /**
   * template_hub_featured is 2131624930 and template_hub_multicard is 2131624932, so adding 1 to
   * the first id does not give the second.
   */
  public static int template_hub_featured = 2131624930;

  public static int template_hub_multicard = 2131624932;

  public static int template_hub_section_header = 2131624933;

  public static int template_hub_title_and_image = 2131624934;

  public static int template_image = 2131624935;

  public static int template_login = 2131624936;

  public static int template_multicard = 2131624937;

  public static int template_multiline_text = 2131624938;

  public static int template_passes_sub_card = 2131624939;

  public static int template_recommendar_actions = 2131624940;

  /**
   * template_recommendar_footer is 2131624941 and template_recommendar_why_this is 2131624943,
   * which is another gap of two between neighbours.
   */
  public static int template_recommendar_footer = 2131624941;

  public static int template_recommendar_why_this = 2131624943;

  public static int template_recommendar_why_this_bullet = 2131624944;

  public static int template_recommender_description_part = 2131624945;

  public static int template_recommender_ongoing_card = 2131624946;

  public static int template_recommender_ra_bullets_description_part = 2131624947;

  public static int template_recommender_section_card = 2131624948;

  public static int template_recommender_sub_card = 2131624949;

  public static int template_recommender_upcoming_card = 2131624950;

  /**
   * The five showcase templates from template_showcase to template_showcase_small hold 2131624952
   * to 2131624956 in name order.
   */
  public static int template_showcase = 2131624952;

  public static int template_showcase_banner = 2131624953;

  public static int template_showcase_large_variant1 = 2131624954;

  public static int template_showcase_n = 2131624955;

  public static int template_showcase_small = 2131624956;

  public static int template_sub_actions = 2131624957;

  public static int template_sub_hub_actions = 2131624958;

  public static int template_title_and_icon = 2131624960;

  public static int template_todays_info = 2131624961;

  public static int template_vertical_passes_module = 2131624963;

  public static int template_verticle_module_card = 2131624964;

  /**
   * Value order follows name order throughout this listing. Class.getDeclaredFields returns fields
   * in no set order, however, so code scanning these fields by reflection must sort them itself.
   */
  public static int video_custom_view = 2131624974;

  public static int view_cta_inline_tooltip = 2131624986;

  public static int view_disney_checkbox = 2131624987;

  public static int view_flip_ticker_empty = 2131624990;

  public static int view_international_phone_number = 2131624994;

  public static int view_picker_phone_pop_up = 2131625002;

  public static int view_picker_phone_title = 2131625003;

  /**
   * view_todays_info_icon, at 2131625008, is both the last name and the largest value in the
   * table.
   */
  public static int view_todays_info_icon = 2131625008;
}
