/*
 * Two named int values, mutable because the fields lack final.
 */
package app.resources2;

public final class FontResources {
  public static int twdc_font_heavy = 2131296271;

  public static int twdc_font_light = 2131296272;
}
