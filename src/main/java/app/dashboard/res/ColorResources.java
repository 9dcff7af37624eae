/*
 * Holds integer identifiers for color resources as public static fields, one per color name, for
 * code that needs a color id.
 */
package app.dashboard.res;

/**
 * The fields are not final, so they are not compile-time constants: readers get the value held at
 * run time rather than one inlined when compiled.
 */
public final class ColorResources {
  public static int disney_actionable_blue = 2131099966;

  public static int disney_blue = 2131099967;

  public static int finder_icon = 2131100034;

  public static int finder_icon_default = 2131100035;

  public static int grey = 2131100055;

  public static int hyperion_slate_900 = 2131100267;

  public static int search_background_color = 2131101255;

  public static int snowball_alert_orange = 2131101274;

  public static int text_blue = 2131101327;

  public static int text_dark_blue = 2131101335;

  public static int text_gray = 2131101337;

  public static int text_orange = 2131101342;

  public static int tip_board_cta_color_selector = 2131101350;

  public static int white = 2131101434;
}
