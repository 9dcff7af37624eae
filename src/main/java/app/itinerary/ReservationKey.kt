/*
 * Keys a reservation by its number, with optional source, venue and travel type.
 */
package app.itinerary

import java.io.Serializable

data class ReservationKey(
    val source: ProfileItemSource?,
    val reservationNumber: String,
    val venue: String?,
    val travelType: ReservationTravelType?
) : Serializable
