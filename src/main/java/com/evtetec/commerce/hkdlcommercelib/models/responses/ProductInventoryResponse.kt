/*
 * A product's overall availability together with its per-POI inventory; the extension functions
 * search every timeslot across all POIs.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class ProductInventoryResponse(
    val productId: String, val available: Boolean = false, val poiList: List<POIInventory> = emptyList()
)

fun List<POIInventory>.hasEventId(eventId: Int): Boolean {
    return this.any { it.timeslots.any { ps -> ps.eventId == eventId } }
}

/**
 * True if any slot in any POI is an unavailable match for a nonzero eventId.
 */
fun List<POIInventory>.isModifyingAndShowtimeUnavailable(eventId: Int): Boolean {
    return this.any { it.timeslots.any { ps -> ps.isModifyItemUnavailable(eventId) } }
}
