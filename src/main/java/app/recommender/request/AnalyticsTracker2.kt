/*
 * Declares a JvmStatic extension on a nullable AnalyticsTracker2 that takes a park, visit date,
 * time window and guest count.
 */
package app.recommender.request

class AnalyticsTracker2 {
    companion object {
        @JvmStatic
        fun AnalyticsTracker2?.requestGuestCount(
            parkId: String?,
            visitDate: String?,
            timestamp: Long,
            startTime: Long?,
            endTime: Long?,
            guestCount: Int,
            marker: Any?
        ) {
            throw NullPointerException()
        }
    }
}
