package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodHeaderDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * This class holds checkout screen state as StateFlows and one-shot navigation and UI events as
 * Channels. The public flows are read-only views, and writes go through the underscored backing
 * properties. Some of those are internal, so other code in this module can update them.
 */
class CheckOutViewModel : ViewModel() {

    /**
     * Every lateinit dependency below must be assigned before first use. The Factory constructs
     * this view model with no arguments, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productViewModel: ProductViewModel

    internal lateinit var applicationContext: Context

    internal lateinit var commonResourceManager: HKDLCommonResourceManager

    internal lateinit var commerceResourceManager: HKDLCommerceResourceManager

    private lateinit var maintenanceUseCase: MaintenanceUseCase

    internal lateinit var analyticsTracker: AnalyticsTracker

    /**
     * A null icon resource means no icon has been set, and collectors receive this null as soon as
     * they subscribe.
     */
    private val _itemCountIconRes = MutableStateFlow<Int?>(null)
    val itemCountIconRes = _itemCountIconRes.asStateFlow()

    /**
     * The value starts empty, so views collecting it show blank text until a value is set.
     * StateFlow skips a value equal to the current one, so setting the same text again does not
     * notify collectors.
     */
    internal val _itemCount = MutableStateFlow<CharSequence>("")
    val itemCount = _itemCount.asStateFlow()

    private val _clearAllButtonText = MutableStateFlow<CharSequence>("")
    val clearAllButtonText = _clearAllButtonText.asStateFlow()

    internal val _isClearAllButtonEnable = MutableStateFlow(false)
    val isClearAllButtonEnable = _isClearAllButtonEnable.asStateFlow()

    private val _errorNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val errorNoticeBar = _errorNoticeBar.asStateFlow()

    private val _emptyListText = MutableStateFlow<CharSequence>("")
    val emptyListText = _emptyListText.asStateFlow()

    private val _subtitle = MutableStateFlow<CharSequence>("")
    val subtitle = _subtitle.asStateFlow()

    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus = _emptyViewStatus.asStateFlow()

    internal val _updatedItemNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val updatedItemNoticeBar = _updatedItemNoticeBar.asStateFlow()

    /**
     * Lists are replaced rather than mutated, and assigning a list equal to the current one emits
     * nothing.
     */
    internal val _updatedItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    val updatedItemList = _updatedItemList.asStateFlow()

    internal val _availableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    val availableItemList = _availableItemList.asStateFlow()

    internal val _amountCalColumnDisplayModel = MutableStateFlow<LabelContentListDisplayModel?>(null)
    val amountCalColumnDisplayModel = _amountCalColumnDisplayModel.asStateFlow()

    private val _voucherTitleNIcon = MutableStateFlow<Pair<Int?, CharSequence>?>(null)
    val voucherTitleNIcon = _voucherTitleNIcon.asStateFlow()

    private val _viewVoucherLabelText = MutableStateFlow<CharSequence>("")
    val viewVoucherLabelText = _viewVoucherLabelText.asStateFlow()

    private val _cleanVoucherLabelText = MutableStateFlow<CharSequence>("")
    val cleanVoucherLabelText = _cleanVoucherLabelText.asStateFlow()

    internal val _changeCardTitleLabel =
        MutableStateFlow<Pair<CharSequence, CharSequence>?>(null)
    val changeCardTitleLabel = _changeCardTitleLabel.asStateFlow()

    internal val _unavailableItemNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val unavailableItemNoticeBar = _unavailableItemNoticeBar.asStateFlow()

    internal val _unavailableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    val unavailableItemList = _unavailableItemList.asStateFlow()

    private val _contactInfoIcon = MutableStateFlow<Int?>(null)
    val contactInfoIcon = _contactInfoIcon.asStateFlow()

    private val _contactInfoTitle = MutableStateFlow<CharSequence>("")
    val contactInfoTitle = _contactInfoTitle.asStateFlow()

    private val _contactInfoSubtitle = MutableStateFlow<CharSequence>("")
    val contactInfoSubtitle = _contactInfoSubtitle.asStateFlow()

    private val _contactInfoRequiredLabel = MutableStateFlow<CharSequence>("")
    val contactInfoRequiredLabel = _contactInfoRequiredLabel.asStateFlow()

    private val _contactInfoLastName = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoLastName = _contactInfoLastName.asStateFlow()

    private val _contactInfoFirstName = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoFirstName = _contactInfoFirstName.asStateFlow()

    private val _contactInfoEmail = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoEmail = _contactInfoEmail.asStateFlow()

    private val _contactInfoTNCLabel = MutableStateFlow<CharSequence>("")
    val contactInfoTNCLabel = _contactInfoTNCLabel.asStateFlow()

