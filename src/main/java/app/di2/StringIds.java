/*
 * Name-to-int table of ids read directly by callers, for example StringIds.view_all. The fields
 * are not final, so none is a compile-time constant: none can be a switch case label, and an
 * assignment anywhere is seen by every later reader. Values rise in the same order as the names.
 */
package app.di2;

public final class StringIds {
  public static int accessibility_alert_prefix = 2132082746;

  public static int accessibility_announce_hyperlink = 2132082747;

  public static int accessibility_bottombar_format = 2132082750;

  public static int accessibility_bottombar_format_badged = 2132082751;

  public static int accessibility_button_suffix = 2132082752;

  /**
   * accessibility_checkbox, accessibility_checkbox_checked and accessibility_checkbox_not_checked
   * hold 2132082754 to 2132082756, but accessibility_button_suffix just above is 2132082752, so
   * ids must be read by name rather than derived.
   */
  public static int accessibility_checkbox = 2132082754;

  public static int accessibility_checkbox_checked = 2132082755;

  public static int accessibility_checkbox_not_checked = 2132082756;

  public static int accessibility_clear_button = 2132082761;

  public static int accessibility_common_provided = 2132082767;

  public static int accessibility_countdown_clock = 2132082768;

  public static int accessibility_dashboard_button = 2132082770;

  public static int accessibility_dashboard_card = 2132082771;

  public static int accessibility_dashboard_feature_happenings_adjustable = 2132082775;

  public static int accessibility_dashboard_muticard_item = 2132082780;

  public static int accessibility_dashboard_no_button_text = 2132082782;

  public static int accessibility_dashboard_park_tabs = 2132082785;

  public static int accessibility_disabled = 2132082789;

  public static int accessibility_disabled_suffix = 2132082790;

  public static int accessibility_double_tap_to_activate = 2132082793;

  public static int accessibility_error_banner_prefix = 2132082796;

  public static int accessibility_error_msg_with_prefix = 2132082798;

  /**
   * Collapse, at 2132082799, comes before expand, at 2132082800, because entries are ordered by
   * name, not by pairing.
   */
  public static int accessibility_expandable_custom_action_collapse = 2132082799;

  public static int accessibility_expandable_custom_action_expand = 2132082800;

  public static int accessibility_filter_action_clear = 2132082802;

  public static int accessibility_filter_action_done = 2132082803;

  public static int accessibility_filter_fewer_options = 2132082804;

  public static int accessibility_filter_items_counter = 2132082805;

  public static int accessibility_filter_more_options = 2132082806;

  public static int accessibility_float_label_text_field = 2132082808;

  public static int accessibility_heading_suffix = 2132082810;

  public static int accessibility_hint_separator = 2132082811;

  public static int accessibility_html_link_regex = 2132082812;

  public static int accessibility_hub_button = 2132082813;

  public static int accessibility_hub_image = 2132082814;

  /**
   * accessibility_label_separator is 2132082818 while accessibility_hint_separator is 2132082811,
   * so related names can be far apart in value.
   */
  public static int accessibility_label_separator = 2132082818;

  public static int accessibility_of_suffix = 2132082825;

  public static int accessibility_picker_text_field = 2132082832;

  public static int accessibility_required_for_asterisk = 2132082835;

  public static int accessibility_selected = 2132082847;

  public static int accessibility_tab_suffix = 2132082849;

  public static int accessibility_unselected = 2132082854;

  /**
   * The value jumps by 85 from accessibility_unselected at 2132082854 to are_you_sure at
   * 2132082939, so the number of fields says nothing about the span of values.
   */
  public static int are_you_sure = 2132082939;

  public static int badge_accessibility_text = 2132082943;

  /**
   * The ten calendar_accessibility_ and calendar_accessible_ entries run without a gap from
   * 2132083030 to 2132083040.
   */
  public static int calendar_accessibility_header_hint = 2132083030;

  public static int calendar_accessibility_hint_date_disabled = 2132083031;

  public static int calendar_accessibility_hint_date_selectable = 2132083032;

  public static int calendar_accessibility_mode_day = 2132083033;

  public static int calendar_accessibility_mode_month = 2132083034;

  public static int calendar_accessibility_mode_switch = 2132083035;

  public static int calendar_accessibility_mode_switch_announce = 2132083036;

  public static int calendar_accessibility_next_month = 2132083037;

  public static int calendar_accessibility_previous_month = 2132083038;

  public static int calendar_accessible_date_format = 2132083039;

  public static int calendar_accessible_month_format = 2132083040;

  public static int calendar_date_format = 2132083041;

  public static int calendar_day_mode_date_header_format = 2132083042;

  public static int calendar_month_header_format = 2132083043;

  public static int calendar_month_mode_date_header_format = 2132083044;

  public static int calendar_year_header_format = 2132083047;

  public static int camera_link_error = 2132083056;

  /**
   * cb_system_web_view_disabled, at 2132083335, and system_web_view_disabled_message, at
   * 2132085926, are separate ids placed apart by their prefixes.
   */
  public static int cb_system_web_view_disabled = 2132083335;

  public static int cb_videoPlayer_rotation_cue_icon = 2132083349;

  public static int cb_videoPlayer_rotation_cue_in_landscape = 2132083350;

  public static int cb_videoPlayer_rotation_cue_in_portrait = 2132083351;

  public static int close_button = 2132083367;

  public static int common_no_internet_connection = 2132083439;

  public static int common_not_supported = 2132083442;

  public static int confirm_panel_no_button_text_content_description_format = 2132083453;

  public static int confirm_panel_yes_button_text_content_description_format = 2132083456;

