package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.launch
import util.isValidUrl

/**
 * Acts on the user's answers to checkout pop-ups and on footer link taps, and builds the
 * voucher-invalid pop-ups.
 */
internal class CheckOutViewModel : ViewModel() {
    /**
     * Every branch except LeaveCheckoutPage first stops unless the user confirmed. An unconfirmed
     * LeaveCheckoutPage also does nothing.
     */
    fun onPopUpResult(
        checkoutPopUpType: CheckoutPopUpType,
        isConfirmed: Boolean
    ) {
        viewModelScope.launch {
            when (checkoutPopUpType) {
                CheckoutPopUpType.LeaveCheckoutPage -> {
                    if (isConfirmed) {
                        _calculateResult.value = null
                        // Clears the shared price result for this listing. An empty id is passed
                        // when no listing is set.
                        getProductViewModel()?.updatePriceCalculateResponses(
                            _listingsId.value ?: "",
                            null
                        )

                        clearAllVoucher()

                        // The order ID is reset and unavailable items are removed only after this
                        // send returns.
                        _backEvent.send(Unit)

                        _orderId.value = null

                        // delete unavailable items when user is leaving checkout page
                        _listingsId.value?.let { listingId ->
                            commerceResourceManager.getProductBasketUseCase().removeUnavailableItems(
                                listingId
                            )
                        }
                    }
                }
                CheckoutPopUpType.CleanBasketItem -> {
                    // This return@launch ends the coroutine, not the call, which has already
                    // returned.
                    if (!isConfirmed) return@launch

                    _hideKeyboard.trySend(Unit)

                    // clean all basket items on UI
                    _updatedItemList.value = mutableListOf()
                    _updatedItemNoticeBar.value = null
                    _availableItemList.value = mutableListOf()
                    _unavailableItemNoticeBar.value = null
                    _basketItemsForListings.value = mutableListOf()

                    // clean all basket items in cache
                    _listingsId.value?.let { listingId ->
                        commerceResourceManager.getProductBasketUseCase().removeAll(listingId)
                    }

                    // Basket and cache are emptied before the price result is dropped, so nothing
                    // is priced from stale items.
                    _calculateResult.value = null
                    getProductViewModel()?.updatePriceCalculateResponses(
                        _listingsId.value ?: "",
                        null
                    )

                    // With no listing there is nothing to refresh, so only vouchers are cleared.
                    if (_listingsId.value == null) {
                        clearAllVoucher()
                        return@launch
                    }

                    // Vouchers are cleared after the refresh on this path too.
                    refreshItemsAndPrices(
                        listingId = _listingsId.value ?: "",
                        productCatalogList = _productList.value,
                        isResetVoucher = true,
                        false
                    )

                    clearAllVoucher()
                }
                CheckoutPopUpType.CleanVoucherItem -> {
                    if (!isConfirmed) return@launch

                    clearAllVoucher()
                }
                is CheckoutPopUpType.RubbishBinItem -> {
                    if (!isConfirmed) return@launch

                    // A nested launch, so a return@launch inside it ends only this inner
                    // coroutine.
                    viewModelScope.launch {
                        val itemIndex = checkoutPopUpType.index
                        val itemType = checkoutPopUpType.itemType
                        // Always read from the available list, whatever the item type, so it can
                        // be null or the wrong product for the other types.
                        val product = _availableItemList.value?.getOrNull(itemIndex)?.product

                        AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                            buttonName = "Counter_Delete",
                            analyticsTracker = analyticsTracker,
                            product = product,
                            listingsId = _listingsId.value,
                            uiConfig = commerceResourceManager.getUiConfigUseCase().getUiConfig(),
                            decimalPlace = decimalPlace
                        )

                        _hideKeyboard.trySend(Unit)

                        when (itemType) {
                            CheckoutItemType.UPDATED -> {
                                // The basket IDs are marked deleted in the cache before the row
                                // leaves the list.
                                getUpdatedItemList().value?.getOrNull(itemIndex)?.basketIds?.let { basketIds ->
                                    commerceResourceManager.getProductBasketUseCase().markBasketItemAsDeleted(basketIds)
                                }

                                // itemIndex must lie within the list, because removeAt does not
                                // accept a stale index.
                                val tempList = _updatedItemList.value?.toMutableList()
                                tempList?.removeAt(itemIndex)
                                _updatedItemList.value = tempList

                                // The notice bar stays visible while any updated item remains.
                                if (_updatedItemList.value?.isEmpty() == true) {
                                    _updatedItemNoticeBar.value = null
                                }

                                reCalculateWithLocalData()
                            }

                            CheckoutItemType.AVAILABLE -> {
                                // A copy is edited and assigned back, so the current list is never
                                // changed in place.
                                _availableItemList.value = _availableItemList.value?.toMutableList()?.let { listMutable ->
                                    // stop without recalculating when the item is no longer in the list
                                    val catalog = _availableItemList.value?.getOrNull(itemIndex) ?: return@launch
                                    commerceResourceManager.getProductBasketUseCase().markBasketItemAsDeleted(catalog.basketIds)
                                    listMutable.removeAt(itemIndex)
                                    listMutable
                                }

                                reCalculateWithLocalData()
                            }

                            // Unavailable items only leave the list. There is no cache update and
                            // no recalculation, since they were not priced.
                            CheckoutItemType.UNAVAILABLE -> {
                                val tempList = _unavailableItemList.value?.toMutableList()
                                tempList?.removeAt(itemIndex)
                                _unavailableItemList.value = tempList

                                if (_unavailableItemList.value?.isEmpty() == true) {
                                    _unavailableItemNoticeBar.value = null
                                }
                            }
                        }
                    }
                }
                is CheckoutPopUpType.RemoveMADiscount -> {
                    if (!isConfirmed) return@launch

                    // Tracking click use voucher
                    AnalyticsActionHelper.trackActionOnClickUseVoucher(
                        analyticsTracker = analyticsTracker,
                        listingsId = _listingsId.value,
                        uiConfig = commerceResourceManager.getUiConfigUseCase().getUiConfig()
                    )

                    // Routes with the listing ID carried by the pop-up, not the one stored here.
                    _routeToVoucherEvent.send(checkoutPopUpType.listingId)
                }
                else -> {
                    // Nothing to do for other pop-up types
                }
            }
        }
    }

    /**
     * Indexes 0 to 3 map to the footer buttons, and any other index is ignored.
     */
    fun onTextIconButtonClick(index: Int) {
        viewModelScope.launch {
            when (index) {
                0 -> {
                    _routeToExternalBrowserEvent.send(
                        applicationContext.localize("contact_info.link.termsofuse.url")
                    )
                }
                1 -> {
                    _routeToExternalBrowserEvent.send(
                        applicationContext.localize("contact_info.link.pics.url")
                    )
                }
                2 -> {
                    _routeToExternalBrowserEvent.send(
                        applicationContext.localize("contact_info.link.privacy.url")
                    )
                }
                3 -> {
                    // Basket items without a product are skipped.
                    val listToSend = _basketItemsForListings.value.mapNotNull { catalog ->
                        catalog.product
                    }

                    // Navigation is skipped when no basket item has a product.
                    if (listToSend.isEmpty()) return@launch

                    _routeToTextIconListPageEvent.send(
                        Pair(
                            first = applicationContext.localize("page_header.title.products_tnc.text"),
                            second = listToSend.mapNotNull { catalog ->
                                if (catalog.tncUrl.isValidUrl()) {
                                    Triple(
                                        first = applicationContext.localize("product.title.tnc.text"),
                                        second = catalog.productName,
                                        third = catalog.tncUrl
                                    )
                                } else {
                                    null
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Only AllVoucherInvalid and PartialVoucherInvalid produce a pop-up, and any other type sends
     * nothing.
     */
    private fun showVoucherInvalid(popUpType: CheckoutPopUpType) {
        viewModelScope.launch {
            val popUpModel: GenericPopUpDialogDisplayModel? = when {
                // Compared with ==, while PartialVoucherInvalid is matched by type because it
                // carries contentList.
                popUpType == CheckoutPopUpType.AllVoucherInvalid -> {
                    GenericPopUpDialogDisplayModel(
                        warningType = popUpType,
                        title = applicationContext.localize(
                            key = "popup.label.all_vouchers_not_match.text"
                        ),
                        description = null,
                        positiveText = applicationContext.localize(
                            key = "btn.label.ok.text"
                        ),
                        customAutomationIdForTitle = applyValue(
                            automationId = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE,
                            valueMap = mapOf("{condition}" to "allEligibilitiesNotMatch")
                        ),
                        customAutomationIdForConfirmBtn = applyValue(
                            automationId = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM,
                            valueMap = mapOf("{condition}" to "allEligibilitiesNotMatch")
                        )
                    )
                }
                popUpType is CheckoutPopUpType.PartialVoucherInvalid -> {
                    GenericPopUpDialogDisplayModel(
                        warningType = popUpType,
                        title = applicationContext.localize(
                            key = "popup.label.partial_vouchers_not_match.text"
                        ),
                        description = popUpType.contentList,
                        positiveText = applicationContext.localize(
                            key = "btn.label.ok.text"
                        ),
                        customAutomationIdForTitle = applyValue(
                            automationId = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE,
                            valueMap = mapOf("{condition}" to "partialEligibilitiesNotMatch")
                        ),
                        customAutomationIdForDesc = applyValue(
                            automationId = AutomationID.GENERAL_CON_CONDITION_LBL_DESCR,
                            valueMap = mapOf("{condition}" to "partialEligibilitiesNotMatch")
                        ),
                        customAutomationIdForConfirmBtn = applyValue(
                            automationId = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM,
                            valueMap = mapOf("{condition}" to "partialEligibilitiesNotMatch")
                        )
                    )
                }
                else -> null
            }

            popUpModel?.let {
                _showPopUpDialogEvent.send(it)
            }
        }
    }
}
