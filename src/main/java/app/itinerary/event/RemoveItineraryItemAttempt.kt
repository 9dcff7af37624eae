/*
 * Outcome of removing an itinerary item; the item id is non-null even when an error is set.
 */
package app.itinerary.event

data class RemoveItineraryItemAttempt(val itineraryItemId: String, val error: String?)
