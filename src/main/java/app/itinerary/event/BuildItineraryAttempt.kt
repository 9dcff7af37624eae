package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.ItemContainer

/**
 * The itinerary wrapper may be null, but isParkHopEligible must always be supplied.
 */
data class BuildItineraryAttempt(val itinerary : j0_2<ItemContainer>?, val isParkHopEligible : j0_2<Boolean?>, val error : String?)
