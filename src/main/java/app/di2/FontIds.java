/*
 * Holds eight font names as int ids in public static fields, sorted by name with values rising
 * from 2131296260 to 2131296274.
 */
package app.di2;

public final class FontIds {
  public static int inspiretwdc_heavy = 2131296260;

  public static int inspiretwdc_roman = 2131296267;

  public static int peptasia = 2131296268;

  public static int twdc_font_black_900 = 2131296270;

  public static int twdc_font_heavy = 2131296271;

  public static int twdc_font_light = 2131296272;

  public static int twdc_font_medium = 2131296273;

  public static int twdc_font_roman = 2131296274;
}
