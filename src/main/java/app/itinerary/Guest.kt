/*
 * Identifies a guest by an optional id and id type.
 */
package app.itinerary

data class Guest(val id: String? = null, val idType: String? = null)
