/*
 * Lets an implementing type expose a non-null facility identifier string.
 */
package app.itinerary

interface FacilityHolder {
    val facilityId: String
}
