package app.badging

/**
 * messages becomes this subscriber's count and is also added to the bottom bar total.
 */
data class BadgeCounter(val subscriber: String,
                        val messages: Int,
                        val badgeMessaging: String? = null) {
}
