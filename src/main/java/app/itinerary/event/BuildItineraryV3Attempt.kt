package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.ItemContainer

/**
 * Same fields as BuildItineraryAttempt but a distinct type, so instances never compare equal.
 */
data class BuildItineraryV3Attempt(val itinerary: j0_2<ItemContainer>?, val isParkHopEligible : j0_2<Boolean?>, val error: String?)
