/*
 * Outcome of building an itinerary: an observable itinerary and park-hop eligibility, plus an
 * error message.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.ItemContainer

data class BuildItineraryAttempt(val itinerary : LiveData<ItemContainer>?, val isParkHopEligible : LiveData<Boolean?>, val error : String?)
