/*
 * Holds the static int id async_snowball_header_view; the field is not final.
 */
package ids;

public final class SnowballIds {
  public static int async_snowball_header_view = 2131624049;
}
