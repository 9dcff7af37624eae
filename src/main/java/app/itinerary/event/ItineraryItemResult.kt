/*
 * Holds an error or an item id; as a plain class, equals compares references.
 */
package app.itinerary.event

class ItineraryItemResult(val error: String?, val itineraryItemId: String?)
