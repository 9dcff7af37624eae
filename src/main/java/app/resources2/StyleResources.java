/*
 * A single named int value, held in a reassignable static field.
 */
package app.resources2;

public final class StyleResources {
  public static int PeekViewDialogTheme = 2132149142;
}
