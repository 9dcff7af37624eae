/*
 * Gives each dimension name a distinct int id in a public static field. Names are in
 * character-code order and the values rise along it with gaps, from 2131165189 to 2131167651.
 * Because the gaps vary, no id can be derived from another by an offset.
 */
package app.di2;

public final class DimenIds {
  /**
   * Lowest id here; additional_reveal_animation_translation follows 95 higher at 2131165284.
   */
  public static int abc_action_bar_elevation_material = 2131165189;

  public static int additional_reveal_animation_translation = 2131165284;

  public static int bottom_item_padding = 2131165433;

  public static int bottombar_height = 2131165435;

  public static int button_radius = 2131165452;

  public static int calendar_day_mode_cell_text_size = 2131165462;

  public static int calendar_legend_note_padding = 2131165465;

  public static int calendar_month_border_width = 2131165467;

  public static int calendar_month_cell_internal_span = 2131165468;

  /**
   * The calendar_month_ ids run 2131165467, 2131165468, 2131165470, 2131165471 and 2131165472, so
   * only 2131165469 is skipped in that block.
   */
  public static int calendar_month_peek = 2131165470;

  public static int calendar_month_selected_date_stroke_width = 2131165471;

  public static int calendar_month_separation = 2131165472;

  public static int calendar_view_separation_thin = 2131165478;

  public static int calendar_view_separation_wide = 2131165479;

  public static int countdown_clock_emoji_padding = 2131165598;

  public static int cta_icon_size = 2131165616;

  public static int dashboard_image_view_round = 2131165637;

  public static int default_tab_icon_size = 2131165650;

  public static int drawer_pill_button_default_radius = 2131165715;

  public static int drawer_pill_button_stroke_width = 2131165716;

  public static int dynamic_hub_menu_item_content_line_height = 2131165718;

  public static int dynamic_hub_menu_item_icon_line_height = 2131165722;

  /**
   * The four font_size_ ids are consecutive, 2131165842 to 2131165845; the number in each name
   * plays no part in its id, as font_size_12 maps to 2131165842.
   */
  public static int font_size_12 = 2131165842;

  public static int font_size_14 = 2131165843;

  public static int font_size_16 = 2131165844;

  public static int font_size_18 = 2131165845;

  public static int forecast_wait_time_bar_margin = 2131165881;

  public static int hub_carousel_subtitle_line_height = 2131165939;

  public static int hub_carousel_title_line_height = 2131165940;

  public static int hub_copy_bottom_margin = 2131165941;

  public static int hub_copy_bottom_margin_buttons = 2131165942;

  public static int hub_copy_line_height = 2131165943;

  public static int hub_disclaimer_line_height = 2131165946;

  public static int hub_facility_title_line_height = 2131165955;

  public static int hub_featured_note_line_height = 2131165962;

  public static int hub_navigation_item_min_width = 2131165978;

  public static int hub_section_header_line_height = 2131165979;

  public static int hub_title_and_image_title_line_height = 2131165985;

  public static int hub_title_line_height = 2131165986;

  public static int hyperion_button_large_horizontal_padding = 2131165988;

  public static int hyperion_button_large_with_icon_horizontal_padding = 2131165991;

  public static int hyperion_button_peptasia_icon_right_padding = 2131165996;

  public static int hyperion_button_peptasia_icon_size = 2131165997;

  public static int hyperion_button_stroke_width = 2131166001;

  /**
   * The five hyperion_tab_item_ ids run without gaps from 2131166003 to 2131166007, and
   * hyperion_tab_strip_height follows at 2131166009.
   */
  public static int hyperion_tab_item_bottom_padding = 2131166003;

  public static int hyperion_tab_item_height = 2131166004;

  public static int hyperion_tab_item_min_horizontal_padding = 2131166005;

  public static int hyperion_tab_item_text_line_height = 2131166006;

  public static int hyperion_tab_item_text_size = 2131166007;

  public static int hyperion_tab_strip_height = 2131166009;

  public static int img_close_button_size = 2131166013;

  public static int loader_image_margin_top = 2131166028;

  public static int loader_padding_top = 2131166029;

  public static int loader_stroke_width = 2131166030;

  public static int loader_width = 2131166033;

  public static int loading_fragment_text_height = 2131166034;

  /**
   * The step from loading_fragment_text_height at 2131166034 to margin_5 at 2131166587 is 553.
   * margin_5 sorts first among the margins because the digit 5 comes before every letter. Order is
   * by spelling, not size, so margin_xsmall at 2131166602 sits above margin_xlarge at 2131166601.
   */
  public static int margin_5 = 2131166587;

  public static int margin_large = 2131166593;

  public static int margin_medium = 2131166594;

  public static int margin_normal = 2131166596;

  public static int margin_small = 2131166600;

  public static int margin_xlarge = 2131166601;

  public static int margin_xsmall = 2131166602;

  public static int margin_xxlarge = 2131166604;

  /**
   * margin_xxlarge at 2131166604 to multi_item_shadow_blur_radius at 2131166945 is a step of 341.
   */
  public static int multi_item_shadow_blur_radius = 2131166945;

  public static int multicard_carousel_item_height = 2131166946;

  public static int multicard_carousel_item_width = 2131166947;

  /**
   * pMid sits before padding_bottom_close_button_size because upper-case M has a lower character
   * code than lower-case a.
   */
  public static int pMid = 2131167096;

  public static int padding_bottom_close_button_size = 2131167102;

  public static int progress_wheel_default_size_factor = 2131167161;

  public static int scan_view_center_text_padding = 2131167356;

  /**
   * sliding_panel_offset and the shadow height id differ by two, 2131167406 and 2131167408.
   */
  public static int sliding_panel_offset = 2131167406;

  public static int sliding_panel_shadow_height_without_return_panel = 2131167408;

  public static int snowball_header_height = 2131167412;

  public static int snowball_horizontal_margin = 2131167413;

  public static int snowball_title_padding_right = 2131167415;

  public static int vertical_module_recommended_card_corner_size = 2131167505;

  public static int vertical_module_section_recommended_card_top_space = 2131167507;

  public static int video_toggle_sound_default_value = 2131167544;

  public static int video_toggle_sound_font_size_default_value = 2131167545;

  /**
   * Highest id here; the word zero in the name does not make the id zero, since it is 2131167651.
   */
  public static int zero_dimen = 2131167651;
}
