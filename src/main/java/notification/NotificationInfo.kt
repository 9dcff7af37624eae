package notification

/**
 * The notification lists part of the list service's answer (NotificationPreferenceResponse); the
 * app reads none of its values.
 */
class NotificationInfo
