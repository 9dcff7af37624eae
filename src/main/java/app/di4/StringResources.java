/*
 * Table of named int values, each a public static field with no behaviour attached. Names are
 * sorted in case-sensitive character order, and the values rise strictly in that same order, so no
 * two fields share a value. None of the fields is final: any class can reassign one, and every
 * reader then sees the new value. For the same reason they are not compile-time constants, so they
 * cannot serve as switch case labels and are read at run time rather than inlined.
 */
package app.di4;

public final class StringResources {
  public static int about_app_name_trademark = 2132082728;

  public static int about_email_app_name = 2132082731;

  public static int about_email_app_version = 2132082733;

  public static int about_email_device_name = 2132082734;

  public static int about_email_feedback = 2132082735;

  public static int about_email_os_version = 2132082736;

  public static int about_email_swid = 2132082737;

  public static int about_email_swid_anonymous = 2132082738;

  public static int accessibility_button_suffix = 2132082752;

  /**
   * The collapsed and expanded variants differ by one (2132082757 and 2132082758); code choosing
   * between them must pick by name, since nothing here links the pair.
   */
  public static int accessibility_checklist_header_role_description_collapsed = 2132082757;

  public static int accessibility_checklist_header_role_description_expanded = 2132082758;

  public static int accessibility_checklist_item_has_been_moved = 2132082760;

  public static int accessibility_dashboard_app_name = 2132082769;

  public static int accessibility_dashboard_header = 2132082776;

  public static int baidu_map_tile_version_key = 2132082945;

  public static int baidu_map_version_key = 2132082947;

  /**
   * Opens the first of three groups sharing the suffixes _permission_body, _permission_title,
   * _primary_cta_title, _prompt_permission_body_android_q, _prompt_title and _secondary_cta_title;
   * the bluetooth_ and location_ groups below repeat them.
   */
  public static int baidu_permission_body = 2132082949;

  public static int baidu_permission_title = 2132082950;

  public static int baidu_primary_cta_title = 2132082951;

  public static int baidu_privacy_url = 2132082952;

  public static int baidu_prompt_permission_body_android_q = 2132082953;

  public static int baidu_prompt_title = 2132082954;

  public static int baidu_secondary_cta_title = 2132082955;

  public static int bluetooth_permission_body = 2132082989;

  public static int bluetooth_permission_title = 2132082990;

  public static int bluetooth_primary_cta_title = 2132082991;

  public static int bluetooth_prompt_permission_body_android_q = 2132082993;

  public static int bluetooth_prompt_title = 2132082994;

  public static int bluetooth_secondary_cta_title = 2132082995;

  public static int cb_error_accessibility = 2132083121;

  /**
   * Six cb_error_gam_ fields pair camera and manual_entry variants of the same three endings
   * (exceed_lookups, generic_lookup, no_match), and each variant holds its own value.
   */
  public static int cb_error_gam_camera_exceed_lookups_error = 2132083122;

  public static int cb_error_gam_camera_generic_lookup_error = 2132083123;

  public static int cb_error_gam_camera_no_match_error = 2132083124;

  public static int cb_error_gam_manual_entry_exceed_lookups_error = 2132083125;

  public static int cb_error_gam_manual_entry_generic_lookup_error = 2132083126;

  public static int cb_error_gam_manual_entry_no_match_error = 2132083127;

  /**
   * Five tab-bar fields, one per tab name, with consecutive values 2132083283 to 2132083287.
   */
  public static int cb_finderdefaults_actionsheet_tab_bar_accessibility = 2132083283;

  public static int cb_finderdefaults_finder_tab_bar_accessibility = 2132083284;

  public static int cb_finderdefaults_home_tab_bar_accessibility = 2132083285;

  public static int cb_finderdefaults_more_tab_bar_accessibility = 2132083286;

  public static int cb_finderdefaults_search_tab_bar_accessibility = 2132083287;

  public static int cb_linktoaccount_camera_confirmation_icon = 2132083296;

  public static int cb_linktoaccount_camera_confirmation_msg = 2132083297;

  public static int cb_linktoaccount_camera_screen_title = 2132083298;

  public static int cb_linktoaccount_looking_for_media = 2132083300;

  public static int commerce_sellable_on_date = 2132083413;

  public static int corrupted_db_exception_dialog_message = 2132083471;

  public static int couchbase_url = 2132083472;

  public static int dashboard_header_profile_salutation_default = 2132083495;

