/*
 * Writes and edits basket products, their option groups and their options through
 * LocalBasketDataSource, which holds all basket state. Inserts return Long ids that feed the next
 * insert: insertBasketProduct returns the basket item id, insertItemOptionGroupEntity takes that
 * id and returns a group id, and insertItemOptionEntity takes the group id. The three calls must
 * therefore run in that order. Every method is synchronous.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalBasketDataSource
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import java.util.Date
import javax.inject.Inject

class ProductBasketRepository
    @Inject
    constructor(
        private val localBasketDataSource: LocalBasketDataSource,
    ) {
        fun getBasketProduct(
            listingsId: String,
            productId: String,
        ): List<BasketItemEntity> = localBasketDataSource.getBasketProduct(listingsId, productId)

        fun productCount(
            listingsId: String,
            productId: String,
        ): Int = localBasketDataSource.productCount(listingsId, productId)

        fun updateProductQuantity(
            listingsId: String,
            productId: String,
        ) {
            // Passes only the listing and product ids to insertBasketProduct and discards the
            // returned id.
            localBasketDataSource.insertBasketProduct(listingsId, productId)
        }

        // eventId, showtime, poiCode and referenceId default to null, so a product without a
        // timeslot or reference can be added with only the two ids.
        fun insertBasketProduct(
            listingsId: String,
            productId: String,
            eventId: Int? = null,
            showtime: Date? = null,
            poiCode: String? = null,
            referenceId: String? = null,
        ): Long =
            localBasketDataSource.insertBasketProduct(
                listingsId,
                productId,
                eventId,
                showtime,
                poiCode,
                referenceId,
            )

        // basketItemEntityId is an Int while insertBasketProduct returns a Long, so callers must
        // narrow the id before passing it.
        fun insertItemOptionGroupEntity(
            basketItemEntityId: Int,
            parentItemId: String,
            parentItemOptionGroupId: String,
        ): Long = localBasketDataSource.insertItemOptionGroupEntity(basketItemEntityId, parentItemId, parentItemOptionGroupId)

        fun insertItemOptionEntity(
            itemOptionGroupEntityId: Long,
            itemOptionId: String,
        ): Long = localBasketDataSource.insertItemOptionEntity(itemOptionGroupEntityId, itemOptionId)

        fun markBasketItemAsDeleted(entityId: List<Int>) {
            localBasketDataSource.markBasketItemAsDeleted(entityId)
        }

        fun removeItemOptionGroupEntityByIds(itemOptionGroupEntityIds: List<Long>) {
            localBasketDataSource.removeItemOptionGroupEntityByIds(itemOptionGroupEntityIds)
        }

        fun getBasketItemsWithOption(basketItemEntityIds: List<Int>): List<BasketItemWithItemOptionGroupEntity> =
            localBasketDataSource.getBasketItemsWithOption(basketItemEntityIds)

        // Takes Long entity ids, while updateReferenceIdByEntityIds and markBasketItemAsDeleted
        // take Int ones. eventId and showtime are nullable and passed through as given.
        fun updateTimeslotByEntityIds(
            basketEntityIds: List<Long>,
            eventId: Int?,
            showtime: Date?,
        ) {
            localBasketDataSource.updateTimeslotByEntityIds(basketEntityIds, eventId, showtime)
        }

        fun updateUnavailableEntities(entityIds: List<Int>) {
            localBasketDataSource.updateUnavailableEntities(entityIds)
        }

        fun getNotReadyBasketItemsWithOptions(): List<BasketItemWithItemOptionGroupEntity> =
            localBasketDataSource.getNotReadyBasketItemsWithOptions()

        fun updateReferenceIdByEntityIds(
            basketEntityIds: List<Int>,
            referenceId: String,
        ) {
            localBasketDataSource.updateReferenceIdByEntityIds(basketEntityIds, referenceId)
        }
    }
