/*
 * Holds integer identifiers for font resources as mutable public static fields, one per font name.
 */
package app.dashboard.res;

public final class FontResources {
  public static int peptasia = 2131296268;

  public static int twdc_font_black_900 = 2131296270;

  public static int twdc_font_heavy = 2131296271;

  public static int twdc_font_light = 2131296272;

  public static int twdc_font_roman = 2131296274;
}