  public static int dashboard_todays_info_header_date_format = 2132083506;

  /**
   * The host field and its _test variant are consecutive; the qr_ host pair further down holds its
   * own values, so code handling both kinds must read each pair.
   */
  public static int deeplink_branch_host = 2132083509;

  public static int deeplink_branch_host_test = 2132083510;

  public static int deeplink_schema = 2132083512;

  public static int default_notification_channel_name = 2132083523;

  public static int dialog_button_learn_more = 2132083538;

  public static int dialog_button_no = 2132083539;

  public static int dialog_button_ok = 2132083540;

  public static int dialog_button_yes = 2132083541;

  public static int dialog_call = 2132083542;

  /**
   * Near-duplicate of dialog_button_ok above, but it holds 2132083546, not 2132083540, so the two
   * are not interchangeable.
   */
  public static int dialog_ok_button = 2132083546;

  public static int dialog_push_notification_message = 2132083547;

  public static int dialog_push_notification_title = 2132083548;

  public static int environment_language = 2132083614;

  public static int environment_region = 2132083617;

  public static int exception_dialog_button_title = 2132083659;

  public static int extra_magic_hours = 2132083720;

  public static int extra_magic_morning_hours = 2132083724;

  public static int finder_list_adapter_position_in_list = 2132083912;

  public static int finder_list_adapter_position_in_list_with_badges = 2132083913;

  public static int format_cross_app_id = 2132083971;

  public static int foundationTransitionName = 2132083975;

  public static int genie_plus_hours = 2132083984;

  public static int header_salutation = 2132084008;

  public static int header_salutation_personalized = 2132084009;

  public static int icon_app_card_info = 2132084077;

  public static int icon_guest_services = 2132084337;

  public static int icon_information = 2132084380;

  public static int icon_mdx = 2132084417;

  public static int icon_services = 2132084568;

  public static int ip = 2132084752;

  /**
   * Besides the six shared suffixes, this group adds location_permission_completed;
   * permission_location_title further down has swapped word order and a different value.
   */
  public static int location_permission_body = 2132084788;

  public static int location_permission_completed = 2132084789;

  public static int location_permission_title = 2132084790;

  public static int location_primary_cta_title = 2132084791;

  public static int location_prompt_permission_body_android_q = 2132084793;

  public static int location_prompt_title = 2132084794;

  public static int location_secondary_cta_title = 2132084795;

  public static int make_call_disclaimer = 2132085093;

  public static int merch_app_package = 2132085138;

  public static int more_play_app_icon = 2132085185;

  public static int more_sign_out = 2132085191;

  public static int no_email_client = 2132085302;

  /**
   * Camel-case name outside the notifications_ group; it sorts before notifications_ because 'T'
   * (84) precedes 's' (115) in character order, which shows the name ordering is case-sensitive.
   */
  public static int notificationTitle = 2132085307;

  /**
   * notifications_ uses _permission_subtitle and _prompt_body instead of _permission_body and
   * _prompt_permission_body_android_q, so code walking the groups by suffix must treat it
   * separately.
   */
  public static int notifications_permission_subtitle = 2132085311;

  public static int notifications_permission_title = 2132085312;

  public static int notifications_primary_cta_title = 2132085313;

  public static int notifications_prompt_body = 2132085314;

  public static int notifications_prompt_title = 2132085315;

  public static int notifications_secondary_cta_title = 2132085316;

  public static int park_hours_all_hours = 2132085369;

  public static int park_hours_todays_showtimes = 2132085376;

  /**
   * The five permission_ fields hold denied_permanently messages for bluetooth, location and
   * notifications plus a location message and title; no other group has a denied_permanently
   * field.
   */
  public static int permission_bluetooth_message_denied_permanently = 2132085405;

  public static int permission_location_message = 2132085406;

  public static int permission_location_message_denied_permanently = 2132085407;

  public static int permission_location_title = 2132085408;

  public static int permission_notifications_message_denied_permanently = 2132085409;

  public static int play_app_package = 2132085428;

  public static int plus_pulse_animation = 2132085431;

  /**
   * port (2132085432) and proxy_port (2132085638) are separate values, as are ip and
   * settings_proxy_ip_key, so the short names are not aliases of the longer ones.
   */
  public static int port = 2132085432;

  public static int preferences_template = 2132085478;

  public static int privacy_legacy_permission_description = 2132085487;

