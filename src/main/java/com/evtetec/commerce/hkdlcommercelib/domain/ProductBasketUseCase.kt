/*
 * Manages a per-listing shopping basket by sending reads and writes to three repositories and
 * applying quantity limits and reference-id grouping on top. Adding a product first checks a
 * per-product cap and a basket-wide cap against stored counts, then asks the repository to raise
 * that product's quantity. The read methods fetch basket rows and pass them to BasketMapper along
 * with a product catalog, which is either supplied by the caller or loaded locally.
 * updateReferenceIdIfNeeded regroups the stored rows and rewrites their reference ids so that each
 * group shares one id, and the insert methods return Long values from the repository.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductBasketRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductListRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.mapper.BasketMapper
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.sumTotalPriceWithOptionItem
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Holds no state besides the injected repositories, and since no method suspends, every repository
 * call runs on the caller's thread.
 */
class ProductBasketUseCase @Inject constructor(
    private val productBasketRepository: ProductBasketRepository,
    private val basketRepository: BasketRepository,
    private val productListRepository: ProductListRepository,
) {
    /**
     * Outcome of an add; each EXCEED value is returned both when the add is refused before any
     * write and when the write succeeded but brought a count exactly to its cap.
     */
    enum class ProductResult {
        SUCCESS,
        EXCEED_MAX_ALLOWED,
        EXCEED_MAX_TRANSACTION_ALLOWED,
    }
    fun addProductToBasket(
        listingsId: String,
        productId: String,
        maxQtyAllowedPerOrder: Int,
        maxQuantityPerTransaction: Int?,
    ): ProductResult {
        // A per-order cap of zero means the product can never be added, so the method returns
        // before anything is written.
        if (maxQtyAllowedPerOrder == 0) return ProductResult.EXCEED_MAX_ALLOWED
        // This is the quantity the product would have after the add: the sum over its existing
        // basket rows plus one, so rows of 1 and 1 give 3.
        val productCount: Int = productBasketRepository.getBasketProduct(
            listingsId, productId
        ).sumOf {
            it.quantity
        }.plus(1)
        // The add is refused when it would pass the per-product cap; for example, a cap of 3 with
        // 3 already stored gives 4 > 3.
        if (productCount > maxQtyAllowedPerOrder) return ProductResult.EXCEED_MAX_ALLOWED
        // This is the basket-wide count after the add, and it is checked against the
        // per-transaction cap, which falls back to 30 when none is given.
        val countAll = count(listingsId) + 1
        val maxQuantity = maxQuantityPerTransaction ?: 30
        if (countAll > (maxQuantity)) {
            return ProductResult.EXCEED_MAX_TRANSACTION_ALLOWED
        }

        // Both caps still hold at this point, but an exact hit is reported while the quantity is
        // still updated: a cap of 3 with 2 stored gives 3 == 3, so the row is raised and
        // EXCEED_MAX_ALLOWED is returned, and the per-product cap wins when both are hit.
        val productResult =
            if (productCount == maxQtyAllowedPerOrder) ProductResult.EXCEED_MAX_ALLOWED
            else if (countAll == maxQuantity) ProductResult.EXCEED_MAX_TRANSACTION_ALLOWED
            else ProductResult.SUCCESS

        productBasketRepository.updateProductQuantity(
            listingsId,
            productId,
        )
        return productResult
    }

    fun count(
        listingsId: String,
    ): Int {
        return basketRepository.count(listingsId)
    }

    fun getBasketItemCountForProduct(
        listingsId: String,
        productId: String,
    ): Int {
        return productBasketRepository.productCount(
            listingsId,
            productId,
        )
    }

    /**
     * Loads the listing's basket rows, narrowed to one product when productId is given, and lets
     * BasketMapper group them by reference id; when productList is null, the locally stored
     * catalog is loaded instead.
     */
    fun getBasketItemsGroupedByReferenceId(
        listingsId: String,
        productId: String? = null,
        productList: List<HKDLProductCatalog>? = null,
        previousProductList: List<HKDLProductCatalog>? = null,
    ): List<BasketItem> {
        val basketItemGroup = basketRepository.getBasketItems(listingsId, productId)
        val fullProductList = productList ?: productListRepository.getLocalProductListWithException()
        return BasketMapper.mapBasketGroupedByReferenceId(
            basketItemGroup,
            fullProductList,
            previousProductList,
        )
    }

    /**
     * Takes the same inputs and does the same loading as the method above, but groups the rows
     * through BasketMapper.mapBasket instead.
     */
    fun getBasketItemsWithGrouping(
        listingsId: String,
        productId: String? = null,
        productList: List<HKDLProductCatalog>? = null,
        previousProductList: List<HKDLProductCatalog>? = null,
    ): List<BasketItem> {
        val basketItemGroup = basketRepository.getBasketItems(listingsId, productId)
        val fullProductList = productList ?: productListRepository.getLocalProductListWithException()
        return BasketMapper.mapBasket(
            basketItemGroup,
            fullProductList,
            previousProductList
        )
    }

    fun getBasketItemsWithOption(
        basketItemEntityIds: List<Int>,
    ): List<BasketItemWithItemOptionGroupEntity> {
        return productBasketRepository.getBasketItemsWithOption(basketItemEntityIds)
    }

    fun insertBasketEntity(
        listingsId: String,
        productId: String,
        eventId: Int? = null,
        showtime: Date? = null,
        poiCode: String? = null,
        referenceId: String? = null,
    ): Long {
        return productBasketRepository.insertBasketProduct(
            listingsId,
            productId,
            eventId,
            showtime,
            poiCode,
            referenceId,
        )
    }

    fun insertItemOptionEntity(
        itemOptionGroupEntityId: Long,
        itemOptionId: String,
    ): Long {
        return productBasketRepository.insertItemOptionEntity(
            itemOptionGroupEntityId,
            itemOptionId,
        )
    }

    fun insertItemOptionGroupEntity(
        basketItemEntityId: Int,
        parentItemId: String,
        parentItemOptionGroupId: String,
    ): Long {
        return productBasketRepository.insertItemOptionGroupEntity(
            basketItemEntityId,
            parentItemId,
            parentItemOptionGroupId,
        )
    }

    /**
     * Unlike addProductToBasket, this check writes nothing and compares current totals without the
     * +1 using >=, so it is true once a cap is already met; for example, a cap of 3 with 3 stored
     * gives true.
     */
    fun isReachedProductMaxLimit(
        listingsId: String,
        productId: String,
        maxQtyAllowedPerOrder: Int,
        maxQuantityPerTransaction: Int?,
    ): Boolean {
        if (maxQtyAllowedPerOrder == 0) return true
        val productCount: Int = productBasketRepository.getBasketProduct(
            listingsId, productId
        ).sumOf {
            it.quantity
        }
        if (productCount >= maxQtyAllowedPerOrder) return true
        val countAll = count(listingsId)
        val maxQuantity = maxQuantityPerTransaction ?: 30
        return countAll >= maxQuantity
    }

    fun markBasketItemAsDeleted(
        entityId: List<Int>,
    ) {
        return productBasketRepository.markBasketItemAsDeleted(
            entityId,
        )
    }

    fun readyBasket(listingsId: String) {
        basketRepository.readyBasket(listingsId)
    }

    fun removeAll(
        listingsId: String,
    ) {
        basketRepository.removeAll(listingsId)
    }

    fun removeItemOptionGroupEntityByIds(
        itemOptionGroupEntityIds: List<Long>,
    ) {
        return productBasketRepository.removeItemOptionGroupEntityByIds(
            itemOptionGroupEntityIds,
        )
    }

    fun removeItems(
        entityId: List<Int>,
    ) {
        basketRepository.removeItems(entityId)
    }
    fun removeUnavailableItems(listingsId: String) {
        basketRepository.removeUnavailableItems(listingsId)
    }

    fun rollBackBasket(listingsId: String) {
        basketRepository.rollBackBasket(listingsId)
    }

    /**
     * Collects the ids of the listing's basket rows, reloads those rows with their options, and
     * sums prices against the given catalog; a null result comes from that sum extension.
     */
    fun sumOriginalPrice(
        listingsId: String,
        productList: List<HKDLProductCatalog>,
    ): Double? {
        val basketItem = basketRepository.getBasketProductList(listingsId)
        val basketItemIds = basketItem.map {
            it.id
        }
        val basketList = productBasketRepository.getBasketItemsWithOption(basketItemIds)
        return basketList.sumTotalPriceWithOptionItem(productList)
    }

    /**
     * Returns true when at least one group had its reference ids rewritten.
     */
    fun updateReferenceIdIfNeeded(listingsId: String, productList: List<HKDLProductCatalog>): Boolean {
        var isDataChanged = false
        val basketItems = basketRepository.getBasketItems(listingsId, null)
        // Rows are grouped by the key BasketMapper derives for each row, and each group becomes
        // one BasketItem; groups the mapper returns null for are dropped.
        val referenceGroup = basketItems.groupBy {
            BasketMapper.mapBasketItemGroupById(it)
        }
        val mappedReferenceGroup = referenceGroup.mapNotNull { (id, items) ->
            BasketMapper.mapBasketItem(id, items, productList)
        }
        // Only groups without reference ids, with missing ids or with several distinct ids need an update
        val sortedReferenceGroup = mappedReferenceGroup.sortedBy {
            it.basketItemId
        }
            .filter {
                val allReferenceIds = it.allReferenceIds
                // For example, [A, null] and [A, B] are kept, while [A, A] and an empty list are
                // dropped because they have no null and fewer than two distinct ids.
                if (allReferenceIds == null) true
                else allReferenceIds.count { refId ->
                    refId == null
                }.let { nullCount ->
                    if (nullCount > 0) true
                    else allReferenceIds.toSet().size >= 2
                }
            }
        sortedReferenceGroup.forEach { productReferenceGroupItem ->
            val allReferenceIds = productReferenceGroupItem.allReferenceIds
            // When the group has no id list at all, the whole group gets a fresh random id.
            if (allReferenceIds == null) {
                isDataChanged = true
                val referenceId = UUID.randomUUID().toString()
                productBasketRepository.updateReferenceIdByEntityIds(
                    productReferenceGroupItem.basketEntityIds,
                    referenceId,
                )
            } else {
                val refIdCount = allReferenceIds.count { refId ->
                    refId != null
                }
                // Every id in the list is null, so a fresh random id is written to all of the
                // group's rows.
                if (refIdCount <= 0) {
                    isDataChanged = true
                    val referenceId = UUID.randomUUID().toString()
                    productBasketRepository.updateReferenceIdByEntityIds(
                        productReferenceGroupItem.basketEntityIds,
                        referenceId,
                    )
                } else {
                    val existingRefIds = allReferenceIds.filterNotNull().toSet()
                    // There is one distinct id alongside nulls, so that id is copied to every row
                    // in the group; for example, [A, null, A] becomes all A.
                    if (existingRefIds.size == 1) {
                        isDataChanged = true
                        val refId = allReferenceIds.firstOrNull { refId ->
                            refId != null
                        } ?: return@forEach
                        productBasketRepository.updateReferenceIdByEntityIds(
                            productReferenceGroupItem.basketEntityIds,
                            refId,
                        )
                    } else {
                        isDataChanged = true
                        // With several distinct ids, the code prefers one that still appears on a
                        // not-ready basket row, taking the first in the group's order, and
                        // otherwise falls back to a new id; the not-ready rows are queried again
                        // for each such group.
                        val basketReferenceIdList = productBasketRepository.getNotReadyBasketItemsWithOptions().mapNotNull {
                            it.basketItem.referenceId
                        }.toSet()
                        val pickReferenceFromBasket = (existingRefIds intersect basketReferenceIdList).firstOrNull()
                        if (pickReferenceFromBasket != null) {
                            productBasketRepository.updateReferenceIdByEntityIds(
                                productReferenceGroupItem.basketEntityIds,
                                pickReferenceFromBasket,
                            )
                        } else {
                            val referenceId = UUID.randomUUID().toString()
                            productBasketRepository.updateReferenceIdByEntityIds(
                                productReferenceGroupItem.basketEntityIds,
                                referenceId,
                            )
                        }
                    }
                }
            }
        }
        return isDataChanged
    }

    fun updateTimeslotByEntityIds(
        basketEntityIds: List<Long>,
        eventId: Int?,
        showtime: Date?,
    ) {
        // An empty id list returns without calling the repository.
        if (basketEntityIds.isEmpty()) return
        return productBasketRepository.updateTimeslotByEntityIds(
            basketEntityIds,
            eventId,
            showtime,
        )
    }
}
