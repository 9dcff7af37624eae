/*
 * Holds an update's error or item id; as a plain class, equals compares references.
 */
package app.itinerary.event

class ItineraryItemUpdateResult(val error: String?, val itineraryItemId: String?)
