/*
 * Holds integer identifiers for drawable resources as public static fields, one per drawable name.
 */
package app.dashboard.res;

/**
 * The fields are mutable and not final, so their values are read at run time and never inlined by
 * the compiler.
 */
public final class DrawableResources {
  public static int bkg_cluster_pin = 2131230938;

  public static int bkg_facility_pin = 2131230939;

  public static int bkg_infowindow = 2131230940;

  public static int blue_filter = 2131230947;

  public static int bottom_sheet_background = 2131230955;

  public static int bottom_sheet_background_full_height = 2131230956;

  public static int ic_det_arrow_down_blue = 2131231434;

  public static int ic_det_arrow_up_blue = 2131231437;

  public static int ic_walking_blue = 2131231629;

  public static int icon_attractions_blue_bg = 2131231635;

  public static int map_pin_curved = 2131231880;

  public static int secondary_cta_arrow = 2131232109;

  public static int white_filter = 2131232223;
}