  public static int privacy_legacy_permission_header = 2132085488;

  public static int privacy_legacy_permission_toggle_label = 2132085489;

  public static int profile_first_last_name = 2132085577;

  public static int proxy_port = 2132085638;

  public static int qr_deeplink_branch_host = 2132085652;

  public static int qr_deeplink_branch_host_test = 2132085653;

  public static int rate_app_message = 2132085666;

  /**
   * From here to settings_vq_debug_key, names start with settings_; most end in _key, but several,
   * such as settings_restart_app_title and settings_clean_data_base_error, do not, so the suffix
   * alone does not mark a field's role.
   */
  public static int settings_adobe_assurance_key = 2132085789;

  public static int settings_adobe_track_key = 2132085791;

  public static int settings_aep_logs_key = 2132085794;

  public static int settings_app_instance_id_change_message = 2132085795;

  public static int settings_app_instance_id_key = 2132085796;

  public static int settings_apptentive = 2132085797;

  public static int settings_branch_io_key = 2132085798;

  public static int settings_clean_data_base_error = 2132085802;

  public static int settings_commerce_feature_key = 2132085804;

  public static int settings_commerce_new_relic_analytics_key = 2132085805;

  public static int settings_commerce_screenshot_key = 2132085806;

  public static int settings_commerce_time_machine_key = 2132085807;

  public static int settings_couchbase_logging_level_key = 2132085808;

  public static int settings_couchbase_url_key = 2132085811;

  public static int settings_dashboard_reload_key = 2132085814;

  public static int settings_dashboard_reload_remove_add_entry = 2132085815;

  public static int settings_dashboard_reload_shuffle_entry = 2132085816;

  public static int settings_debug_loglevel_key = 2132085818;

  public static int settings_debug_start_clustering_at_key = 2132085819;

  public static int settings_deeplink_launcher_key = 2132085820;

  public static int settings_dine_booking_override_key = 2132085822;

  public static int settings_dine_location_coordinates_override = 2132085823;

  public static int settings_dine_mods_override_key = 2132085824;

  public static int settings_dine_time_machine_header_key = 2132085825;

  public static int settings_display_property_bounds_key = 2132085826;

  public static int settings_force_crash_key = 2132085841;

  public static int settings_google_maps_enabled_key = 2132085843;

  public static int settings_last_event_sent_key = 2132085844;

  public static int settings_linking_key = 2132085845;

  public static int settings_local_couchbase_enabled_key = 2132085846;

  public static int settings_location_mock_key = 2132085847;

  public static int settings_no_swid_available_string = 2132085849;

  public static int settings_prod_c_key = 2132085850;

  public static int settings_profile_screen_recording_key = 2132085851;

  public static int settings_proxy_enabled_key = 2132085852;

  public static int settings_proxy_ip_key = 2132085853;

  public static int settings_reachability_url_key = 2132085854;

  public static int settings_restart_app_key = 2132085855;

  /**
   * Consecutive with settings_restart_app_key but a separate field; using one for the other reads
   * the wrong value.
   */
  public static int settings_restart_app_title = 2132085856;

  public static int settings_shuri_dashboard_order_key = 2132085857;

  public static int settings_target_environment_key = 2132085859;

  public static int settings_use_softlaunch_key = 2132085860;

  public static int settings_user_swid_key = 2132085861;

  public static int settings_vq_debug_key = 2132085862;

  public static int signature_exception_dialog_message = 2132085870;

  public static int tab_empty_title = 2132085929;

  /**
   * Six themeable_header_ fields with consecutive values 2132085937 to 2132085942.
   */
  public static int themeable_header_avatar_image_accessibility = 2132085937;

  public static int themeable_header_badge_image_accessibility = 2132085938;

  public static int themeable_header_center_image_accessibility = 2132085939;

  public static int themeable_header_default_avatar_accessibility = 2132085940;

  public static int themeable_header_default_badge_accessibility = 2132085941;

  public static int themeable_header_logo_accessibility = 2132085942;

  public static int time_machine_disabled = 2132085947;

  public static int url_regex_error = 2132086003;

  public static int video_regex_error = 2132086064;

  /**
   * The welcome_ group has only _permission_body, _permission_title and _primary_cta_title, unlike
   * the six-suffix groups above.
   */
  public static int welcome_permission_body = 2132086108;

  public static int welcome_permission_title = 2132086109;

  public static int welcome_primary_cta_title = 2132086110;
}
