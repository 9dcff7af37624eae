/*
 * Exposes string resource ids from this module's R class as static int fields, including the deep
 * link scheme strings and the scheme regex format.
 */
package app.push;

public final class StringIds {

  public static int accessibility_button_suffix = R.string.accessibility_button_suffix;

  public static int deeplink_schema = R.string.deeplink_schema;

  public static int push_notification_deeplink_schema = R.string.push_notification_deeplink_schema;

  public static int subscription_list_accessibility_subscription_list_subscribed = R.string.subscription_list_accessibility_subscription_list_subscribed;

  public static int subscription_list_accessibility_subscription_list_unsubscribed = R.string.subscription_list_accessibility_subscription_list_unsubscribed;

  public static int subscription_list_fetch_error_message = R.string.subscription_list_fetch_error_message;

  public static int subscription_list_generic_error_title = R.string.subscription_list_generic_error_title;

  public static int subscription_list_update_error_message = R.string.subscription_list_update_error_message;

  public static int subscription_list_view_header = R.string.subscription_list_view_header;

  /**
   * The string behind this id is a format string: PushNotificationHandler fills it with the
   * deeplink_schema and push_notification_deeplink_schema strings to build its deep link pattern.
   */
  public static int two_scheme_regex = R.string.two_scheme_regex;
}
