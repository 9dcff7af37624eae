/*
 * Result of adding a must-do item, holding its item id or an error message.
 */
package app.itinerary.event

data class AddMustDoAttempt(val itineraryItemId: String?, val error: String?)
