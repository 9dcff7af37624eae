package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateVoucher
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class CheckOutViewModel(
    /* Managers */
    internal val applicationContext: Context,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase
) : ViewModel()
{
    companion object {
        fun getFactory(): ViewModelProvider.Factory {
            return Factory
        }
    }

    // From ProductViewModel
    private var productViewModel: ProductViewModel? = null

    /**
     * The state flows keep their latest value for new collectors; the payment route is a channel,
     * so each event is delivered at most once.
     */
    private val _errorNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    private val _checkoutPrerequisite = MutableStateFlow(CheckoutPrerequisite())
    private val _routeToWebPayment = Channel<Pair<String, String>>()
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    internal val _calculateResult = MutableStateFlow<PricesCalculateData?>(null)
    internal val _basketItemsForListings = MutableStateFlow<List<BasketItem>>(emptyList())
    private val _errorForLoginOnly = MutableStateFlow<CustomError?>(null)
    internal val _listingsId = MutableStateFlow<String?>(null)
    internal val _orderId = MutableStateFlow<String?>(null)
    internal val _selectedPaymentMethod = MutableStateFlow<PaymentMethod?>(null)

    internal suspend fun proceedTransaction() {
        try {
            // With no listings id the whole step is skipped: no loading, no request and no error.
            _listingsId.value?.let { listingsId ->
                _loadingState.value = LoadingState.FullScreenLoading
                // Items the last price calculation marked unavailable are left out of the checkout
                // request, and the same filtered list is passed on if the server updates the
                // order.
                val basketItems = CheckoutMapper.filterUnavailableItemDisplayModels(
                    _basketItemsForListings.value,
                    _calculateResult.value?.unavailableItems
                )
                val checkOutData = commerceResourceManager.checkOutUseCase.checkout(
                    listingsId = listingsId,
                    basketItems = basketItems,
                    firstName = _checkoutPrerequisite.value.firstName.toString(),
                    lastName = _checkoutPrerequisite.value.lastName.toString(),
                    email = _checkoutPrerequisite.value.email?.toString(),
                    vouchers = productViewModel?.storedVoucher?.value?.map { voucher ->
                        val eligibilityIds = voucher.eligibilityList.map { it.eligibilityId}
                        BasketCreateVoucher(
                            code = voucher.code,
                            eligibilityIds = eligibilityIds
                        )
                    }
                )
                // The order id is stored before branching, so it is kept whether the flow goes to
                // payment or to an order refresh.
                _orderId.value = checkOutData.orderId
                checkOutData.toString()
                // The server changed the order: refresh it instead of going to payment
                if (checkOutData.isOrderUpdateNeeded == true) {
                    // Loading is not set back to Completed on this path.
                    handleServerOrderUpdatedEvent(checkOutData.pricesCalculateResult, basketItems)
                } else {
                    _loadingState.value = LoadingState.Completed
                    // The channel is created with no buffer, so trySend succeeds only while a
                    // collector is suspended waiting; otherwise this route event is dropped. A
                    // missing payment method is sent as an empty string.
                    _routeToWebPayment.trySend(
                        checkOutData.orderId to
                                (_selectedPaymentMethod.value?.paymentMethod ?: "")
                    )
                }
            }
        } catch (err: Throwable) {
            // Loading is cleared first, so every error path leaves the screen usable.
            _loadingState.value = LoadingState.Completed
            err.toString()
            (err as CustomError).let {
                if (it is GenericError) {
                    if (it.errorResponse != null && it.errorResponse != null) {
                        // The error response is turned into title and description keys for the
                        // "checkout" context and then localized.
                        val (tile, paragraph) =
                            HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                                it.errorResponse as AkamaiUDSErrorResponse<*>,
                                "checkout"
                            )
                        _errorNoticeBar.value = NoticeBarDisplayModel(
                            iconDrawable = getDrawableOrNull(applicationContext,R.drawable.icon_alert),
                            backgroundColor = R.color.transparent,
                            tile = localize(applicationContext,tile),
                            paragraph = localize(applicationContext,paragraph),
                        )
                    } else {
                        _errorNoticeBar.value = NoticeBarDisplayModel(
                            iconDrawable = getDrawableOrNull(applicationContext,R.drawable.icon_alert),
                            backgroundColor = R.color.transparent,
                            tile = localize(applicationContext,"general_error.title.backend.text"),
                            paragraph = localize(applicationContext,"general_error.paragraph.backend.text")
                        )
                    }
                } else if (it is SessionExpiredError) {
                    // Sign out only when a session token exists.
                    if (commerceResourceManager.profileSessionUseCase.sessionToken != null) {
                        commerceResourceManager.profileSessionUseCase.signOut()
                    }
                } else {
                    _errorNoticeBar.value = NoticeBarDisplayModel(
                        iconDrawable = getDrawableOrNull(applicationContext,R.drawable.icon_alert),
                        backgroundColor = R.color.transparent,
                        tile = localize(applicationContext,"general_error.title.backend.text"),
                        paragraph = localize(applicationContext,"general_error.paragraph.backend.text")
                    )
                }

                // Session expiry shows no notice bar; it only raises the login error, and only
                // while commerce is not in maintenance.
                if (it is SessionExpiredError && !maintenanceUseCase.isCommerceMaintenance.value) {
                    _errorForLoginOnly.value = it
                }
            }
        }
    }

}
