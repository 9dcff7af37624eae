/*
 * Holds a nullable itinerary response next to a required list of existing itinerary items, both
 * reassignable.
 */
package app.recommender

import app.itinerary.V1ItineraryResponse
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem

data class RecommenderTempItineraryResponseData(
    var itineraryResponse: V1ItineraryResponse?,
    var existingItineraryItemsResponse: List<ItineraryItem>
)
