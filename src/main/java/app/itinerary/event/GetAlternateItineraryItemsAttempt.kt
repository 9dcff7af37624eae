package app.itinerary.event

import androidx.lifecycle.j0_2
import app.itinerary.ItineraryItem2

/**
 * Both wrappers are required; the array and the flag inside them may be null.
 */
data class GetAlternateItineraryItemsAttempt(val options : j0_2<Array<ItineraryItem2>?>, val success : j0_2<Boolean?>)
