/*
 * Holds observable alternate itinerary options together with an observable success flag.
 */
package app.itinerary.event

import androidx.lifecycle.LiveData
import app.itinerary.ItineraryItem2

data class GetAlternateItineraryItemsAttempt(val options : LiveData<Array<ItineraryItem2>?>, val success : LiveData<Boolean?>)
