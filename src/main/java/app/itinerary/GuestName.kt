/*
 * Holds a guest's names; first and last default to empty strings.
 */
package app.itinerary

data class GuestName(val firstName: String = "", val lastName: String = "", val nickname: String? = null)
