/*
 * Exposes view ids from this module's R class as static int fields, so other code can find views
 * through this class.
 */
package app.push;

public final class ViewIds {

  public static int enable_notifications_btn = R.id.enable_notifications_btn;

  public static int fragment_container = R.id.fragment_container;

  public static int header = R.id.header;

  public static int loading_progress = R.id.loading_progress;

  public static int notification_preference_recycler = R.id.notification_preference_recycler;

  public static int subscription_list_description = R.id.subscription_list_description;

  public static int subscription_list_name = R.id.subscription_list_name;

  public static int subscription_list_toggle = R.id.subscription_list_toggle;
}
