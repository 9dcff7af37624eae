/*
 * Outcome of the V3 itinerary build: an observable itinerary and park-hop eligibility, plus an
 * error message.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.ItemContainer

data class BuildItineraryV3Attempt(val itinerary: LiveData<ItemContainer>?, val isParkHopEligible : LiveData<Boolean?>, val error: String?)
