package notification

/**
 * The guest's selections that the list service answers an update with
 * (NotificationSelectionsResponse); the app reads none of its values.
 */
class NotificationGuestSelection
