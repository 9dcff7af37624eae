/*
 * Holds integer identifiers for dimension resources as public static fields, one per dimension
 * name, for layout and sizing code to look up.
 */
package app.dashboard.res;

/**
 * None of the fields is final, so their values are read at run time instead of being inlined where
 * they are used, and any code that reassigns one changes it for every later reader.
 */
public final class DimensionResources {
  public static int arrow_down_height = 2131165403;

  public static int baymax_category_selector_initial_height = 2131165431;

  public static int category_selector_icon_textsize_selected = 2131165507;

  public static int category_selector_icon_textsize_unselected = 2131165508;

  public static int curated_map_header_image_container_height = 2131165630;

  public static int facility_type_item_height = 2131165784;

  public static int feature_filters_btn_height = 2131165791;

  public static int feature_filters_btn_width = 2131165792;

  public static int find_on_map_zoom = 2131165821;

  public static int finder_detail_facility_image_height = 2131165824;

  public static int map_subtitle_height = 2131166569;

  public static int map_title_height = 2131166570;

  public static int margin_large = 2131166593;

  public static int margin_mid_xxlarge = 2131166595;

  public static int margin_normal = 2131166596;

  public static int margin_small = 2131166600;

  public static int margin_xsmall = 2131166602;

  public static int padding_large = 2131167104;

  public static int padding_none = 2131167106;

  public static int park_hours_margin_left = 2131167117;

  public static int screen_size_factor = 2131167359;

  public static int search_bar_seperator_translationX = 2131167374;

  public static int search_cancel_button_translationX = 2131167378;

  public static int top_menu_bar_height = 2131167492;
}
