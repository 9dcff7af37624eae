package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodHeaderDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds checkout page state as StateFlows and one-off navigation and dialog events as Channels
 * exposed as Flows.
 */
class CheckOutViewModel(
    private val applicationContext: Context,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * When this is null, the back button treats the basket as having no voucher.
     */
    var productViewModel: ProductViewModel? = null

    lateinit var itemCountIconRes: StateFlow<Int>
        private set
    lateinit var itemCount: StateFlow<CharSequence>
        private set
    lateinit var isClearAllButtonEnable: StateFlow<Boolean>
        private set
    lateinit var errorNoticeBar: StateFlow<NoticeBarDisplayModel>
        private set

    /**
     * Define states to show in the header notification bar.
     */
    lateinit var updatedItemNoticeBar: StateFlow<NoticeBarDisplayModel>
        private set
    lateinit var updatedItemList: StateFlow<List<CheckOutItemDisplayModel>>
        private set
    lateinit var unavailableItemNoticeBar: StateFlow<NoticeBarDisplayModel>
        private set
    lateinit var unavailableItemList: StateFlow<List<CheckOutItemDisplayModel>>
        private set

    lateinit var voucherTitleNIcon: StateFlow<Pair<Int, CharSequence>>
        private set
    lateinit var viewVoucherLabelText: StateFlow<CharSequence>
        private set

    lateinit var contactInfoIcon: StateFlow<Int>
        private set
    lateinit var contactInfoTitle: StateFlow<CharSequence>
        private set
    lateinit var contactInfoSubtitle: StateFlow<CharSequence>
        private set
    lateinit var contactInfoRequiredLabel: StateFlow<CharSequence>
        private set
    lateinit var contactInfoLastName: StateFlow<TextFieldDisplayModel>
        private set
    lateinit var contactInfoTNCLabel: StateFlow<CharSequence>
        private set

    /**
     * Every lateinit member must be assigned before its first read; reading earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _hideKeyboard: Channel<Unit>
    lateinit var hideKeyboard: Flow<Unit>
        private set

    lateinit var textIconButtonList: StateFlow<List<TextIconButtonDisplayModel>>
        private set
    lateinit var totalSumLabel: StateFlow<CharSequence>
        private set
    lateinit var totalSum: StateFlow<CharSequence>
        private set

    private lateinit var _routeToVoucherEvent: Channel<String>
    /**
     * receiveAsFlow hands each value to only one collector, and every read of this getter wraps
     * the same channel.
     */
    val routeToVoucherEvent: Flow<String>
        get() = _routeToVoucherEvent.receiveAsFlow()
    private lateinit var _routeToVoucherInfoEvent: Channel<VoucherInfoPrerequisite>
    val routeToVoucherInfoEvent: Flow<VoucherInfoPrerequisite>
        get() = _routeToVoucherInfoEvent.receiveAsFlow()
    private lateinit var _routeToTextInstructionPageEvent: Channel<Pair<String, String>>
    val routeToTextInstructionPageEvent: Flow<Pair<String, String>>
        get() = _routeToTextInstructionPageEvent.receiveAsFlow()
    private lateinit var _routeToTextIconListPageEvent: Channel<Pair<String, List<Triple<String, String, String>>>>
    val routeToTextIconListPageEvent: Flow<Pair<String, List<Triple<String, String, String>>>>
        get() = _routeToTextIconListPageEvent.receiveAsFlow()
    private lateinit var _routeToProductDetail: Channel<Triple<String, String, List<Int>>>
    val routeToProductDetail: Flow<Triple<String, String, List<Int>>>
        get() = _routeToProductDetail.receiveAsFlow()

    private lateinit var _routeToOrderHistoryDetailEvent: Channel<String>
    val routeToOrderHistoryDetailEvent: Flow<String>
        get() = _routeToOrderHistoryDetailEvent.receiveAsFlow()
    private lateinit var _routeToExternalBrowserEvent: Channel<String>
    val routeToExternalBrowserEvent: Flow<String>
        get() = _routeToExternalBrowserEvent.receiveAsFlow()
    private lateinit var _routeToMACard: Channel<Boolean>
    val routeToMACard: Flow<Boolean>
        get() = _routeToMACard.receiveAsFlow()

    lateinit var loadingState: StateFlow<LoadingState>
        private set
    /**
     * This reads the current maintenance value on every access; it is not observed, so callers
     * must read it again to see changes.
     */
    val isMaintenance: Boolean
        get() = maintenanceUseCase.isCommerceMaintenance.value

    private lateinit var _backEvent: Channel<Unit>
    private lateinit var _showPopUpDialogEvent: Channel<GenericPopUpDialogDisplayModel>
    val showPopUpDialogEvent: Flow<GenericPopUpDialogDisplayModel>
        get() = _showPopUpDialogEvent.receiveAsFlow()

    fun onChangeCardClick() {
        // trySend does not suspend, so the coroutine only moves the send onto viewModelScope.
        viewModelScope.launch {
            _routeToMACard.trySend(true)
        }
    }

    fun onClickBackButton() {
        viewModelScope.launch {
            // A null view model, null voucher or empty voucher all count as no voucher, so back
            // leaves at once; otherwise the user must confirm leaving and losing the voucher.
            if (productViewModel?.storedVoucher?.value.orEmpty().isNotEmpty()) {
                // The same "{condition}" value fills every automation ID below, so all parts of
                // this popup share one condition tag.
                val labelForBackPressed = mapOf(
                    "{condition}" to "leaveBasket"
                )
                _showPopUpDialogEvent.send(
                    GenericPopUpDialogDisplayModel(
                        type = CheckoutPopUpType.LeaveCheckoutPage,
                        title = localize(applicationContext, "popup.label.voucher_leave_basket.text"),
                        titleTextAutomationId = applyValue(AutomationID.GENERAL_CON_CONDITION_LBL_TITLE, labelForBackPressed),
                        message = listOf(localize(applicationContext, "popup.text.voucher_leave_basket.text")),
                        messageTextAutomationId = applyValue(AutomationID.GENERAL_CON_CONDITION_LBL_DESCR, labelForBackPressed),
                        okButtonText = localize(applicationContext, "popup.btn.cancel.text"),
                        okButtonAutomationId = applyValue(AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL, labelForBackPressed),
                        cancelButtonText = localize(applicationContext, "popup.btn.continue.text"),
                        cancelButtonAutomationId = applyValue(AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM, labelForBackPressed)
                    )
                )
            } else {
                // The back event is sent before the order ID is cleared and unavailable items are
                // removed; send suspends while the channel cannot take the value.
                _backEvent.send(Unit)
                _orderId.value = null
                // Unavailable items are removed only when a listings ID is held; with none, the
                // basket is left as it is.
                _listingsId.value?.let {
                    commerceResourceManager.productBasketUseCase.removeUnavailableItems(it)
                }
            }

        }

    }

    /**
     * This stays null until assigned and is passed to checkout tracking as it is.
     */
    private var decimalPlace: Int? = null

    // checkout page: Profile flow
    lateinit var profile: StateFlow<HKDLUserProfile>
        private set

    lateinit var emptyListText: StateFlow<CharSequence>
        private set

    lateinit var subtitle: StateFlow<CharSequence>
        private set

    lateinit var emptyViewStatus: StateFlow<EmptyStatus>
        private set

    private lateinit var _calculateResult: MutableStateFlow<PricesCalculateData?>

    private lateinit var _basketItemsForListings: MutableStateFlow<List<BasketItem>>

    lateinit var errorForLoginOnly: StateFlow<CustomError>
        private set

    private lateinit var _showErrorBannerEvent: Channel<Pair<String, String>>
    val showErrorBannerEvent: Flow<Pair<String, String>>
        get() = _showErrorBannerEvent.receiveAsFlow()

    private lateinit var _listingsId: MutableStateFlow<String?>
    private lateinit var _orderId: MutableStateFlow<String?>

    private lateinit var _isCheckoutClicked: MutableStateFlow<Boolean>

    // Start routeToWebPayment
    lateinit var routeToWebPayment: Flow<Pair<String, String>>
        private set

    fun onClickCheckout() {
        viewModelScope.launch {
            // trySend never suspends; if the channel cannot take the value, the keyboard-hide
            // signal is dropped rather than waited on.
            _hideKeyboard.trySend(Unit)
            // This is set before tracking, so any observer sees the click even if tracking fails.
            _isCheckoutClicked.value = true

            // basket item (cart count)
            val basketItemsForListings = _basketItemsForListings.value
            // The count is the sum of quantities, not of lines: quantities 2 and 3 give "5".
            var itemSum = 0
            basketItemsForListings.forEach {
                itemSum += it.quantity
            }
            val itemCount = itemSum.toString()
            // Product codes are comma-joined, and items without a product or code are skipped. The
            // same count string is passed in two positions.
            AnalyticsActionHelper.trackActionOnClickCheckoutButton(
                analyticsTracker,
                _listingsId.value.orEmpty(),
                commerceResourceManager.uiConfigUseCase.uiConfig,
                basketItemsForListings.mapNotNull { it.product?.productCode }.joinToString(","),
                itemCount,
                null,
                null,
                _calculateResult.value?.priceSummary,
                decimalPlace,
                itemCount,
                localize(applicationContext, _selectedPaymentMethod.value?.name.orEmpty())
            )
        }
    }

    /**
     * Unlike the lateinit state, this starts as null, so checkout tracking before any selection
     * localizes an empty key.
     */
    private val _selectedPaymentMethod: MutableStateFlow<PaymentMethod?> = MutableStateFlow(null)
    lateinit var paymentMethodDisplayModelList: StateFlow<List<PaymentMethodItemDisplayModel>>
        private set
    lateinit var paymentMethodError: StateFlow<ImageStyleTextLayoutDisplayModel?>
        private set
    lateinit var paymentMethodHeaderDisplayModel: StateFlow<PaymentMethodHeaderDisplayModel?>
        private set
}
