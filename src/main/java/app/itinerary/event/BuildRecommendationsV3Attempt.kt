/*
 * Outcome of building V3 recommendations: an observable itinerary and park-hop eligibility, plus
 * an error message.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.ItemContainer

data class BuildRecommendationsV3Attempt(val itinerary : LiveData<ItemContainer>?, val isParkHopEligible : LiveData<Boolean?>, val error : String?)
