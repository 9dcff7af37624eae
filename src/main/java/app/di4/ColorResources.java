/*
 * Twelve public static int fields that callers read by name. The class has no methods, and the
 * fields are not final, so a write anywhere changes the value every later reader sees.
 */
package app.di4;

@SuppressWarnings("ALL")
public final class ColorResources {
  public static int black = 2131099751;

  public static int disney_blue = 2131099967;

  public static int hyperion_blue_700 = 2131100099;

  public static int hyperion_color_blue_700 = 2131100128;

  public static int hyperion_color_cool_grey_100 = 2131100132;

  public static int hyperion_color_orange_700 = 2131100158;

  public static int hyperion_slate_900 = 2131100267;

  public static int link = 2131100328;

  public static int splash_text_color = 2131101300;

  public static int transparent = 2131101357;

  public static int vq_hyperion_blue_300 = 2131101410;

  public static int white = 2131101434;
}
