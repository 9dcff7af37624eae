/*
 * Named int values in static fields without final, listed so that the numbers rise from top to
 * bottom, from 2131624186 to 2131624968. Because the fields are not constants, an assignment at
 * run time changes the value every later reader sees, and none of them can be used as a switch
 * case label.
 */
package app.resources2;

public final class LayoutResources {
  public static int common_section_header = 2131624186;

  public static int date_park_selector_fragment = 2131624218;

  public static int date_picker_fragment = 2131624219;

  public static int experiences_not_found_menu_fragment = 2131624261;

  public static int fragment_background = 2131624319;

  /**
   * fragment_background and fragment_base differ by two, at 2131624319 and 2131624321; similar
   * names here do not mean adjacent numbers.
   */
  public static int fragment_base = 2131624321;

  public static int fragment_conflict = 2131624327;

  public static int fragment_create_party = 2131624328;

  public static int fragment_generate_itinerary = 2131624343;

  public static int fragment_get_expedited_access = 2131624345;

  public static int fragment_get_genie_plus = 2131624346;

  public static int fragment_get_genie_plus_expedited_access = 2131624347;

  public static int fragment_interests = 2131624355;

  public static int fragment_itinerary = 2131624356;

  public static int fragment_jam = 2131624357;

  public static int fragment_join_vq = 2131624358;

  public static int fragment_maintenance = 2131624366;

  public static int fragment_must_dos = 2131624373;

  public static int fragment_opening = 2131624374;

  public static int fragment_park_time = 2131624391;

  public static int fragment_preferences = 2131624394;

  public static int fragment_unavailable = 2131624403;

  public static int fragment_welcome = 2131624408;

  public static int get_expedited_access_item = 2131624421;

  public static int join_virtual_queue_ptr_header = 2131624489;

  public static int lottie_loader_fragment = 2131624508;

  public static int lottie_transition_animations_fragment = 2131624510;

  public static int park_selector_fragment = 2131624824;

  public static int tab_menu_item_view = 2131624917;

  /**
   * time_period and time_slider_fragment hold adjacent numbers, 2131624967 and 2131624968, so an
   * off-by-one on either lands on the other.
   */
  public static int time_period = 2131624967;

  public static int time_slider_fragment = 2131624968;
}
