/*
 * Declares a JvmStatic extension on a nullable RecommendationRequests that takes park and
 * destination ids, selected and excluded facilities and experiences, party size, and request,
 * locale, guest, device, session and version values plus a mask. Java code calls it as a static
 * method, passing the receiver as its first argument.
 */
package app.recommender.request

import app.itinerary.FacilityHolder
import app.itinerary.NextAvailEAExperience

class RecommendationRequests {
    companion object {
        @JvmStatic
        fun RecommendationRequests?.requestRecommendations(
            parkId: String?,
            destinationId: String?,
            selectedFacilities: Array<FacilityHolder>?,
            selectedExperiences: Array<NextAvailEAExperience>?,
            excludedFacilities: Array<FacilityHolder>?,
            excludedExperiences: Array<NextAvailEAExperience>?,
            partySize: Int,
            requestId: String?,
            timestamp: Long,
            locale: String?,
            guestId: String?,
            deviceId: String?,
            sessionToken: String?,
            version: String?,
            mask: Int,
            marker: Any?
        ) {
            throw NullPointerException()
        }
    }
}
