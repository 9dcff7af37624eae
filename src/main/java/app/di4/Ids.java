/*
 * Two named int constants; they are static but not final, so assignments elsewhere change them.
 */
package app.di4;

public final class Ids {
  public static int items = 2131951626;

  public static int new_badges = 2131951638;
}
