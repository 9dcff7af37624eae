/*
 * Holds the single non-final static int styleResId.
 */
package resources;

public final class ResourceIds {
  public static int styleResId = 2131428127;
}
