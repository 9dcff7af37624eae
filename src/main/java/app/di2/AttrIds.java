/*
 * Holds two named int ids in static fields for other code to read.
 */
package app.di2;

public final class AttrIds {
  public static int state_badged = 2130970240;

  public static int tabStyle = 2130970310;
}
