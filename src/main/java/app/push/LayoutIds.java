/*
 * Exposes layout resource ids from this module's R class as static int fields that other code can
 * read through this class.
 */
package app.push;

public final class LayoutIds {

  public static int activity_push_notification_popup = R.layout.activity_push_notification_popup;

  public static int fragment_subscription_lists_preferences = R.layout.fragment_subscription_lists_preferences;

  public static int subscription_list_item = R.layout.subscription_list_item;

  public static int subscription_lists_notifications_disabled = R.layout.subscription_lists_notifications_disabled;
}
