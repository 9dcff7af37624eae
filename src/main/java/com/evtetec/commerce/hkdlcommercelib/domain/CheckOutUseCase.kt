/*
 * Drives checkout for a listing: it loads availability and discount pricing, builds
 * price-calculation requests from basket items, creates a server basket and then an order, and
 * reconciles the local basket with what the server reports. Basket items become
 * PricesCalculateProduct requests through mapPricesCalculateProduct. The PricesCalculateData from
 * pricesCalculate then filters items in syncBasketItemsWithPriceCalculateData and splits them into
 * available and updated rows for display. The local basket store is reached through the basket
 * repositories and ProductBasketUseCase, and both checkout and
 * syncBasketItemsWithPriceCalculateData change it.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context

import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.CheckOutRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.PricesCalculateRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductBasketRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreateProductItemData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProduct
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.ProductDetail
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemOptionList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.VoucherRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.getFirstListingPoiCode
import com.evtetec.commerce.hkdlcommercelib.domain.mapper.BasketMapper
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckOutItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutItemType
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateVoucher
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.utilities.LocaleUtility

import java.util.Date
import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckOutUseCase @Inject constructor(
    private val pricesCalculateRepository: PricesCalculateRepository,
    private val profileSessionUseCase: ProfileSessionUseCase,
    private val checkOutRepository: CheckOutRepository,
    private val configProductListUseCase: ConfigProductListUseCase,
    private val productBasketRepository: ProductBasketRepository,
    private val productBasketUseCase: ProductBasketUseCase,
    private val productDiscountPriceUseCase: ProductDiscountPriceUseCase,
    private val availabilityUseCase: ProductAvailabilityUseCase,
    private val basketRepository: BasketRepository
) {

    companion object {
        const val SALES_CHANNEL_MOBILE_APP = "MOBILE_APP"
    }

    /**
     * Returns null when the listing has no local config, the config has no availabilityUrl, or the
     * availability call throws, so callers cannot tell a failure from a missing URL.
     */
    suspend fun getAvailability(listingsId: String) =
        configProductListUseCase
            .getLocalConfig(listingsId)
            ?.availabilityUrl
            ?.let {
                runCatching {
                    availabilityUseCase.getAvailability(it)
                }.getOrNull()
            }

    /**
     * Discount prices are looked up for the current moment, and any exception turns into an empty
     * list, the same as having no discounts at all.
     */
    suspend fun getPricing() =
        runCatching {
            productDiscountPriceUseCase.getProductDiscountPrice(Date())
        }.getOrElse {
            emptyList()
        }


    /**
     * Runs on the IO dispatcher, and a null voucher list is passed on as an empty list, so the
     * repository always receives a list.
     */
    suspend fun pricesCalculate(
        productList: List<PricesCalculateProduct>,
        vouchers: List<VoucherRequest>? = null
    ) = withContext(Dispatchers.IO) {
        pricesCalculateRepository.pricesCalculate(productList, vouchers.orEmpty())
    }

    /**
     * Order of checks: a missing session token throws SessionExpiredError, and a missing local
     * config throws GenericError, both before any basket is created. The basket must be created
     * first because the order request needs its basketId. The result is the order creation data,
     * flagged and with unavailable entities marked locally.
     */
    suspend fun checkout(
        listingsId: String,
        items: List<BasketItem>,
        firstName: String,
        lastName: String,
        email: String? = null,
        vouchers: List<BasketCreateVoucher>? = null
    ) = withContext(Dispatchers.IO) {
        profileSessionUseCase.getSessionToken()?.let { sessionToken ->
            val config = configProductListUseCase.getLocalConfig(listingsId)
                ?: throw GenericError(errorMessage = "Config not found")
            val basketId = checkOutRepository.createBasket(
                BasketMapper.basketItemToCreateBasketRequest(items, config, vouchers)
            )
            checkOutRepository.createOrder(
                sessionToken,
                OrderCreateRequest(
                    language = LocaleUtility.localeForUDSCall,
                    firstName = firstName,
                    lastName = lastName,
                    basketId = basketId,
                    email = email
                )
            ).let { orderCreationData ->
                Objects.toString(orderCreationData)
                // True when the server reports at least one unavailable or updated item; for
                // example, one unavailable and zero updated gives true.
                orderCreationData.isOrderUpdateNeeded =
                    orderCreationData.unavailableItems.isNotEmpty() ||
                            orderCreationData.updatedItems.isNotEmpty()
                // apply returns orderCreationData itself, so marking local unavailable entities is
                // a side effect and checkout still returns the server data.
                orderCreationData.apply {
                    updateUnavailable(items, unavailableItems)
                }
            }
        } ?: throw SessionExpiredError()
    }

    /**
     * Removes local basket entities that are both unavailable and orphaned from the catalog. It
     * then drops items whose existingReferenceId is among the price data's unavailable reference
     * ids, and finally reattaches catalog products to what remains.
     */
    fun syncBasketItemsWithPriceCalculateData(
        productList: List<HKDLProductCatalog>,
        basketItems: List<BasketItem>,
        unavailableItems: List<BasketItem>,
        pricesCalculateData: PricesCalculateData
    ): List<BasketItem> {
        // Joins each unavailable item's entity ids into one flat list.
        val unavailableBasketItems = unavailableItems.map {
            it.basketEntityIds
        }.flatten()

        val basketItemsInApp = mapAllBasketItemIdsWithoutProduct(productList)
        // Only ids that are both unavailable and without a catalog product are removed; for
        // example, unavailable [3, 4, 5] and orphaned [4, 7] remove only [4].
        val redundantBasketItems = unavailableBasketItems
            .intersect(
                basketItemsInApp
            )
            .distinct()
        productBasketUseCase.removeItems(redundantBasketItems)

        // The list of unavailable reference ids is rebuilt for every basket item checked.
        val mappedBasketItems =
            basketItems
                .filterNot { basketItem ->
                    pricesCalculateData
                        .unavailableItems
                        .mapNotNull { it.referenceId }
                        .contains(basketItem.existingReferenceId)
                }
        return mappedBasketItems.mapBasketWithProductList(productList)

    }

    /**
     * Gives an empty list when the listing has no local config; otherwise the listing's filtered
     * products are merged with the given pricing.
     */
    fun checkOutProductList(listingsId: String, pricing: List<ProductDiscountPrice>) =
        configProductListUseCase.getLocalConfig(listingsId)?.let { config ->
            productDiscountPriceUseCase.mapProductListWithPricing(
                configProductListUseCase.filterProductListWithListingsId(config)
                , pricing
            )
        } ?: emptyList()

    /**
     * Copies every field of each item but replaces product with the catalog entry of the same
     * productId, or null when the catalog has none.
     */
    private fun List<BasketItem>.mapBasketWithProductList(productList: List<HKDLProductCatalog>): List<BasketItem> {
        return this.map {
            BasketItem(
                basketItemId = it.basketItemId,
                listingsId = it.listingsId,
                productId = it.productId,
                product = productList.firstOrNull { product ->
                    it.productId == product.productId
                },
                quantity = it.quantity,
                poi = it.poi,
                eventId = it.eventId,
                showtime = it.showtime,
                isAvailable = it.isAvailable,
                basketEntityIds = it.basketEntityIds,
                itemOptionGroupEntities = it.itemOptionGroupEntities,
                optionDisplayStr = it.optionDisplayStr,
                basketItems = it.basketItems,
                diffKey = it.diffKey,
                existingReferenceId = it.existingReferenceId
            )
        }
    }

    /**
     * Finds items whose existingReferenceId matches an unavailable referenceId and collects the
     * ids of their basket item entities. The repository is called only when at least one id is
     * found.
     */
    fun updateUnavailable(
        items: List<BasketItem>,
        unavailableItems: List<OrderCreateProductItemData>
    ) {
        val refIds = unavailableItems.map { it.referenceId }
        val basketEntityIds = items.filter {
            refIds.contains(it.existingReferenceId)
        }
            .map { it.basketItems }.flatten()
            .map {
                it.basketItem.id
            }.takeIf { it.isNotEmpty() }
        basketEntityIds?.let {
            productBasketRepository.updateUnavailableEntities(it)
        }
    }

    /**
     * Returns null if the item has no product, the product has no signature, or the item has no
     * basket item entity. Options are read from the first entity only and reused in the detail for
     * every entity, so two entities give two ProductDetail entries with identical options. poiCode
     * is null when the listing has no local config.
     */
    fun mapPricesCalculateProduct(
        listingId: String,
        item: BasketItem
    ): PricesCalculateProduct? {
        val product = item.product ?: return null
        val signature = product.signature ?: return null
        val basketItemEntity = item.basketItems.firstOrNull() ?: return null
        val basketCount = item.quantity
        // The existing reference id becomes the request's referenceId, the same value that
        // updateUnavailable and syncBasketItemsWithPriceCalculateData match server results
        // against.
        val bytePassId = item.existingReferenceId
        val selectedItemOptionList = basketItemEntity.itemOptionGroups.map { itemOptionGroup ->
            SelectedItemOptionList(
                itemOptionGroup.itemOptions.map {
                    it.itemOptionId
                },
                itemOptionGroup.itemOptionGroup.parentItemOptionGroupId,
                itemOptionGroup.itemOptionGroup.parentItemId
            )
        }
        val configProduct = configProductListUseCase.getLocalConfig(listingId)
        val poiCode = configProduct?.getFirstListingPoiCode()
        val productDetails = item.basketItems.map {
            ProductDetail(
                poiCode = poiCode,
                selectedItemOptions = selectedItemOptionList
            )
        }
        return PricesCalculateProduct(
            referenceId = bytePassId,
            signature = signature,
            detail = productDetails,
            quantity = basketCount
        )
    }

    /**
     * Keeps the items CheckoutMapper treats as available and pairs each with the basket's total
     * count for its productId. Index is the position within this filtered list, not within
     * basketItems.
     */
    @Suppress("IgnoredReturnValue")
    fun mapAvailableItemList(
        context: Context,
        listingsId: String,
        maxItemToBuyByTnx: Int,
        basketTotalSize: Int,
        basketItems: List<BasketItem>,
        pricesCalculateData: PricesCalculateData? = null,
        decimalPlace: Int?,
        isDimmed: Boolean = false
    ): List<CheckOutItemDisplayModel> = CheckoutMapper.filterAvailableItems(basketItems, pricesCalculateData)
        .map { item ->
            item to productBasketUseCase.getBasketItemCountForProduct(
                listingsId, item.productId
            )
        }
        .mapIndexed { index, itemToCount ->
            CheckoutMapper.basketToDisplay(
                checkoutItemType = CheckoutItemType.AVAILABLE,
                index = index,
                maxItemToBuyByTnx = maxItemToBuyByTnx,
                basketTotalSize = basketTotalSize,
                basketItem = itemToCount.first,
                allQuantityForSingleProductId = itemToCount.second,
                decimalPlace = decimalPlace,
                isDimmed = isDimmed,
                applicationContext = context
            )
        }

    /**
     * Same flow as mapAvailableItemList, but it keeps the updated items and marks each row as
     * UPDATED.
     */
    @Suppress("IgnoredReturnValue")
    fun mapUpdatedItemList(
        context: Context,
        listingsId: String,
        maxItemToBuyByTnx: Int,
        basketTotalSize: Int,
        basketItems: List<BasketItem>,
        pricesCalculateData: PricesCalculateData? = null,
        decimalPlace: Int?,
        isDimmed: Boolean = false
    ): List<CheckOutItemDisplayModel> = CheckoutMapper.filterUpdatedItems(basketItems, pricesCalculateData)
        .map { item ->
            item to productBasketUseCase.getBasketItemCountForProduct(
                listingsId, item.productId
            )
        }
        .mapIndexed { index, itemToCount ->
            CheckoutMapper.basketToDisplay(
                checkoutItemType = CheckoutItemType.UPDATED,
                index = index,
                maxItemToBuyByTnx = maxItemToBuyByTnx,
                basketTotalSize = basketTotalSize,
                basketItem = itemToCount.first,
                allQuantityForSingleProductId = itemToCount.second,
                decimalPlace = decimalPlace,
                isDimmed = isDimmed,
                applicationContext = context
            )
        }

    /**
     * Ids of local basket entities whose productId matches no product in the given catalog list.
     */
    private fun mapAllBasketItemIdsWithoutProduct(productList: List<HKDLProductCatalog>): List<Int> =
        basketRepository.getAllBasketProductList().filter { entity ->
            productList.firstOrNull { it.productId == entity.productId } == null
        }.map { it.id }
}
