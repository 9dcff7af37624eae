package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CheckOutViewModel() : ViewModel() {
    private lateinit var _basketItemsForListings: MutableStateFlow<List<BasketItem>?>
    private lateinit var _productList: MutableStateFlow<List<HKDLProductCatalog>?>
    private lateinit var _previousProductList: MutableStateFlow<List<HKDLProductCatalog>?>
    private lateinit var _calculateResult: MutableStateFlow<PricesCalculateData?>
    private lateinit var _errorForLoginOnly: MutableStateFlow<CustomError?>
    private lateinit var _showErrorBannerEvent: Channel<Pair<String, String>>
    private lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var _emptyViewStatus: MutableStateFlow<EmptyStatus>
    private lateinit var _loadingState: MutableStateFlow<LoadingState>
    private lateinit var _viewVoucherLabelText: MutableStateFlow<CharSequence?>
    private lateinit var _cleanVoucherLabelText: MutableStateFlow<CharSequence?>
    private lateinit var applicationContext: Context
    private lateinit var commerceResourceManager: HKDLCommerceResourceManager
    private var productViewModel: ProductViewModel? = null

    private suspend fun refreshItemsAndPrices(listingsId: String, productList: List<HKDLProductCatalog>?, isInternalLoading: Boolean = false, isQueryPriceNeeded: Boolean = true, submittedItems: List<BasketItem>? = null) {
        // True when a non-null product list changed the basket's reference ids, or when the caller
        // asks for a price query. A reference-id change also drops the stale calculated prices.
        // With a null list, only isQueryPriceNeeded decides.
        val needed = productList?.let { list ->
            (commerceResourceManager.productBasketUseCase.updateReferenceIdIfNeeded(listingsId, list).also { flag ->
                if (flag) _calculateResult.value = null
            })
        } == true || isQueryPriceNeeded

        try {
            _basketItemsForListings.value = commerceResourceManager.productBasketUseCase.getBasketItemsGroupedByReferenceId(
                listingsId = listingsId,
                productListUpdated = productList,
                previousProductList = _previousProductList.value
            )
        } catch (_: Throwable) {
            // Any failure while grouping shows an empty basket rather than the previous items.
            _basketItemsForListings.value = emptyList()
        }

        if (needed) {
            // Cleared before the query so refreshAvailableItems never sees a result from the
            // previous basket.
            _calculateResult.value = null
            var isProductListRefreshingNeeded = false
            runCatching {
                // Stays false if the query fails.
                isProductListRefreshingNeeded = queryPrice(listingsId, _basketItemsForListings.value, productViewModel?.storedVoucher?.value, isInternalLoading)
            }.onSuccess {
                // Voucher labels appear only for a non-empty stored voucher. A missing voucher
                // counts as none.
                val valueToShow = productViewModel?.storedVoucher?.value?.isNotEmpty() == true
                refreshAvailableItems(listingsId, _calculateResult.value, valueToShow, submittedItems, isProductListRefreshingNeeded)
                // Set only after the items are refreshed. The failure path sets it first, before
                // the error handling.
                _loadingState.value = LoadingState.Completed
            }.onFailure { t ->
                _loadingState.value = LoadingState.Completed
                // The failure is handled as a CustomError. Its subtype picks between banner, empty
                // view and sign-out.
                val customError = t as CustomError
                val isHandledSession = when (customError) {
                    is GenericError -> {
                        customError.errorResponse?.let { errorResponse ->
                            HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(errorResponse, "checkout")
                        }?.let { (titleRes, descriptionRes) ->
                            if (isInternalLoading) {
                                // Internal loading means the page is already on screen, so the
                                // error goes to a one-off banner event. An initial load replaces
                                // the page with the system error view instead.
                                _showErrorBannerEvent.send(
                                    Pair(
                                        first = localize(applicationContext, titleRes),
                                        second = localize(applicationContext, descriptionRes)
                                    )
                                )
                            } else {
                                _emptyViewStatus.value = EmptyStatus.SystemError.apply {
                                    title = titleRes
                                    content = descriptionRes
                                }
                            }
                            // False means this is not a handled session expiry, so an internal
                            // load rolls the basket back below.
                            false
                        } ?: run {
                            if (isInternalLoading) {
                                _showErrorBannerEvent.send(
                                    Pair(
                                        first = localize(applicationContext, "general_error.title.backend.text"),
                                        second = localize(applicationContext, "general_error.paragraph.backend.text")
                                    )
                                )
                            } else {
                                _emptyViewStatus.value = EmptyStatus.SystemError
                            }
                            false
                        }
                    }
                    is SessionExpiredError -> {
                        // Sign out only when a session token exists.
                        commerceResourceManager.profileSessionUseCase.let { profileSession ->
                            if (profileSession.sessionToken != null) profileSession.signOut()
                        }
                        true
                    }
                    else -> {
                        if (isInternalLoading) {
                            _showErrorBannerEvent.send(
                                Pair(
                                    first = localize(applicationContext, "general_error.title.backend.text"),
                                    second = localize(applicationContext, "general_error.paragraph.backend.text")
                                )
                            )
                        } else {
                            _emptyViewStatus.value = EmptyStatus.SystemError
                        }
                        false
                    }
                }

                if (customError is SessionExpiredError) {
                    // Exposed so the view can react to an expired session. Other errors never set
                    // this.
                    _errorForLoginOnly.value = customError
                }

                // Restore the basket and redisplay it without querying prices again
                if (!isHandledSession && isInternalLoading) {
                    commerceResourceManager.productBasketUseCase.rollBackBasket(listingsId)
                    // Passing false for isQueryPriceNeeded means this pass queries prices again
                    // only if the reference ids change once more. The submitted items are dropped.
                    refreshItemsAndPrices(listingsId, _productList.value, true, false, null)
                }
            }
        } else {
            val valueToShow = productViewModel?.storedVoucher?.value?.isNotEmpty() == true
            refreshAvailableItems(listingsId, _calculateResult.value, valueToShow, submittedItems, false)
        }

        // This checks the current status, not just this call's failure. A SystemError left from an
        // earlier call is tracked again.
        if (_emptyViewStatus.value == EmptyStatus.SystemError) {
            AnalyticsPageHelper.trackSystemErrorPageEvent(analyticsTracker)
        }
    }

    private fun setViewAndClearVoucherLabel(isShow: Boolean) = if (isShow) {
        _cleanVoucherLabelText.value = localize(applicationContext, "voucher.label.clear_vouchers.text")
        _viewVoucherLabelText.value = localize(applicationContext, "voucher.label.view_vouchers.text")
    } else {
        // Null hides both labels.
        _cleanVoucherLabelText.value = null
        _viewVoucherLabelText.value = null
    }

    /**
     * Runs in viewModelScope, so the popup coroutine is cancelled when the ViewModel is cleared.
     */
    private fun showVoucherInvalid(popUpType: CheckoutPopUpType) { viewModelScope.launch { showVoucherInvalidPopUp(popUpType, this@CheckOutViewModel) } }
}
