/*
 * Separates day guests from resort guests; each value matches its constant's name.
 */
package app.itinerary

enum class GuestCategory(val value: String) {
    DAY_GUEST("DAY_GUEST"),
    RESORT_GUEST("RESORT_GUEST")
}
