/*
 * An ItemContainer of reservation items, with nullable availability and refundability flags.
 */
package app.itinerary

data class ReservationItemGroup(
    override val title: String,
    override val id: String,
    val isAvailable: Boolean?,
    val isRefundable: Boolean?,
    override val items: List<ItineraryItem>
) : ItemContainer
