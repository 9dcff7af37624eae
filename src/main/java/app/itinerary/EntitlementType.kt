/*
 * Lists entitlement kinds; each constant's value string equals its own name.
 */
package app.itinerary

enum class EntitlementType(val value: String) {
    PARK_PASS("PARK_PASS"),
    TICKET("TICKET"),
    RESORT_RESERVATION("RESORT_RESERVATION"),
    PACKAGE_RESERVATION("PACKAGE_RESERVATION")
}
