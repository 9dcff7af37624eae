package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase
import java.util.Date
import javax.inject.Inject

/**
 * Pass-through to basketDao(). listingsId groups rows into one basket, and most reads and bulk
 * updates are scoped by it.
 */
class LocalBasketDataSource @Inject constructor(private val commerceDatabase: HKDLCommerceDatabase) {

    fun getAllBasketProductList(): List<BasketItemEntity> {
        return commerceDatabase.basketDao().allBasketList()
    }

    fun getBasketProductList(listingsId: String): List<BasketItemEntity> {
        return commerceDatabase.basketDao().basketList(listingsId)
    }

    fun getBasketProduct(listingsId: String, productId: String): List<BasketItemEntity> {
        return commerceDatabase.basketDao().product(listingsId, productId)
    }

    /**
     * This function insert a basket with params
     * @param listingsId: associate list id to identify same basket
     * @param productId: product id
     * @param eventId: event id for park ticket
     * @param poiCode: park code
     * @param showtime: time slot
     * @param referenceId: reference id of the basket item
     * @obsolete: This function is for insert a simple basket data which no any related options
     */
    fun insertBasketProduct(listingsId: String, productId: String, eventId: Int? = null,
                            showtime: Date? = null, poiCode: String? = null,
                            referenceId: String? = null): Long {
        // A new item always starts at quantity 1. A missing eventId is stored as the -1 sentinel
        // and a missing poiCode as an empty string, while showtime and referenceId stay nullable.
        return commerceDatabase.basketDao().insertBasketItemEntity(
                BasketItemEntity(productId = productId,
                    quantity = 1,
                    poi = poiCode ?: "",
                    eventID = eventId ?: -1,
                    showtime = showtime,
                    referenceId = referenceId,
                    listingsId = listingsId))
    }

    /**
     * This function insert a item option group entity to storage
     * @param parentItemId: the parent item id for this item option group
     * @param parentItemOptionGroupId: the parent item option group id for this item option group
     * @param basketItemEntityId: the associate basket id for this item option group, not optional
     */
    fun insertItemOptionGroupEntity(basketItemEntityId: Int, parentItemId: String, parentItemOptionGroupId: String): Long{
        // Insert order is basket item, then option group, then option. The group needs the id of
        // an existing basket item, and its returned Long is the itemOptionGroupEntityId for
        // insertItemOptionEntity.
        return commerceDatabase.basketDao().insertItemOptionGroupEntity(ItemOptionGroupEntity(
            basketItemEntityId = basketItemEntityId,
            parentItemId = parentItemId,
            parentItemOptionGroupId = parentItemOptionGroupId
        ))
    }

    /**
     * This function insert a item option entity to storage
     * @param itemOptionId: the item option id associate to a menu item option
     * @param itemOptionGroupEntityId: the menu item option group id, not optional
     */
    fun insertItemOptionEntity(itemOptionGroupEntityId: Long, itemOptionId: String): Long{
        return commerceDatabase.basketDao().insertItemOptionEntity(ItemOptionEntity(
            itemOptionGroupEntityId = itemOptionGroupEntityId,
            itemOptionId =  itemOptionId
        ))
    }

    /**
     * With productId, returns only that product's rows in the basket; with null, returns every
     * item under the listing.
     */
    fun getBasket(listingsId: String, productId: String? = null): List<BasketItemWithItemOptionGroupEntity> {
        return if (productId != null) {
            commerceDatabase.basketDao().getBasketItemWithOptions(listingsId, productId)
        } else {
            commerceDatabase.basketDao().getBasketItemsWithOptions(listingsId)
        }
    }

    fun getBasketItemsWithOption(basketItemEntityIds: List<Int>): List<BasketItemWithItemOptionGroupEntity> {
        return commerceDatabase.basketDao().getBasketItemWithOptionsByIds(basketItemEntityIds)
    }

    fun updateTimeslotByEntityIds(basketEntityIds: List<Long>, eventId: Int?, showtime: Date?){
        // Ids arrive as Long but the DAO takes Int, so toInt() truncates values above
        // Int.MAX_VALUE. A null eventId is written as -1, the same sentinel used on insert.
        commerceDatabase.basketDao().updateTimeslotByEntityIds(basketEntityIds.map { it.toInt() }, eventId ?: -1, showtime)
    }

    fun updateReferenceIdByEntityIds(basketEntityIds: List<Int>, referenceId: String){
        commerceDatabase.basketDao().updateReferenceIdByEntityIds(basketEntityIds, referenceId)
    }

    /**
     * Success path after calculation, per the DAO method name. rollBackBasket is the reset path
     * for the same listing.
     */
    fun readyBasket(listingsId: String) {
        commerceDatabase.basketDao().updateBasketItemsIfCalculateSuccess(listingsId)
    }

    fun rollBackBasket(listingsId:String){
        commerceDatabase.basketDao().resetBasketItems(listingsId)
    }

    fun count(listingsId: String): Int {
        return commerceDatabase.basketDao().count(listingsId)
    }

    fun productCount(listingsId: String, productId: String): Int {
        return commerceDatabase.basketDao().productCount(listingsId, productId)
    }

    fun getNotReadyBasketItemsWithOptions(): List<BasketItemWithItemOptionGroupEntity> {
        return commerceDatabase.basketDao().getNotReadyBasketItemsWithOptions()
    }

    fun removeItems(entityIds: List<Int>){
        commerceDatabase.basketDao().removeItems(entityIds)
    }

    fun removeAll(listingsId: String){
        commerceDatabase.basketDao().removeAll(listingsId)
    }

    fun removeUnavailableItems(listingsId: String){
        commerceDatabase.basketDao().removeUnavailableItems(listingsId)
    }

    /**
     * Marks the rows only; removeItems is the call that deletes them.
     */
    fun markBasketItemAsDeleted(entityId: List<Int>){
        commerceDatabase.basketDao().markBasketItemsAsDeleted(entityId)
    }

    fun updateUnavailableEntities(entityIds: List<Int>){
        commerceDatabase.basketDao().updateUnavailableEntities(entityIds)
    }

    /**
     * Ids are Long to match the values returned by insertItemOptionGroupEntity.
     */
    fun removeItemOptionGroupEntityByIds(itemOptionGroupEntityIds: List<Long>){
        commerceDatabase.basketDao().removeItemOptionGroupEntityByIds(itemOptionGroupEntityIds)
    }
}
