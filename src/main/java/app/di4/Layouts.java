/*
 * Named int constants, one per name. Fields are listed alphabetically and their values rise
 * strictly in that order, from 2131623965 to 2131624903, with no value repeated. The fields are
 * static but not final, so code that reads them sees any reassignment.
 */
package app.di4;

public final class Layouts {
  public static int about_legal_element = 2131623965;

  public static int actionsheet_item_row = 2131623966;

  public static int activity_base = 2131623967;

  /**
   * There is a gap of 4 after activity_base (2131623967 to 2131623971), so the values are not
   * contiguous and no field can be derived from its neighbour by adding one.
   */
  public static int activity_deeplink_launcher = 2131623971;

  public static int activity_finder = 2131623973;

  public static int activity_linking_hub = 2131623979;

  public static int activity_permissions = 2131623984;

  public static int baymax_fragment_tab = 2131624053;

  public static int checklist_item = 2131624076;

  public static int checklist_item_header = 2131624077;

  public static int feature_menu_row = 2131624266;

  public static int fragment_about = 2131624315;

  public static int fragment_action_sheet = 2131624316;

  public static int fragment_baymax_more = 2131624323;

  public static int fragment_checklist = 2131624326;

  public static int fragment_health_advisory = 2131624348;

  public static int fragment_health_thank_you = 2131624349;

  public static int fragment_home = 2131624351;

  public static int fragment_hub_campaign = 2131624352;

  public static int fragment_hub_campaign_page = 2131624353;

  public static int fragment_know_before_you_go = 2131624359;

  public static int fragment_linking_hub_camera = 2131624360;

  public static int fragment_linking_hub_manual_entry = 2131624361;

  public static int fragment_linking_hub_tab = 2131624362;

  public static int fragment_map_permission = 2131624369;

  public static int fragment_more_linking = 2131624372;

  public static int fragment_park_early_admission = 2131624385;

  public static int fragment_privacy_and_legal_detail_view = 2131624396;

  public static int fragment_privacy_and_legal_view = 2131624397;

  public static int link_media_item = 2131624499;

  public static int manual_entry_item = 2131624650;

  public static int more_linking_activity = 2131624712;

  public static int more_linking_list_item = 2131624713;

  public static int more_logout_screen = 2131624714;

  public static int more_menu_feature_header = 2131624715;

  public static int more_menu_header = 2131624716;

  public static int more_menu_item = 2131624717;

  public static int privacy_and_legal_element = 2131624843;

  /**
   * Largest value in the class, 2131624903, which is 60 above privacy_and_legal_element at
   * 2131624843.
   */
  public static int splash_content = 2131624903;
}
