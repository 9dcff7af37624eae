/*
 * Holds one int named settings; it is static but not final, so any code can reassign it.
 */
package app.di4;

public final class SettingsResources {
  public static int settings = 2132279306;
}
