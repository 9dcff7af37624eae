package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class CheckOutViewModel : ViewModel() {
    val applicationContext: Context
    val analyticsTracker: AnalyticsTracker
    private val commerceResourceManager: HKDLCommerceResourceManager
    private val decimalPlace: Int?
    //Data
    private val _basketItemsForListings = MutableStateFlow<List<BasketItem>>(listOf())
    private val _listingsId = MutableStateFlow<String?>(null)
    private val _productList = MutableStateFlow<List<HKDLProductCatalog>?>(null)
    private val _previousProductList = MutableStateFlow<List<HKDLProductCatalog>?>(null)
    private val _textIconButtonList = MutableStateFlow<List<TextIconButtonDisplayModel>>(listOf())

    //effectFun(OnlyOnce)
    private val _routeToProductDetail = Channel<Triple<String, String, List<Int>>>()


    private var productViewModel: ProductViewModel? = null
    /**
     * Vouchers are cleared and the label hidden before recalculating, so the new totals exclude
     * the removed vouchers.
     */
    internal fun clearAllVoucher() {
        productViewModel?.cleanAllVoucher()
        setViewAndClearVoucherLabel(false)
        reCalculateWithLocalData()
    }

    internal fun displayTextIconList() {
        val tougUrl = _basketItemsForListings.value.map { it.product }.map {
            it?.tncUrl
        }
        _textIconButtonList.value = listOfNotNull(TextIconButtonDisplayModel(text = applicationContext.localize("contact_info.title.termsofuse.text"),
            endIcon = applicationContext.getDrawableOrNull(R.drawable.next),
            automationID = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_TERMS_OF_USE.value,
        ), TextIconButtonDisplayModel(text = applicationContext.localize("contact_info.title.pinx.text"),
            endIcon = applicationContext.getDrawableOrNull(R.drawable.next),
            automationID = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_PICS.value
        ), TextIconButtonDisplayModel(text = applicationContext.localize("contact_info.title.privacy.text"),
            endIcon = applicationContext.getDrawableOrNull(R.drawable.next),
            automationID =  AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_PRIVACY_POLICY.value
        ), if (tougUrl.any { it.isNullOrEmpty().not() }) {
            TextIconButtonDisplayModel(
                text = applicationContext.localize("product.title.tnc.text"),
                endIcon = applicationContext.getDrawableOrNull(
                    R.drawable.next
                ),
                automationID =  AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_TNC.value
            )
        } else {
            null
        })
    }

    private suspend fun handleServerOrderUpdatedEvent(
        pricesCalculateData: PricesCalculateData? = null,
        submittedItems: List<BasketItem>
    ) {
        _listingsId.value?.let { listingId ->
            productViewModel?.updatePriceCalculateResponses(listingId, pricesCalculateData)
            // The current product list is saved as the previous one before refresh replaces it.
            // This step and the refresh only happen when a listings id is set.
            _previousProductList.value = _productList.value
            refresh(
                isFromInitFlow = false,
                listingsId = listingId,
                pricesCalculateCache = pricesCalculateData,
                submittedItems = submittedItems
            )
        }
    }

    private suspend fun onClickItemUpdateForItemModel(itemModel: CheckOutItemDisplayModel) {
        itemModel.product?.let { product ->
            val basketIds = itemModel.basketIds
            AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                "UpdateItem",
                analyticsTracker,
                product,
                _listingsId.value,
                commerceResourceManager.uiConfigUseCase.uiConfig,
                decimalPlace,
            )
            // The channel is created without a buffer, so this send suspends until the route is
            // collected. A missing listings id is sent as an empty string.
            _routeToProductDetail.send(
                Triple(
                    product.productId,
                    _listingsId.value ?: "",
                    basketIds
                )
            )
        }
    }


    private fun onClickMinusForItemModel(itemModel: CheckOutItemDisplayModel, quantity: Int) {
        AnalyticsActionHelper.trackActionOnClickCheckoutElement(
            "Counter_Remove",
            analyticsTracker,
            itemModel.product,
            _listingsId.value,
            commerceResourceManager.uiConfigUseCase.uiConfig,
            decimalPlace,
        )
        val basketIds = itemModel.basketIds
        // Keeps the first `quantity` basket rows and marks the rest deleted, newest first. With 5
        // ids and quantity 3, deleteSize is 2 and the last two ids are marked. A quantity at or
        // above the row count deletes nothing, but prices are still recalculated.
        val deleteSize = basketIds.size - quantity
        if (deleteSize > 0) {
            basketIds.takeLast(deleteSize).let {
                commerceResourceManager.productBasketUseCase.markBasketItemAsDeleted(it)
            }
        }
        reCalculateWithLocalData()
    }

    private fun onClickPlusForItemModel(itemModel: CheckOutItemDisplayModel) {
        // Plus clones the last basket row with its option groups and options, so the new unit
        // copies the latest selections. With no basket ids, nothing is tracked or inserted.
        itemModel.basketIds.lastOrNull()?.let {
            AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                "Counter_Add",
                analyticsTracker,
                itemModel.product,
                _listingsId.value,
                commerceResourceManager.uiConfigUseCase.uiConfig,
                decimalPlace
            )
            val lastBasketItemWithOptionItem =
                commerceResourceManager.productBasketUseCase.getBasketItemsWithOption(
                    listOf(it)
                ).lastOrNull()
            lastBasketItemWithOptionItem?.let { basketItemWithOption ->
                val lastInsertedBasketId =
                    commerceResourceManager.productBasketUseCase.insertBasketEntity(
                        listingsId = basketItemWithOption.basketItem.listingsId,
                        productId = basketItemWithOption.basketItem.productId,
                        eventId = basketItemWithOption.basketItem.eventID,
                        showTimeId = basketItemWithOption.basketItem.showtime,
                        poiId = basketItemWithOption.basketItem.poi
                    )

                // Each copied group hangs off the newly inserted basket id, and its options hang
                // off the new group id, so the copy keeps the same tree as the source row.
                basketItemWithOption.itemOptionGroups.forEach { itemOptionGroupEntityWithItemOptionEntity ->
                    val lastInsertedItemOptionGroupId =
                        commerceResourceManager.productBasketUseCase.insertItemOptionGroupEntity(
                            lastInsertedBasketId.toInt(),
                            itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.parentItemId,
                            itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.parentItemOptionGroupId
                        )
                    itemOptionGroupEntityWithItemOptionEntity.itemOptions.forEach { itemOption ->
                        commerceResourceManager.productBasketUseCase.insertItemOptionEntity(
                            lastInsertedItemOptionGroupId,
                            itemOption.itemOptionId
                        )
                    }
                }
                // Runs only after every row, group and option is inserted, so the totals include
                // the whole new unit.
                reCalculateWithLocalData()
            }
        }
    }
}
