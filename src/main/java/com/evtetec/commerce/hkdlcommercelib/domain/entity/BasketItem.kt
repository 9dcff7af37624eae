/*
 * Models one basket row: a catalog product with quantity, poi, event, showtime and availability,
 * plus the database basket entries and option groups behind it. The reference ids and row total
 * are vars, so callers can fill them in after construction.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntityWithItemOptionEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import java.util.Date

/**
 * Data-class equals and hashCode cover every constructor field, vars included, so setting those
 * vars changes equality.
 */
data class BasketItem(
    val basketItemId: Int,
    val listingsId: String,
    val productId: String,
    val product: HKDLProductCatalog?,
    val quantity: Int,
    val poi: String,
    val eventId: Int,
    val showtime: Date?,
    val isAvailable: Boolean,
    val basketEntityIds: List<Int> = emptyList(),
    val itemOptionGroupEntities: List<ItemOptionGroupEntityWithItemOptionEntity>,
    val optionDisplayStr: String? = null,
    val basketItems: List<BasketItemWithItemOptionGroupEntity>,
    val diffKey: String,
    var existingReferenceId: String? = null,
    var allReferenceIds: List<String?>? = null,
    var totalPriceOfRow: Double? = null
)
