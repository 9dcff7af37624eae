package com.evtetec.commerce.hkdlcommercelib.models.database

import java.util.Date

data class BasketItemEntity(
    var id: Int = 0,
    var productId: String = "",
    var quantity: Int = 1, // Quantity that shopper wants to buy
    var poi: String = "", // Name of the POI of this product
    var eventID: Int = NOT_SELECTED_EVENT_ID, // Event ID of this item, NOT_SELECTED_EVENT_ID when no time slot is chosen
    var showtime: Date? = null, // Showtime of the selected event
    var isAvailable: Boolean = true, // Whether the item is currently available
    var listingsId: String = "", // Listing ID associated with this product
    var isMarkAsDeleted: Boolean = false, // Marked as deleted
    var isReady: Boolean = false, // Marked as ready
    var referenceId: String? = null // Reference ID associated with this product
) {

    companion object {
        /**
         * Sentinel for no chosen time slot, so a real event ID of -1 would read as unselected.
         */
        const val NOT_SELECTED_EVENT_ID = -1
    }

    /**
     * True for any other eventID, including 0; showtime is not checked.
     */
    fun hasSelectedTimeSlot(): Boolean {
        return eventID != NOT_SELECTED_EVENT_ID
    }
}