  public static int content_description_tooltip = 2132083461;

  /**
   * The countdown_clock entries hold 2132083473 to 2132083476; the order days, hours, mins, secs
   * is also their alphabetical order.
   */
  public static int countdown_clock_days = 2132083473;

  public static int countdown_clock_hours = 2132083474;

  public static int countdown_clock_mins = 2132083475;

  public static int countdown_clock_secs = 2132083476;

  public static int default_label = 2132083521;

  public static int default_validation_error_message = 2132083527;

  public static int dialog_call = 2132083542;

  public static int dialog_cancel = 2132083543;

  public static int dialog_leave = 2132083545;

  public static int dsl_country_code_placeholder = 2132083589;

  public static int dsl_international_phone_numbers_empty_list_error = 2132083591;

  public static int empty_string = 2132083602;

  public static int filter_collapse_icon_default = 2132083801;

  public static int filter_collapse_text_default = 2132083802;

  public static int filter_expand_icon_default = 2132083803;

  public static int filter_expand_text_default = 2132083804;

  /**
   * filter_group_counter and filter_group_no_counter are adjacent ids, 2132083805 and 2132083806,
   * and a caller picks one by name.
   */
  public static int filter_group_counter = 2132083805;

  public static int filter_group_no_counter = 2132083806;

  public static int filter_less_options = 2132083808;

  public static int filter_title = 2132083812;

  public static int filter_title_with_counter = 2132083813;

  public static int foundationTransitionName = 2132083975;

  /**
   * icon_alert and icon_all_activities are consecutive, but the next entry,
   * icon_checkbox_backplate, jumps 75 to 2132084144.
   */
  public static int icon_alert = 2132084068;

  public static int icon_all_activities = 2132084069;

  public static int icon_checkbox_backplate = 2132084144;

  public static int icon_close = 2132084152;

  public static int icon_dashboard_checkmark = 2132084176;

  public static int icon_empty_checkbox = 2132084273;

  public static int icon_guest_services = 2132084337;

  public static int icon_selected_disabled = 2132084563;

  public static int icon_selected_solid_checkbox = 2132084564;

  /**
   * The media player buttons run 2132084667 and 2132084668 and then 2132084671 to 2132084674, with
   * no field holding 2132084669 or 2132084670.
   */
  public static int icon_video_media_player_cc_off_button = 2132084667;

  public static int icon_video_media_player_cc_on_button = 2132084668;

  public static int icon_video_media_player_pause_button = 2132084671;

  public static int icon_video_media_player_play_button = 2132084672;

  public static int icon_video_media_player_sound_off_button = 2132084673;

  public static int icon_video_media_player_sound_on_button = 2132084674;

  public static int icon_view_gallery = 2132084678;

  public static int icon_volume_control_mute = 2132084686;

  public static int icon_volume_control_unmute = 2132084687;

  public static int letter_split = 2132084771;

  public static int loading_screen_default_error_message = 2132084780;

  public static int loading_screen_default_loading_message = 2132084781;

  public static int loading_screen_default_retry_message = 2132084782;

  /**
   * The negative and positive button ids are 2132085410 and 2132085411, in that order because
   * "negative" sorts before "positive".
   */
  public static int permissions_denied_alert_button_negative = 2132085410;

  public static int permissions_denied_alert_button_positive = 2132085411;

  /**
   * The nine ptr_ entries form one unbroken run from 2132085639 to 2132085647.
   */
  public static int ptr_hours_ago = 2132085639;

  public static int ptr_last_update = 2132085640;

  public static int ptr_minutes_ago = 2132085641;

  public static int ptr_pull_down = 2132085642;

  public static int ptr_pull_down_to_refresh = 2132085643;

  public static int ptr_refresh_complete = 2132085644;

  public static int ptr_refreshing = 2132085645;

  public static int ptr_release_to_refresh = 2132085646;

  public static int ptr_seconds_ago = 2132085647;

  public static int scanner_hint = 2132085745;

  public static int system_web_view_disabled_message = 2132085926;

  /**
   * The video_full_screen_ entries run 2132086034 to 2132086038 and then 2132086042 to 2132086050,
   * so the run cannot be walked by a counter.
   */
  public static int video_full_screen_accessibility_track_current_remaining_time = 2132086034;

  public static int video_full_screen_error_unavailable = 2132086035;

  public static int video_full_screen_error_weak_or_no_internet_connection_message = 2132086036;

  public static int video_full_screen_go_backward = 2132086037;

  public static int video_full_screen_go_forward = 2132086038;

  public static int video_full_screen_track_progress_bar_current_time = 2132086042;

  public static int video_full_screen_view = 2132086043;

  public static int video_full_screen_view_action = 2132086044;

  public static int video_full_screen_view_media_image = 2132086045;

  public static int video_full_screen_view_media_video = 2132086046;

  public static int video_full_screen_view_pause_status = 2132086047;

  public static int video_full_screen_view_play_status = 2132086048;

  public static int video_full_screen_volume_off_status = 2132086049;

  public static int video_full_screen_volume_on_status = 2132086050;

  /**
   * video_loading_state, at 2132086051, directly follows video_full_screen_volume_on_status, at
   * 2132086050.
   */
  public static int video_loading_state = 2132086051;

  /**
   * The off id, 2132086065, comes before the on id, 2132086066, by name order.
   */
  public static int video_turn_close_caption_button_off = 2132086065;

  public static int video_turn_close_caption_button_on = 2132086066;

  public static int view_all = 2132086067;

  /**
   * word_plus_white_space is the last name and the largest value, 2132086115.
   */
  public static int word_plus_white_space = 2132086115;
}
