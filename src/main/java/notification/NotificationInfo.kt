package notification

/**
 * The notification lists part of the list service's answer (NotificationPreferenceResponse): the
 * guest's preferences, one a list, which SubscriptionListsManager caches and hands to its listeners.
 */
class NotificationInfo : ArrayList<NotificationPreference>()
