package app.itinerary

/**
 * Common shape for anything that exposes a title, an id and itinerary items.
 */
interface ItemContainer {
    val title: String
    val id: String
    /** Items in this container. */
    val items: List<ItineraryItem>
}
