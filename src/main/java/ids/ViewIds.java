/*
 * Holds two static int view ids, agent_typing and menu_options, both non-final.
 */
package ids;

public final class ViewIds {
  public static int agent_typing = 2131427536;
  public static int menu_options = 2131429848;
}
