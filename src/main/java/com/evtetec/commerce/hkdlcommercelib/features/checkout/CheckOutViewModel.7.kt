package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.MutableStateFlow

class CheckOutViewModel : ViewModel() {
    /**
     * Both lateinit fields must be set before refreshAvailableItems runs, or the first access
     * throws.
     */
    internal lateinit var applicationContext: Context
    internal lateinit var commerceResourceManager: HKDLCommerceResourceManager

    companion object {
        /**
         * The factory passes no dependencies, so the caller assigns the lateinit fields after
         * creation.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                CheckOutViewModel()
            }
        }
    }

    private val _emptyListText = MutableStateFlow<CharSequence?>(null)
    private val _subtitle = MutableStateFlow<CharSequence?>(null)
    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)

    internal val _updatedItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    internal val _availableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    internal val _unavailableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())

    internal var decimalPlace: Int? = null

    internal val _basketItemsForListings = MutableStateFlow<List<BasketItem>>(emptyList())
    /**
     * Refreshes the available item list from the basket
     */
    private suspend fun refreshAvailableItems(
        listingsId: String, priceCalculateData: PricesCalculateData? = null, isDimmed: Boolean = false,
        submittedItemsFromCart: List<BasketItem>? = null, isProductListRefreshingNeeded: Boolean
    ) {
        // This snapshot is taken before any sync, so both the reference-id copy and the
        // unavailable filter work on the basket as it was on entry.
        val basketItemList = _basketItemsForListings.value
        _subtitle.value =
            if (!isDimmed) null else applicationContext.localize("page_detail.label.voucher_applied.text")

        // When rows were submitted from the cart, their existingReferenceId is copied onto the
        // basket items with the same listingsId, productId and diffKey. The items are changed in
        // place, and if several submitted rows match, the last one wins.
        submittedItemsFromCart?.let { submittedItemsFromCart ->
            basketItemList.forEach { basketItem ->
                submittedItemsFromCart.forEach { submittedItem ->
                    if ((basketItem.listingsId == submittedItem.listingsId) && (basketItem.productId == submittedItem.productId) && (basketItem.diffKey == submittedItem.diffKey)) {
                        basketItem.existingReferenceId = submittedItem.existingReferenceId
                    }
                }
            }
        }

        val unavailableBasketItems = CheckoutMapper.filterUnavailableItems(basketItemList, priceCalculateData)
        val unAvailableItems =
            CheckoutMapper.filterUnavailableItemDisplayModels(unavailableBasketItems, decimalPlace, applicationContext)
        _unavailableItemList.value = unAvailableItems

        if (isProductListRefreshingNeeded) {
            val updatedItems = priceCalculateData?.updatedItems
            val unavailableProducts = priceCalculateData?.unavailableItems
            val itemsToBeUpdated =
                !updatedItems.isNullOrEmpty() || !unavailableProducts.isNullOrEmpty()
            // The sync runs only when a refresh is requested and the price calculation reports at
            // least one updated or unavailable item.
            if (priceCalculateData != null && itemsToBeUpdated) {
                syncDataWithPriceCalculateData(
                    listingsId, basketItemList, unavailableBasketItems, priceCalculateData
                )
            }
        }

        // Re-read the basket, which the sync above may have changed
        val items = _basketItemsForListings.value

        // Falls back to 30 when no listing config matches listingsId or it has no maximum.
        val max = commerceResourceManager.uiConfigUseCase.uiConfig?.listings?.find { it.id == listingsId }?.maxQuantityPerTransaction ?: 30
        val count = commerceResourceManager.productBasketUseCase.count(listingsId)

        val items2 = commerceResourceManager.checkOutUseCase.mapAvailableItemList(applicationContext, listingsId, max, count, items, priceCalculateData, decimalPlace, isDimmed)
        _availableItemList.value = items2.toMutableList()

        val updatedItems = commerceResourceManager.checkOutUseCase.mapUpdatedItemList(applicationContext, listingsId, max, count, items, priceCalculateData, decimalPlace, isDimmed)
        _updatedItemList.value = updatedItems.toMutableList()

        // This text is set only when every remaining row is unavailable. It and CheckoutEmpty are
        // never set together.
        _emptyListText.value =
            if (updatedItems.isEmpty() && items2.isEmpty() && !unAvailableItems.isEmpty()) {
                applicationContext.localize("basket.status.text.empty.text")
            } else null
        _emptyViewStatus.value = run {
            if (items2.isEmpty() && updatedItems.isEmpty() && unAvailableItems.isEmpty()) {
                EmptyStatus.CheckoutEmpty
            } else null
        }
    }
}
