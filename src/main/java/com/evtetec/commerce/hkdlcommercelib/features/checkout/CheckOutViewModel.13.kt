package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class CheckOutViewModel(
    private val applicationContext: Context,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    private val _hideKeyboard: Channel<Unit> = Channel()

    private val _checkoutButtonText: MutableStateFlow<CharSequence> = MutableStateFlow("")

    private val _routeToOrderHistoryDetailEvent: Channel<String> = Channel()

    private val _showPopUpDialogEvent: Channel<GenericPopUpDialogDisplayModel> = Channel()

    public fun onPaymentMethodClick(index: Int) {
        viewModelScope.launch {
            // Channel() with no capacity is a rendezvous channel, so trySend delivers only if a
            // collector is already waiting; otherwise the hide-keyboard signal is dropped and
            // never queued.
            _hideKeyboard.trySend(Unit)

            // An out-of-range index gives null here and the click becomes a no-op.
            val paymentMethod = _paymentsDataSource.value.getOrNull(index)

            // Only update the UI for the selected payment method if it changed
            if (paymentMethod == null || paymentMethod == _selectedPaymentMethod.value) {
                return@launch
            }
            AnalyticsActionHelper.trackActionOnClickPaymentMethod(
                analyticsTracker = analyticsTracker,
                paymentMethod = applicationContext.localize(paymentMethod.name),
                listingIds = _listingsId.value,
                uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
            )

            _selectedPaymentMethod.value = paymentMethod
            // Built as the localized "checkout with" prefix, a space, then the localized method
            // name.
            _checkoutButtonText.value = "${applicationContext.localize("payment.btn.checkout_with.text")} ${applicationContext.localize(paymentMethod.name)}"

            // A null display list is treated as empty before the selection is reset to the new
            // index.
            _paymentMethodDisplayModelList.value =
                CheckoutMapper.paymentResetSelected(
                    paymentMethodItemDisplayModelList = _paymentMethodDisplayModelList.value ?: mutableListOf(),
                    newSelectedIndex = index,
                )

            // Runs after the selection is stored, so it checks the newly chosen method.
            validatePaymentMethod()
        }
    }

    public fun onPaymentResult(message: WebPaymentMessage) {
        viewModelScope.launch {
            // Vouchers and the cached price result are cleared before the status is read, so every
            // payment outcome, cancel included, leaves no vouchers applied.
            this@CheckOutViewModel.productViewModel?.cleanAllVoucher()
            _listingsId.value?.let {
                productViewModel?.updatePriceCalculateResponses(it, null)
            }
            when (message.status) {
                "CANCELLED" -> {
                    userCancelledPayment()
                }

                "SUCCESS",
                "REFUNDED",
                "PRODUCT_UNAVAILABLE",
                -> {
                    // The basket is emptied only for these three statuses; a cancelled payment or
                    // any other status keeps its items.
                    _listingsId.value?.let {
                        commerceResourceManager.productBasketUseCase.removeAll(it)
                    }

                    _orderId.value?.let {
                        // send suspends until the screen collects the event; if no order id was
                        // stored, no navigation happens.
                        _routeToOrderHistoryDetailEvent.send(it)
                    }
                }

                else -> {
                    // Any other status still opens the order detail, but the basket is kept.
                    _orderId.value?.let {
                        _routeToOrderHistoryDetailEvent.send(it)
                    }
                }
            }
        }
    }

    public fun onPopUpResult(
        isConfirmed: Boolean,
        checkoutPopUpType: CheckoutPopUpType,
    ) {
        viewModelScope.launch {
            handlePopUpResult(
                checkoutPopUpType = checkoutPopUpType,
                isSelected = isConfirmed,
                viewModel = this@CheckOutViewModel,
            )
        }
    }

    public fun onReceiveClearAllVoucherEvent() {
        viewModelScope.launch {
            // Fills the {condition} placeholder in the automation ids below.
            val dynamicStrings = mapOf("{condition}" to "cleanAllVouchers")

            val genericPopUpDialogDisplayModel =
                GenericPopUpDialogDisplayModel(
                    popUpType = CheckoutPopUpType.CleanVoucherItem,
                    title = applicationContext.localize("popup.label.clear_all_vouchers.text"),
                    message = null,
                    titleAutomationId = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(dynamicStrings),
                    rightBtnText = applicationContext.localize("popup.btn.cancel.text"),
                    rightBtnAutomationId = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(dynamicStrings),
                    leftBtnText = applicationContext.localize("popup.btn.continue.text"),
                    leftBtnAutomationId = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(dynamicStrings),
                )

            // send suspends until the screen collects the dialog event.
            _showPopUpDialogEvent.send(genericPopUpDialogDisplayModel)
        }
    }

    public fun onTextIconButtonClick(index: Int) {
        viewModelScope.launch {
            handleTextIconButtonClick(index, this@CheckOutViewModel)
        }
    }

    public fun refresh(
        isFromInitFlow: Boolean,
        listingsId: String,
        pricesCalculateCache: PricesCalculateData?,
        submittedItems: List<BasketItem>?,
    ) {
        viewModelScope.launch {
            // Stored first so payment-result and click handlers that read the listings id see the
            // current value.
            _listingsId.value = listingsId

            val productList =
                commerceResourceManager.checkOutUseCase.checkOutProductList(
                    listingsIds = listingsId,
                    pricing = productViewModel?.pricing?.value.orEmpty(),
                )
            _productList.value = productList
            _profile.value = HKDLProfileUtils.getHKDLUserProfileObj(applicationContext)
            // A null cache overwrites any earlier calculate result.
            _calculateResult.value = pricesCalculateCache

            refreshItemsAndPrices(
                listingsId = listingsId,
                productList = productList,
                submittedItems = submittedItems,
            )

            // The page event is tracked only on the initial flow, so later refreshes do not log it
            // again.
            if (isFromInitFlow) {
                trackPageEvent()
            }
        }
    }

    /**
     * Set from outside; while null, voucher clearing and price updates are skipped.
     */
    public var productViewModel: ProductViewModel? = null

    private val _profile: MutableStateFlow<HKDLUserProfile?> = MutableStateFlow(null)

    private val _calculateResult: MutableStateFlow<PricesCalculateData?> = MutableStateFlow(null)

    private val _listingsId: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _productList: MutableStateFlow<List<HKDLProductCatalog?>?> = MutableStateFlow(null)

    private val _orderId: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _selectedPaymentMethod: MutableStateFlow<PaymentMethod?> = MutableStateFlow(null)

    private val _paymentsDataSource: MutableStateFlow<List<PaymentMethod>> = MutableStateFlow(emptyList())

    private val _paymentMethodDisplayModelList: MutableStateFlow<List<PaymentMethodItemDisplayModel>?> = MutableStateFlow(null)

    public fun updateUnavailable(listingsId: String) {
        viewModelScope.launch {
            commerceResourceManager.productBasketUseCase.removeUnavailableItems(listingsId)
        }
    }

    public companion object {
        public val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // Throws IllegalStateException if the factory is used without the Application
                    // in the creation extras.
                    val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                    CheckOutViewModel(
                        applicationContext = application.applicationContext,
                        commerceResourceManager = HKDLCommerceResourceManager(application.applicationContext),
                        analyticsTracker = AnalyticsTracker(application.applicationContext),
                    )
                }
            }
    }
}
