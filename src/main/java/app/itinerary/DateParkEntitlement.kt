/*
 * Describes one entitlement's dates, times, park and type, with every field optional.
 */
package app.itinerary

data class DateParkEntitlement(
    val startDate: String? = null,
    val endDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val parkId: String? = null,
    val entitlementType: EntitlementType? = null,
)