    /**
     * This is an unbuffered rendezvous channel, so send suspends until a collector receives.
     * receiveAsFlow hands each element to only one collector, so an event is consumed once and is
     * not replayed to later collectors the way StateFlow state is.
     */
    internal val _hideKeyboard = Channel<Unit>()
    val hideKeyboard = _hideKeyboard.receiveAsFlow()

    private val _textIconButtonList = MutableStateFlow<List<TextIconButtonDisplayModel>>(emptyList())
    val textIconButtonList = _textIconButtonList.asStateFlow()

    private val _totalSumLabel = MutableStateFlow<CharSequence>("")
    val totalSumLabel = _totalSumLabel.asStateFlow()

    internal val _totalSum = MutableStateFlow<CharSequence>("")
    val totalSum = _totalSum.asStateFlow()

    internal val _checkoutButtonText = MutableStateFlow<CharSequence>("")
    val checkoutButtonText = _checkoutButtonText.asStateFlow()

    /**
     * This channel has the same rendezvous semantics as hideKeyboard: each send suspends until one
     * receiver takes the value.
     */
    internal val _routeToVoucherEvent = Channel<String>()

    private val _clearAllVoucherEvent = Channel<Unit>()

    private val _routeToVoucherInfoEvent =
        Channel<VoucherInfoPrerequisite?>()

    private val _routeToTextInstructionPageEvent =
        Channel<Pair<String, String>>()

    internal val _routeToTextIconListPageEvent =
        Channel<Pair<String, List<Triple<String, String, String>>>>()

    private val _routeToProductDetail =
        Channel<Triple<String, String?, List<Int>?>>()

    private val _routeToOrderHistoryDetailEvent = Channel<String>()

    internal val _routeToExternalBrowserEvent = Channel<String?>()

    private val _routeToMACard = Channel<Boolean>()

    internal val _backEvent = Channel<Unit>()

    internal val _showPopUpDialogEvent =
        Channel<GenericPopUpDialogDisplayModel>()

    private val _checkoutPrerequisite =
        MutableStateFlow<CheckoutPrerequisite?>(null)

    /**
     * Because this is a StateFlow, setting true while it is already true emits nothing.
     */
    internal val _isCheckoutClicked = MutableStateFlow(false)

    private val _routeToWebPayment = Channel<Pair<String, String>>()
    val routeToWebPayment = _routeToWebPayment.receiveAsFlow()

    private val _loadingState = MutableStateFlow<LoadingState?>(null)
    val loadingState = _loadingState.asStateFlow()

    internal val decimalPlace: Int? = null

    private val _profile = MutableStateFlow<HKDLUserProfile?>(null)
    val profile = _profile.asStateFlow()

    internal val _calculateResult =
        MutableStateFlow<PricesCalculateData?>(null)

    internal val _basketItemsForListings =
        MutableStateFlow<List<BasketItem>>(emptyList())

    private val _errorForLoginOnly =
        MutableStateFlow<CustomError?>(null)
    val errorForLoginOnly = _errorForLoginOnly.asStateFlow()

    private val _showErrorBannerEvent =
        Channel<Pair<String, String>>()

    private val _currentPoiCode = MutableStateFlow<String?>(null)

    internal val _listingsId = MutableStateFlow<String?>(null)

    internal val _productList = MutableStateFlow<List<HKDLProductCatalog>>(emptyList())

    private val _previousProductList =
        MutableStateFlow<List<HKDLProductCatalog>>(emptyList())

    internal val _orderId = MutableStateFlow("")

    internal val _paymentMethodHeaderDisplayModel =
        MutableStateFlow<PaymentMethodHeaderDisplayModel?>(null)
    val paymentMethodHeaderDisplayModel =
        _paymentMethodHeaderDisplayModel.asStateFlow()

    internal val _paymentMethodError =
        MutableStateFlow<ImageStyleTextLayoutDisplayModel?>(null)
    val paymentMethodError = _paymentMethodError.asStateFlow()

    internal val _selectedPaymentMethod =
        MutableStateFlow<PaymentMethod?>(null)

    /**
     * Null and an empty list are separate states, so collectors can tell a list that was never set
     * from one that is empty.
     */
    internal val _paymentsDataSource =
        MutableStateFlow<List<PaymentMethod>?>(null)

    internal val _paymentMethodDisplayModelList =
        MutableStateFlow<List<PaymentMethodItemDisplayModel>?>(null)
    val paymentMethodDisplayModelList =
        _paymentMethodDisplayModelList.asStateFlow()

    companion object {
        // Factory used to create this view model through ViewModelProvider.
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            // This creates a bare instance and supplies none of the lateinit dependencies.
            initializer {
                CheckOutViewModel()
            }
        }
    }
}
