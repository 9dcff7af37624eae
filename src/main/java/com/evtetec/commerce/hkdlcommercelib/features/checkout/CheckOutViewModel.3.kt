package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds the state of the checkout screen. The UI reads the public StateFlows, writes go through
 * the backing MutableStateFlows, and one-shot actions travel through buffered channels.
 */
class CheckOutViewModel @Inject constructor(
    private val applicationContext: Context,
    internal val commonResourceManager: HKDLCommonResourceManager,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    companion object

    // region Empty View Controller
    private val _itemCountIconRes = MutableStateFlow<Int?>(null)
    /**
     * Each public flow exposes its backing flow typed as StateFlow, so its type allows outside
     * code only to read.
     */
    val itemCountIconRes: StateFlow<Int?> = _itemCountIconRes

    private val _itemCount = MutableStateFlow<CharSequence?>(null)
    val itemCount: StateFlow<CharSequence?> = _itemCount

    private val _clearAllButtonText = MutableStateFlow<CharSequence?>(null)
    val clearAllButtonText: StateFlow<CharSequence?> = _clearAllButtonText

    private val _isClearAllButtonEnable = MutableStateFlow(false)
    val isClearAllButtonEnable: StateFlow<Boolean> = _isClearAllButtonEnable

    private val _errorNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val errorNoticeBar: StateFlow<NoticeBarDisplayModel?> = _errorNoticeBar

    private val _emptyListText = MutableStateFlow<CharSequence?>(null)
    val emptyListText: StateFlow<CharSequence?> = _emptyListText

    private val _subtitle = MutableStateFlow<CharSequence?>(null)
    val subtitle: StateFlow<CharSequence?> = _subtitle

    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus: StateFlow<EmptyStatus?> = _emptyViewStatus
    // endregion

    // region Updated Item Controller
    private val _updatedItemNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val updatedItemNoticeBar: StateFlow<NoticeBarDisplayModel?> = _updatedItemNoticeBar

    private val _updatedItemList = MutableStateFlow<List<CheckOutItemDisplayModel>?>(null)
    val updatedItemList: StateFlow<List<CheckOutItemDisplayModel>?> = _updatedItemList
    // endregion

    // Available Item Controller
    private val _availableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>?>(null)
    val availableItemList: StateFlow<List<CheckOutItemDisplayModel>?> = _availableItemList
    // endregion

    // region Amount Calculate Controller
    private val _amountCalColumnDisplayModel = MutableStateFlow<LabelContentListDisplayModel?>(null)
    val amountCalColumnDisplayModel: StateFlow<LabelContentListDisplayModel?> =
        _amountCalColumnDisplayModel

    // endregion

    // region Voucher Controller
    private val _voucherTitleNIcon = MutableStateFlow<Pair<Int, CharSequence>?>(null)
    val voucherTitleNIcon: StateFlow<Pair<Int, CharSequence>?> = _voucherTitleNIcon

    private val _viewVoucherLabelText = MutableStateFlow<CharSequence?>(null)
    val viewVoucherLabelText: StateFlow<CharSequence?> = _viewVoucherLabelText

    private val _cleanVoucherLabelText = MutableStateFlow<CharSequence?>(null)
    val cleanVoucherLabelText: StateFlow<CharSequence?> = _cleanVoucherLabelText
    // endregion

    // region Payment Method Controller
    internal val _changeCardTitleLabel = MutableStateFlow<Pair<CharSequence, CharSequence>?>(null)
    /**
     * The backing flow is internal rather than private, so module code handed this view model can
     * write it. The same holds for the other internal backing flows and channels here.
     */
    val changeCardTitleLabel: StateFlow<Pair<CharSequence, CharSequence>?> = _changeCardTitleLabel
    // endregion

    // region Unavailable Item Controller
    internal val _unavailableItemNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val unavailableItemNoticeBar: StateFlow<NoticeBarDisplayModel?> = _unavailableItemNoticeBar

    internal val _unavailableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>?>(null)
    val unavailableItemList: StateFlow<List<CheckOutItemDisplayModel>?> = _unavailableItemList
    // endregion

    // region Contact Info Controller
    private val _contactInfoIcon = MutableStateFlow<Int?>(null)
    val contactInfoIcon: StateFlow<Int?> = _contactInfoIcon

    private val _contactInfoTitle = MutableStateFlow<CharSequence?>(null)
    val contactInfoTitle: StateFlow<CharSequence?> = _contactInfoTitle

    private val _contactInfoSubtitle = MutableStateFlow<CharSequence?>(null)
    val contactInfoSubtitle: StateFlow<CharSequence?> = _contactInfoSubtitle

    private val _contactInfoRequiredLabel = MutableStateFlow<CharSequence?>(null)
    val contactInfoRequiredLabel: StateFlow<CharSequence?> = _contactInfoRequiredLabel

    private val _contactInfoLastName = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoLastName: StateFlow<TextFieldDisplayModel?> = _contactInfoLastName

    private val _contactInfoFirstName = MutableStateFlow<TextFieldDisplayModel?>(null)
    private val contactInfoFirstName: StateFlow<TextFieldDisplayModel?> = _contactInfoFirstName

    private val _contactInfoEmail = MutableStateFlow<TextFieldDisplayModel?>(null)
    private val contactInfoEmail: StateFlow<TextFieldDisplayModel?> = _contactInfoEmail

    private val _contactInfoTNCLabel = MutableStateFlow<CharSequence?>(null)
    val contactInfoTNCLabel: StateFlow<CharSequence?> = _contactInfoTNCLabel

    /**
     * A buffered channel read through receiveAsFlow delivers each event once, to a single
     * collector, rather than replaying it like a StateFlow. Sends do not suspend until the buffer
     * is full, and events sent while nothing collects wait in the buffer.
     */
    internal val _hideKeyboard = Channel<Unit>(Channel.BUFFERED)
    val hideKeyboard = _hideKeyboard.receiveAsFlow()
    // endregion

    // region Bottom Tab Controller
    private val _textIconButtonList = MutableStateFlow<List<TextIconButtonDisplayModel>?>(null)
    val textIconButtonList: StateFlow<List<TextIconButtonDisplayModel>?> = _textIconButtonList

    /**
     * Unlike most text flows here, this one starts as an empty string rather than null, and init
     * then replaces it with the localized label.
     */
    private val _totalSumLabel = MutableStateFlow<CharSequence?>("")
    val totalSumLabel: StateFlow<CharSequence?> = _totalSumLabel

    internal val _totalSum = MutableStateFlow<CharSequence?>("")
    val totalSum: StateFlow<CharSequence?> = _totalSum

    internal val _checkoutButtonText = MutableStateFlow<CharSequence?>("")
    val checkoutButtonText: StateFlow<CharSequence?> = _checkoutButtonText
    // endregion

    // region Event Controller
    internal val _routeToVoucherEvent: Channel<String> = Channel(Channel.BUFFERED)
    internal val _clearAllVoucherEvent: Channel<Unit> = Channel(Channel.BUFFERED)
    private val _routeToVoucherInfoEvent: Channel<VoucherInfoPrerequisite> = Channel(Channel.BUFFERED)
    private val _routeToTextInstructionPageEvent: Channel<Pair<String, String>> =
        Channel(Channel.BUFFERED)
    private val _routeToTextIconListPageEvent: Channel<List<TextIconButtonDisplayModel>?> =
        Channel(Channel.BUFFERED)
    private val _routeToProductDetail: Channel<Triple<String, String, List<Int>?>?> =
        Channel(Channel.BUFFERED)

    private val _routeToOrderHistoryDetailEvent: Channel<String> = Channel(Channel.BUFFERED)

    private val _routeToExternalBrowserEvent: Channel<String> = Channel(Channel.BUFFERED)
    private val _routeToMACard: Channel<String?> = Channel(Channel.BUFFERED)

    private val _backEvent: Channel<Unit> = Channel(Channel.BUFFERED)
    private val _showPopUpDialogEvent: Channel<StorePopupDialog> = Channel(Channel.BUFFERED)
    // endregion

    // region Checkout Controller
    private val _checkoutPrerequisite = MutableStateFlow(CheckoutPrerequisite())

    private val _isCheckoutClicked = MutableStateFlow(false)

    private val _routeToWebPayment: Channel<String> = Channel(Channel.BUFFERED)
    val routeToWebPayment = _routeToWebPayment.receiveAsFlow()
    // endregion

    // region General Controller
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    val loadingState: StateFlow<LoadingState> = _loadingState

    init {
        // Init blocks and property initializers run in textual order, so this is set before the
        // collectors launched in the later init block start.
        decimalPlace = commonResourceManager.featureConfig.decimalPlace
    }

    //region profile
    private val _profile: MutableStateFlow<ProfileResponse?> = MutableStateFlow(null)

    private val profile: StateFlow<ProfileResponse?> = _profile
    //endregion

    //region Calculate API
    private val _calculateResult: MutableStateFlow<CalculateDisplayModel?> = MutableStateFlow(null)
    //endregion

    //region Renew API
    private val _basketItemsForListings: MutableStateFlow<List<WireBasketItem>> = MutableStateFlow(emptyList())
    //endregion

    //region Payment Method Controller
    private val _errorForLoginOnly: MutableStateFlow<MiscError?> = MutableStateFlow(null)
    private val errorForLoginOnly: StateFlow<MiscError?> = _errorForLoginOnly

    internal val _showErrorBannerEvent = Channel<MiscError>(Channel.BUFFERED)

    private val _currentPoiCode = MutableStateFlow("")

    private val _listingsId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _productList: MutableStateFlow<List<ProductResponses>?> = MutableStateFlow(null)
    private val _previousProductList: MutableStateFlow<List<ProductResponses>?> = MutableStateFlow(null)

    private val _orderId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _paymentMethodHeaderDisplayModel =
        MutableStateFlow<PaymentMethodHeaderDisplayModel?>(null)
    val paymentMethodHeaderDisplayModel: StateFlow<PaymentMethodHeaderDisplayModel?> =
        _paymentMethodHeaderDisplayModel

    private val _paymentMethodError = MutableStateFlow<MiscError?>(null)
    val paymentMethodError: StateFlow<MiscError?> = _paymentMethodError

    private val _selectedPaymentMethod = MutableStateFlow<String?>(null)
    /**
     * The list is mutable but held in a StateFlow. Changing it in place notifies no collector;
     * only assigning a list that differs from the current one does.
     */
    internal val _paymentsDataSource = MutableStateFlow<MutableList<String>>(mutableListOf())
    private val _paymentMethodDisplayModelList =
        MutableStateFlow<MutableList<PaymentMethodDisplayModel>>(mutableListOf())
    /**
     * The same rule applies here: collectors see a change only when a new, unequal list is
     * assigned.
     */
    val paymentMethodDisplayModelList: StateFlow<MutableList<PaymentMethodDisplayModel>> =
        _paymentMethodDisplayModelList
    //endregion

    init {
        // Children launched inside one launch share its job, so if one of them throws, its
        // siblings in the same group are cancelled. The group in the next launch is unaffected,
        // because viewModelScope uses a SupervisorJob. Every group is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            launch { checkoutChildOne(this@CheckOutViewModel) }
            launch { checkoutChildTwo(this@CheckOutViewModel) }
            launch { checkoutChildThree(this@CheckOutViewModel) }
        }
        viewModelScope.launch {
            launch { checkoutChildFour(this@CheckOutViewModel) }
            launch { checkoutChildFive(this@CheckOutViewModel) }
        }

        viewModelScope.launch {
            // A StateFlow skips a value equal to its current one, so setting true while it is
            // already true starts no new collection. The flag must go back to false before another
            // click can reach the collector. False values never reach it.
            _isCheckoutClicked.filter { it }
                .collect(checkoutClickCollector(this@CheckOutViewModel))
        }
        viewModelScope.launch {
            // collectLatest cancels a handler still running for an older result as soon as a newer
            // one arrives. The initial null is delivered too, so the handler must accept null.
            _calculateResult.collectLatest { calculateResultHandler(this@CheckOutViewModel, it) }
        }

        with(commonResourceManager.featureConfig) {
            // With vouchers turned off in the feature config, the title and icon pair is null.
            if (useVoucher) {
                /**Voucher Controller*/
                _voucherTitleNIcon.value = Pair(
                    R.drawable.icon_voucher_title,
                    applicationContext.localize("voucher.label.use_vouchers.text")
                )
            } else
                _voucherTitleNIcon.value = null
        }

        /**Empty View Controller*/
        _itemCountIconRes.value = R.drawable.icon_shop_bag_disney
        _clearAllButtonText.value = applicationContext.localize("btn.label.clear.text")

        /**Payment Method Controller*/
        _paymentsDataSource.value =
            CheckoutMapper.paymentsResponseToDataSource(paymentMethods = commonResourceManager.paymentMethods)

        /**Contact Info Controller*/
        _contactInfoIcon.value = R.drawable.icon_email
        _contactInfoTitle.value = applicationContext.localize("contact_info.title.contact.text")
        _contactInfoSubtitle.value =
            applicationContext.localize("contact_info.label.contact_input.text")
        _contactInfoRequiredLabel.value = applicationContext.localize("page_detail.label.required.text")
        _contactInfoTNCLabel.value = applicationContext.localize("store_tnc.paragraph.tnc.text")

        /**Bottom Tab Controller*/
        _totalSumLabel.value = applicationContext.localize("sticky_summary.label.total.text")

        // Placeholder values substituted into the automation ids of each contact field
        val lastNameType = mapOf("{type}" to "LastName")
        val firstNameType = mapOf("{type}" to "FirstName")
        val emailType = mapOf("{type}" to "Email")

        // All three contact fields cap input at 96 characters. They reuse the same three
        // automation id templates and are told apart only by the type value substituted into each
        // one.
        _contactInfoLastName.value = TextFieldDisplayModel(
            title = applicationContext.localize("contact_info.label.last.text"),
            hint = applicationContext.localize("contact_info.label.last.text"),
            maxLength = 96,
            textAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                lastNameType
            ),
            editTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                lastNameType
            ),
            errorTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                lastNameType
            ),
        )
        _contactInfoFirstName.value = TextFieldDisplayModel(
            title = applicationContext.localize("contact_info.label.first.text"),
            hint = applicationContext.localize("contact_info.label.first.text"),
            maxLength = 96,
            textAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                firstNameType
            ),
            editTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                firstNameType
            ),
            errorTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                firstNameType
            ),
        )
        _contactInfoEmail.value = TextFieldDisplayModel(
            title = applicationContext.localize("contact_info.label.email.text"),
            hint = applicationContext.localize("contact_info.label.email.text"),
            maxLength = 96,
            textAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                emailType
            ),
            editTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                emailType
            ),
            errorTextAutomationId = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                emailType
            ),
        )
    }
}
