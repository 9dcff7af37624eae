/*
 * Gives each color name a distinct int id in a public static field, listed in name order with
 * values that rise along that order. The ids are sparse, so none can be worked out from a
 * neighbour by adding one. Every value lies between 2131099743 and 2131101437, a range that
 * overlaps none of the sibling classes AnimationIds, AttrIds, DimenIds, DrawableIds or FontIds.
 */
package app.di2;

public final class ColorIds {
  /**
   * Lowest id in the class; a name sorted ahead of it would keep the rising pattern only with a
   * smaller id.
   */
  public static int banner_active_blue = 2131099743;

  public static int banner_dark_blue = 2131099745;

  public static int banner_green = 2131099746;

  public static int banner_orange = 2131099747;

  public static int black = 2131099751;

  public static int calendar_border_color = 2131099784;

  public static int calendar_day_date_background = 2131099795;

  public static int calendar_selection_background = 2131099796;

  public static int countdown_ticker_default_text_color = 2131099900;

  public static int dark_blue_icon_tapped = 2131099907;

  public static int dashboard_default_img_placeholder_bg_color = 2131099908;

  public static int dashboard_default_img_placeholder_text_color = 2131099909;

  public static int default_color_fade_out = 2131099919;

  public static int default_img_placeholder_bg_color = 2131099920;

  public static int default_img_placeholder_text_color = 2131099921;

  public static int disney_actionable_blue = 2131099966;

  public static int disney_blue = 2131099967;

  public static int disney_teal = 2131099969;

  public static int drawer_pill_button_border_stroke_color = 2131099971;

  /**
   * The step from drawer_pill_button_border_stroke_color at 2131099971 to gray at 2131100051 is
   * 80, so the ids between them belong to no field here.
   */
  public static int gray = 2131100051;

  public static int hero_image_vw_default_bg_color = 2131100061;

  public static int hero_image_vw_default_text_color = 2131100062;

  public static int hub_image_placeholder = 2131100073;

  public static int hub_menu_line_separator_color = 2131100075;

  public static int hub_menu_text_color = 2131100076;

  public static int hub_pill_disabled_fill = 2131100078;

  public static int hub_pill_disabled_text = 2131100079;

  /**
   * The hyperion_blue_ ids are 2131100095, 2131100099, 2131100101, 2131100102, 2131100103 and
   * 2131100104; only the last four are consecutive, so the numeric suffixes give no fixed step.
   */
  public static int hyperion_blue_300 = 2131100095;

  public static int hyperion_blue_700 = 2131100099;

  public static int hyperion_blue_900 = 2131100101;

  public static int hyperion_blue_actionable = 2131100102;

  public static int hyperion_blue_disabled = 2131100103;

  public static int hyperion_blue_focus = 2131100104;

  public static int hyperion_button_primary_icon_color = 2131100118;

  public static int hyperion_button_secondary_text_color = 2131100119;

  public static int hyperion_button_tertiary_text_color = 2131100120;

  public static int hyperion_cool_gray_100 = 2131100175;

  public static int hyperion_cool_gray_400 = 2131100178;

  public static int hyperion_cool_gray_600 = 2131100180;

  public static int hyperion_cool_gray_700 = 2131100181;

  public static int hyperion_green_700 = 2131100202;

  public static int hyperion_lime_700 = 2131100225;

  public static int hyperion_orange_700 = 2131100235;

  public static int hyperion_slate_900 = 2131100267;

  public static int hyperion_violet_700 = 2131100286;

  public static int icon_default_color = 2131100299;

  public static int loader_blue_bar = 2131100335;

  public static int loader_gray_bar = 2131100336;

  public static int loader_separator = 2131100337;

  public static int loading_screen_default_bottom_gradient_color = 2131100340;

  public static int loading_screen_default_content_color = 2131100341;

  public static int loading_screen_default_top_gradient_color = 2131100342;

  /**
   * Jumps from 2131100342 to 2131101164, a step of 822 and the widest in the list.
   */
  public static int multi_item_default_shadow_color = 2131101164;

  /**
   * The _complete and _not_complete ids differ by exactly one.
   */
  public static int onboarding_cta_color_selector_complete = 2131101170;

  public static int onboarding_cta_color_selector_not_complete = 2131101171;

  public static int panel_gray = 2131101178;

  public static int recommender_multiline_font_color = 2131101226;

  public static int show_more_filter = 2131101270;

  public static int snowball_active_blue = 2131101271;

  public static int snowball_active_green = 2131101272;

  public static int snowball_default_grey = 2131101278;

  public static int snowball_good_to_go_green = 2131101279;

  public static int text_dark_blue = 2131101335;

  public static int text_disabled = 2131101336;

  public static int text_hint = 2131101339;

  public static int text_light_gray = 2131101341;

  public static int text_white = 2131101343;

  public static int transparent = 2131101357;

  public static int vertical_module_cta_color = 2131101372;

  public static int vertical_module_primary_color = 2131101374;

  public static int video_full_screen_default_background_color = 2131101376;

  public static int video_full_screen_default_text_color = 2131101378;

  public static int video_view_loader_background = 2131101386;

  /**
   * white, 2131101434, is nowhere near black, 2131099751, because position follows alphabetical
   * name order, not any pairing of names.
   */
  public static int white = 2131101434;

  /**
   * Highest id, 2131101437; a name sorting after window_background would need a larger id to keep
   * the order.
   */
  public static int window_background = 2131101437;
}
