/*
 * Runs the checkout screen for one listing. It loads that listing's basket, asks the server for
 * prices, and splits the items into updated, available and unavailable lists. It also collects
 * contact details and a payment method, then submits the order and routes to web payment. Screen
 * state lives in StateFlows that the UI reads and several methods overwrite in turn, while
 * one-shot navigation and dialog events go out through channels read as flows. Basket edits (plus,
 * minus, bin, clear) write to the basket store and then run reCalculateWithLocalData, which leads
 * through refreshItemsAndPrices to queryPrice and refreshAvailableItems. Every pop-up built here
 * comes back through onPopUpResult, keyed by its CheckoutPopUpType, and refresh sets the
 * _listingsId that the basket, price and checkout steps read.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import android.text.InputType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.manager.EntryPoint
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.VoucherRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.domain.viewmodel.ProductViewModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.commerce.hkdlcommercelib.features.checkout.mapper.CheckoutMapper
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodHeaderDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateVoucher
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.StandardRegexKey
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.responses.PaymentMethod
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import validation.isValidUrl

/**
 * Acts on the user's answers to checkout pop-ups and on footer link taps, and builds the
 * voucher-invalid pop-ups.
 *
 * This class holds checkout screen state as StateFlows and one-shot navigation and UI events as
 * Channels. The public flows are read-only views, and writes go through the underscored backing
 * properties. Some of those are internal, so other code in this module can update them.
 *
 * Holds the state of the checkout screen. The UI reads the public StateFlows, writes go through
 * the backing MutableStateFlows, and one-shot actions travel through buffered channels.
 *
 * Holds checkout page state as StateFlows and one-off navigation and dialog events as Channels
 * exposed as Flows.
 *
 * Click handlers of the checkout view model: they launch coroutines to update, remove or
 * adjust checkout items and to show confirmation pop-ups.
 *
 * While productViewModel is null, the calls through it are skipped.
 */
internal class CheckOutViewModel @Inject constructor(
    internal val applicationContext: Context,
    internal val commonResourceManager: HKDLCommonResourceManager,
    internal val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    // From ProductViewModel
    internal var productViewModel: ProductViewModel? = null

    private val _itemCountIconRes = MutableStateFlow<Int?>(null)
    val itemCountIconRes = _itemCountIconRes.asStateFlow()

    internal val _itemCount = MutableStateFlow<CharSequence>("")
    val itemCount = _itemCount.asStateFlow()

    private val _clearAllButtonText = MutableStateFlow<CharSequence>("")
    val clearAllButtonText = _clearAllButtonText.asStateFlow()

    internal val _isClearAllButtonEnable = MutableStateFlow(false)
    val isClearAllButtonEnable = _isClearAllButtonEnable.asStateFlow()

    private val _errorNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val errorNoticeBar = _errorNoticeBar.asStateFlow()

    /**
     * Set only by refreshAvailableItems: it holds the empty-basket text when the updated and
     * available lists are both empty but unavailable items remain. Otherwise it is null, so the UI
     * can show the unavailable list with an explanation.
     */
    private val _emptyListText = MutableStateFlow<CharSequence?>("")
    val emptyListText = _emptyListText.asStateFlow()

    /**
     * Written by refreshAvailableItems: null when items are not dimmed, or the voucher-applied
     * label when stored vouchers exist and the item rows are shown dimmed.
     */
    private val _subtitle = MutableStateFlow<CharSequence?>("")
    val subtitle = _subtitle.asStateFlow()

    /**
     * Null means the list is shown. refreshAvailableItems sets CheckoutEmpty when all three item
     * lists are empty. A failed price request outside internal loading sets
     * EmptyStatus.SystemError instead, and refresh resets the value to null before each run.
     */
    private val _emptyViewStatus = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewStatus = _emptyViewStatus.asStateFlow()

    internal val _updatedItemNoticeBar = MutableStateFlow<NoticeBarDisplayModel?>(null)
    val updatedItemNoticeBar = _updatedItemNoticeBar.asStateFlow()

    /**
     * Indexes sent from the UI point into this list, _availableItemList or _unavailableItemList,
     * and each click handler picks the list by CheckoutItemType before calling getOrNull. A row
     * may group several basket entries, which are listed in its basketIds.
     */
    internal val _updatedItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    val updatedItemList = _updatedItemList.asStateFlow()

    internal val _availableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>>(emptyList())
    val availableItemList = _availableItemList.asStateFlow()

    internal val _amountCalColumnDisplayModel = MutableStateFlow<LabelContentListDisplayModel?>(null)
    val amountCalColumnDisplayModel = _amountCalColumnDisplayModel.asStateFlow()

    /**
     * Null hides the voucher section. init fills it only when featureConfig.useVoucher is true.
     */
    private val _voucherTitleNIcon = MutableStateFlow<Pair<Int, CharSequence>?>(null)
    val voucherTitleNIcon = _voucherTitleNIcon.asStateFlow()

    /**
     * Set together with _cleanVoucherLabelText by setViewAndClearVoucherLabel: both hold text
     * while vouchers are applied, and both are null otherwise.
     */
    private val _viewVoucherLabelText = MutableStateFlow<CharSequence?>(null)
    val viewVoucherLabelText = _viewVoucherLabelText.asStateFlow()

    private val _cleanVoucherLabelText = MutableStateFlow<CharSequence?>(null)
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

    /**
     * The three contact field models are built once in init. The validate methods only replace
     * them with copies whose error is set or cleared, so while a model is null its validator
     * leaves it null.
     */
    private val _contactInfoLastName = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoLastName = _contactInfoLastName.asStateFlow()

    private val _contactInfoFirstName = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoFirstName = _contactInfoFirstName.asStateFlow()

    private val _contactInfoEmail = MutableStateFlow<TextFieldDisplayModel?>(null)
    val contactInfoEmail = _contactInfoEmail.asStateFlow()

    private val _contactInfoTNCLabel = MutableStateFlow<CharSequence>("")
    val contactInfoTNCLabel = _contactInfoTNCLabel.asStateFlow()

    /**
     * A rendezvous channel: callers use trySend, which delivers only when a collector is already
     * waiting, so a hide request is dropped rather than suspending the caller.
     */
    internal val _hideKeyboard = Channel<Unit>()
    val hideKeyboard = _hideKeyboard.receiveAsFlow()

    /**
     * Filled by displayTextIconList. The position of each button is the index that
     * onTextIconButtonClick receives, so the two must keep the same order.
     */
    private val _textIconButtonList = MutableStateFlow<List<TextIconButtonDisplayModel>>(emptyList())
    val textIconButtonList = _textIconButtonList.asStateFlow()

    private val _totalSumLabel = MutableStateFlow<CharSequence>("")
    val totalSumLabel = _totalSumLabel.asStateFlow()

    internal val _totalSum = MutableStateFlow<CharSequence>("")
    val totalSum = _totalSum.asStateFlow()

    /**
     * Rebuilt by onPaymentMethodClick from the localized prefix and the chosen method's localized
     * name.
     */
    internal val _checkoutButtonText = MutableStateFlow<CharSequence>("")
    val checkoutButtonText = _checkoutButtonText.asStateFlow()

    /**
     * Carries a listing id. It is sent by onClickUseVoucher directly, or by onPopUpResult after
     * the MA-discount pop-up is confirmed.
     */
    internal val _routeToVoucherEvent = Channel<String>()

    /**
     * Sent by onClickCleanVoucher; onReceiveClearAllVoucherEvent builds the confirmation pop-up
     * whose confirmation clears the vouchers.
     */
    private val _clearAllVoucherEvent = Channel<Unit>()

    private val _routeToVoucherInfoEvent =
        Channel<VoucherInfoPrerequisite>()

    private val _routeToTextInstructionPageEvent =
        Channel<Pair<String, String>>()

    /**
     * The payload is a page title plus one triple per product with a valid terms link: label,
     * product name and URL. It is sent from onTextIconButtonClick for index 3.
     */
    internal val _routeToTextIconListPageEvent =
        Channel<Pair<String, List<Triple<String, String, String>>>>()

    //effectFun(OnlyOnce)
    private val _routeToProductDetail = Channel<Triple<String, String, List<Int>>>()

    /**
     * Carries the order id. onPaymentResult sends it for every status except CANCELLED, as long as
     * an order id is held.
     */
    private val _routeToOrderHistoryDetailEvent = Channel<String>()

    /**
     * Buffered, unlike the other channels here, so send returns at once while the buffer has room
     * even when no collector is waiting for the link URL.
     */
    private val _routeToExternalBrowserEvent: Channel<String> = Channel(Channel.BUFFERED)
    /**
     * onChangeCardClick sends true with trySend; because the channel is rendezvous, the event
     * reaches the UI only if it is already collecting.
     */
    private val _routeToMACard = Channel<Boolean>()

    /**
     * Sent when the user leaves: directly from onClickBackButton without vouchers, or after the
     * leave pop-up is confirmed. The sender suspends until the UI receives it, so the later
     * cleanup steps run after that.
     */
    internal val _backEvent = Channel<Unit>()

    /**
     * Every pop-up built in this class goes through here. The model's type field is the
     * CheckoutPopUpType that the UI hands back to onPopUpResult with the user's choice.
     */
    internal val _showPopUpDialogEvent =
        Channel<GenericPopUpDialogDisplayModel>()

    /**
     * Holds the contact entries as typed. Each on…Change method replaces it with a copy holding
     * the new text, the validators read it, and proceedTransaction sends its names and email to
     * checkout.
     */
    private val _checkoutPrerequisite = MutableStateFlow(CheckoutPrerequisite())

    /**
     * Becomes true on onClickCheckout, and the collector in init reacts only to true. Being a
     * StateFlow, setting true again while it is already true emits nothing. validatePaymentMethod
     * only flags a missing payment method once this is true.
     */
    internal val _isCheckoutClicked = MutableStateFlow(false)

    /**
     * Holds the order id and the selected payment method code, which is empty when none is
     * selected. proceedTransaction sends it with trySend, so it is delivered only if the UI is
     * already collecting.
     */
    private val _routeToWebPayment = Channel<Pair<String?, String>>()
    val routeToWebPayment = _routeToWebPayment.receiveAsFlow()

    private val _loadingState = MutableStateFlow<LoadingState?>(null)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Read from featureConfig in init and passed to the item mappers and analytics helpers to
     * format prices.
     */
    internal var decimalPlace: Int? = null

    private val _profile = MutableStateFlow<HKDLUserProfile?>(null)
    val profile = _profile.asStateFlow()

    /**
     * The latest server price result for the current listing. Null means prices must be asked for
     * again: reCalculateWithLocalData and refreshItemsAndPrices clear it before querying, and
     * queryPrice stores the new result. Every change also reaches calculateResultHandler through
     * the collectLatest set up in init.
     */
    internal val _calculateResult =
        MutableStateFlow<PricesCalculateData?>(null)

    /**
     * The basket for the current listing, grouped by reference id. refreshItemsAndPrices rebuilds
     * it and syncDataWithPriceCalculateData replaces it. It feeds the item lists, the checkout
     * request, analytics counts and the terms buttons.
     */
    internal val _basketItemsForListings =
        MutableStateFlow<List<BasketItem>>(emptyList())

    /**
     * Set only for SessionExpiredError, so the UI can react to a lost login. consumeError clears
     * it.
     */
    private val _errorForLoginOnly =
        MutableStateFlow<CustomError?>(null)
    val errorForLoginOnly = _errorForLoginOnly.asStateFlow()

    /**
     * Carries a title and a description. Errors during internal (transparent) loading are shown
     * this way, instead of replacing the screen with an error view.
     */
    private val _showErrorBannerEvent =
        Channel<Pair<String, String>>()

    private val _currentPoiCode = MutableStateFlow<String?>(null)

    /**
     * Set by refresh. The basket, price, checkout and payment-result steps all key their store
     * calls on it and skip or use an empty id while it is null.
     */
    internal val _listingsId = MutableStateFlow<String?>(null)

    internal val _productList = MutableStateFlow<List<HKDLProductCatalog>>(emptyList())

    /**
     * Snapshot of the product list taken by handleServerOrderUpdatedEvent before it refreshes.
     * refreshItemsAndPrices passes it to getBasketItemsGroupedByReferenceId next to the new list.
     */
    private val _previousProductList =
        MutableStateFlow<List<HKDLProductCatalog>>(emptyList())

    /**
     * Set from the checkout response, cleared when the user leaves the page, and used by
     * onPaymentResult to route to the order details.
     */
    internal val _orderId = MutableStateFlow<String?>(null)
    internal val _paymentMethodHeaderDisplayModel =
        MutableStateFlow<PaymentMethodHeaderDisplayModel?>(null)
    val paymentMethodHeaderDisplayModel =
        _paymentMethodHeaderDisplayModel.asStateFlow()

    internal val _paymentMethodError =
        MutableStateFlow<ImageStyleTextLayoutDisplayModel?>(null)
    val paymentMethodError = _paymentMethodError.asStateFlow()

    /**
     * Null until the user picks a method; onPaymentMethodClick ignores a pick equal to the current
     * one.
     */
    internal val _selectedPaymentMethod =
        MutableStateFlow<PaymentMethod?>(null)

    /**
     * Built once in init from commonResourceManager.paymentMethods. onPaymentMethodClick uses the
     * same index for this list and for _paymentMethodDisplayModelList, so both must keep the same
     * order.
     */
    internal val _paymentsDataSource =
        MutableStateFlow<List<PaymentMethod?>?>(null)

    internal val _paymentMethodDisplayModelList =
        MutableStateFlow<List<PaymentMethodItemDisplayModel>?>(null)
    val paymentMethodDisplayModelList =
        _paymentMethodDisplayModelList.asStateFlow()

    /**
     * Init blocks and property initializers run in source order, so decimalPlace is set before the
     * next init block starts the collectors that format prices.
     */
    init {
        decimalPlace = commonResourceManager.featureConfig.decimalPlace
    }

    //endregion

    init {
        // Each helper receives this view model and runs as a child of one parent coroutine in
        // viewModelScope, so all of them are cancelled when the view model is cleared.
        viewModelScope.launch {
            launch { checkoutChildOne(this@CheckOutViewModel) }
            launch { checkoutChildTwo(this@CheckOutViewModel) }
            launch { checkoutChildThree(this@CheckOutViewModel) }
        }
        viewModelScope.launch {
            launch { checkoutChildFour(this@CheckOutViewModel) }
            launch { checkoutChildFive(this@CheckOutViewModel) }
        }

        // Only true values pass the filter, so checkoutClickCollector runs when a checkout click
        // sets the flag, not when the flag is reset.
        viewModelScope.launch {
            _isCheckoutClicked.filter { it }
                .collect(checkoutClickCollector(this@CheckOutViewModel))
        }
        // collectLatest cancels a handler still running for an older result as soon as a newer
        // value, including null, arrives.
        viewModelScope.launch {
            _calculateResult.collectLatest { calculateResultHandler(this@CheckOutViewModel, it) }
        }

        // Without useVoucher the title pair stays null, so the voucher section has no title or
        // icon.
        with(commonResourceManager.featureConfig) {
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
        // Fixed labels and icons set once here; nothing else in this class changes them.
        _clearAllButtonText.value = applicationContext.localize("btn.label.clear.text")

        /**Payment Method Controller*/
        _paymentsDataSource.value =
            CheckoutMapper.paymentsResponseToDataSource(methods = commonResourceManager.paymentMethods)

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

        // The three contact fields reuse the same three automation id templates and are told apart
        // only by the type value substituted into each one.
        _contactInfoLastName.value = TextFieldDisplayModel(
            label = applicationContext.localize("contact_info.label.last.text"),
            placeHolder = applicationContext.localize("contact_info.label.last.text"),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            labelContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                lastNameType
            ),
            editTextContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                lastNameType
            ),
            errorContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                lastNameType
            ),
        )
        _contactInfoFirstName.value = TextFieldDisplayModel(
            label = applicationContext.localize("contact_info.label.first.text"),
            placeHolder = applicationContext.localize("contact_info.label.first.text"),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            labelContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                firstNameType
            ),
            editTextContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                firstNameType
            ),
            errorContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                firstNameType
            ),
        )
        _contactInfoEmail.value = TextFieldDisplayModel(
            label = applicationContext.localize("contact_info.label.email.text"),
            placeHolder = applicationContext.localize("contact_info.label.email.text"),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            labelContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL.applyValue(
                emailType
            ),
            editTextContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE.applyValue(
                emailType
            ),
            errorContentDescription = AutomationID.GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT.applyValue(
                emailType
            ),
        )
    }
    /**
     * The factory builds the view model through CheckOutViewModelInitializer, handing it the
     * CreationExtras that the initializer lambda receives.
     */
    public companion object {
        public val factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer { CheckOutViewModelInitializer(this) }
            }
    }

    /**
     * Handles the answer to every pop-up sent through _showPopUpDialogEvent. Most branches act
     * only when isConfirmed is true: LeaveCheckoutPage and CleanBasketItem clear prices and
     * vouchers, CleanVoucherItem clears vouchers, RubbishBinItem deletes one row, and
     * RemoveMADiscount opens the voucher page. Any other type, such as the voucher-invalid
     * notices, does nothing.
     */
    fun onPopUpResult(
        isConfirmed: Boolean,
        checkoutPopUpType: CheckoutPopUpType,
    ) {
        viewModelScope.launch {
            when (checkoutPopUpType) {
                // A cancelled leave does nothing. On confirmation, prices are dropped here and in
                // productViewModel before clearAllVoucher, which starts its own recalculation. The
                // back event then suspends until the UI takes it, and only after that are the
                // order id cleared and the unavailable items removed from the store.
                CheckoutPopUpType.LeaveCheckoutPage -> {
                    if (isConfirmed) {
                        _calculateResult.value = null
                        productViewModel?.updatePriceCalculateResponses(
                            _listingsId.value ?: "",
                            null
                        )

                        clearAllVoucher()

                        _backEvent.send(Unit)

                        _orderId.value = null

                        // delete unavailable items when user is leaving checkout page
                        _listingsId.value?.let { listingId ->
                            commerceResourceManager.productBasketUseCase.removeUnavailableItems(
                                listingId
                            )
                        }
                    }
                }
                // Clears the UI lists before the store, so the screen empties at once while the
                // store removal and recalculation follow.
                CheckoutPopUpType.CleanBasketItem -> {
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
                        commerceResourceManager.productBasketUseCase.removeAll(listingId)
                    }

                    _calculateResult.value = null
                    productViewModel?.updatePriceCalculateResponses(
                        _listingsId.value ?: "",
                        null
                    )

                    // With no listing there is nothing to reload, so only the vouchers are
                    // cleared.
                    if (_listingsId.value == null) {
                        clearAllVoucher()
                        return@launch
                    }

                    // isQueryPriceNeeded is false: the basket was just emptied, so the reload only
                    // re-reads the store unless updateReferenceIdIfNeeded reports a change.
                    // clearAllVoucher afterwards runs one more recalculation with the vouchers
                    // gone.
                    refreshItemsAndPrices(
                        listingsId = _listingsId.value ?: "",
                        productList = _productList.value,
                        isInternalLoading = true,
                        isQueryPriceNeeded = false
                    )

                    clearAllVoucher()
                }
                CheckoutPopUpType.CleanVoucherItem -> {
                    if (!isConfirmed) return@launch

                    clearAllVoucher()
                }
                is CheckoutPopUpType.RubbishBinItem -> {
                    if (!isConfirmed) return@launch

                    // A separate coroutine: return@launch inside it leaves this inner job only,
                    // and the outer pop-up coroutine ends independently.
                    viewModelScope.launch {
                        val itemIndex = checkoutPopUpType.index
                        val itemType = checkoutPopUpType.itemType
                        // Read from the list that matches the item type.
                        val product = when (itemType) {
                            CheckoutItemType.UPDATED -> _updatedItemList.value
                            CheckoutItemType.UNAVAILABLE -> _unavailableItemList.value
                            else -> _availableItemList.value
                        }.getOrNull(itemIndex)?.product

                        // The product is null when the index is out of range, and the delete is
                        // still tracked with that null product.
                        AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                            action = "Counter_Delete",
                            analyticsTracker = analyticsTracker,
                            product = product,
                            listingId = _listingsId.value,
                            uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
                            decimalPlace = decimalPlace
                        )

                        _hideKeyboard.trySend(Unit)

                        when (itemType) {
                            CheckoutItemType.UPDATED -> {
                                // A row can group several basket entries, so every id in its
                                // basketIds is marked deleted, not just one.
                                _updatedItemList.value?.getOrNull(itemIndex)?.basketIds?.let { basketIds ->
                                    commerceResourceManager.productBasketUseCase.markBasketItemAsDeleted(basketIds)
                                }

                                val tempList = _updatedItemList.value.toMutableList()
                                tempList.removeAt(itemIndex)
                                _updatedItemList.value = tempList

                                // The notice bar belongs to the updated list, so it goes away once
                                // that list is empty.
                                if (_updatedItemList.value?.isEmpty() == true) {
                                    _updatedItemNoticeBar.value = null
                                }

                                reCalculateWithLocalData()
                            }

                            CheckoutItemType.AVAILABLE -> {
                                // The new list is built inside let, so when the index is missing,
                                // return@launch leaves before the assignment and
                                // _availableItemList keeps its old value.
                                _availableItemList.value = _availableItemList.value.toMutableList().let { listMutable ->
                                    // stop without recalculating when the item is no longer in the list
                                    val catalog = _availableItemList.value?.getOrNull(itemIndex) ?: return@launch
                                    commerceResourceManager.productBasketUseCase.markBasketItemAsDeleted(catalog.basketIds)
                                    listMutable.removeAt(itemIndex)
                                    listMutable
                                }

                                reCalculateWithLocalData()
                            }

                            // Unavailable rows are only dropped from the UI list: no basket entry
                            // is marked deleted and prices are not recalculated.
                            CheckoutItemType.UNAVAILABLE -> {
                                val tempList = _unavailableItemList.value.toMutableList()
                                tempList.removeAt(itemIndex)
                                _unavailableItemList.value = tempList

                                if (_unavailableItemList.value?.isEmpty() == true) {
                                    _unavailableItemNoticeBar.value = null
                                }
                            }
                        }
                    }
                }
                is CheckoutPopUpType.RemoveMADiscount -> {
                    // The confirm button of this pop-up is the use-voucher choice. The branch only
                    // tracks the click and routes to the voucher page for the listing carried in
                    // the pop-up type; it changes no prices itself.
                    if (!isConfirmed) return@launch

                    // Tracking click use voucher
                    AnalyticsActionHelper.trackActionOnClickUseVoucher(
                        analyticsTracker = analyticsTracker,
                        listingId = _listingsId.value,
                        uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                    )

                    _routeToVoucherEvent.send(checkoutPopUpType.listingId)
                }
                else -> {
                    // Nothing to do for other pop-up types
                }
            }
        }
    }

    /**
     * The index is the position in _textIconButtonList as built by displayTextIconList: 0 terms of
     * use, 1 the pics link, 2 privacy, 3 product terms. Indexes 0 to 2 send a localized URL to the
     * external browser, and any other index does nothing.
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
                    val listToSend = _basketItemsForListings.value.mapNotNull { catalog ->
                        catalog.product
                    }

                    // With no product in the basket no page is opened.
                    if (listToSend.isEmpty()) return@launch

                    // Products whose tncUrl fails isValidUrl are left out. The page can therefore
                    // receive an empty list when products exist but none has a valid link, because
                    // displayTextIconList only checks that some URL is non-empty.
                    _routeToTextIconListPageEvent.send(
                        Pair(
                            first = applicationContext.localize("page_header.title.products_tnc.text"),
                            second = listToSend.mapNotNull { catalog ->
                                if (catalog.tncUrl.isValidUrl()) {
                                    Triple(
                                        first = applicationContext.localize("product.title.tnc.text"),
                                        second = catalog.productName,
                                        third = catalog.tncUrl.orEmpty()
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
     * Builds the pop-up for vouchers that the price result rejected; queryPrice is the only
     * caller. AllVoucherInvalid is matched by equality, while PartialVoucherInvalid is matched by
     * type because it carries its own content list. Any other type gives no pop-up.
     */
    private fun showVoucherInvalid(popUpType: CheckoutPopUpType) {
        viewModelScope.launch {
            val popUpModel: GenericPopUpDialogDisplayModel? = when {
                popUpType == CheckoutPopUpType.AllVoucherInvalid -> {
                    GenericPopUpDialogDisplayModel(
                        type = popUpType,
                        title = applicationContext.localize(
                            key = "popup.label.all_vouchers_not_match.text"
                        ),
                        contentList = null,
                        confirmButtonText = applicationContext.localize(
                            key = "btn.label.ok.text"
                        ),
                        titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(mapOf("{condition}" to "allEligibilitiesNotMatch")),
                        confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(mapOf("{condition}" to "allEligibilitiesNotMatch"))
                    )
                }
                popUpType is CheckoutPopUpType.PartialVoucherInvalid -> {
                    GenericPopUpDialogDisplayModel(
                        type = popUpType,
                        title = applicationContext.localize(
                            key = "popup.label.partial_vouchers_not_match.text"
                        ),
                        contentList = popUpType.contentList,
                        confirmButtonText = applicationContext.localize(
                            key = "btn.label.ok.text"
                        ),
                        titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(mapOf("{condition}" to "partialEligibilitiesNotMatch")),
                        contentListContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_DESCR.applyValue(mapOf("{condition}" to "partialEligibilitiesNotMatch")),
                        confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(mapOf("{condition}" to "partialEligibilitiesNotMatch"))
                    )
                }
                else -> null
            }

            popUpModel?.let {
                _showPopUpDialogEvent.send(it)
            }
        }
    }

    /**
     * Order matters: productViewModel drops its vouchers first, so the recalculation started at
     * the end sends no voucher list to pricesCalculate.
     */
    internal fun clearAllVoucher() {
        productViewModel?.cleanAllVoucher()
        setViewAndClearVoucherLabel(false)
        reCalculateWithLocalData()
    }

    /**
     * Yields three fixed buttons, plus a fourth product-terms button when at least one basket
     * product has a non-empty tncUrl. For example, two products with tncUrl null and "" give three
     * buttons.
     */
    internal fun displayTextIconList() {
        // One entry per basket item, null when the item has no product or no URL.
        val tougUrl = _basketItemsForListings.value.map { it.product }.map {
            it?.tncUrl
        }
        _textIconButtonList.value = listOfNotNull(TextIconButtonDisplayModel(label = applicationContext.localize("contact_info.title.termsofuse.text"),
            buttonImage = applicationContext.getDrawableOrNull(R.drawable.next),
            contentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_TERMS_OF_USE.value,
        ), TextIconButtonDisplayModel(label = applicationContext.localize("contact_info.title.pinx.text"),
            buttonImage = applicationContext.getDrawableOrNull(R.drawable.next),
            contentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_PICS.value
        ), TextIconButtonDisplayModel(label = applicationContext.localize("contact_info.title.privacy.text"),
            buttonImage = applicationContext.getDrawableOrNull(R.drawable.next),
            contentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_PRIVACY_POLICY.value
        ), if (tougUrl.any { it.isNullOrEmpty().not() }) {
            TextIconButtonDisplayModel(
                label = applicationContext.localize("product.title.tnc.text"),
                buttonImage = applicationContext.getDrawableOrNull(
                    R.drawable.next
                ),
                contentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_BUTTONS_BTN_TNC.value
            )
        } else {
            null
        })
    }

    /**
     * Called when checkout reports that the server changed the order. It passes the server's new
     * price data to productViewModel, keeps the current product list as the previous one, and runs
     * refresh with the submitted items, so refreshAvailableItems can copy their
     * existingReferenceId back onto the regrouped basket. Nothing happens while no listing is set.
     */
    private suspend fun handleServerOrderUpdatedEvent(
        pricesCalculateData: PricesCalculateData? = null,
        submittedItems: List<BasketItem>
    ) {
        _listingsId.value?.let { listingId ->
            productViewModel?.updatePriceCalculateResponses(listingId, pricesCalculateData)
            // Taken before refresh replaces _productList, so grouping sees both the old and the
            // new product list.
            _previousProductList.value = _productList.value
            refresh(
                isFromInitFlow = false,
                listingsId = listingId,
                pricesCalculateCache = pricesCalculateData,
                submittedItems = submittedItems
            )
        }
    }

    /**
     * Rows without a product are ignored. Otherwise the product id, listing id and all basket ids
     * of the row go to the product detail page, so that page edits the same grouped entries.
     */
    private suspend fun onClickItemUpdateForItemModel(itemModel: CheckOutItemDisplayModel) {
        itemModel.product?.let { product ->
            val basketIds = itemModel.basketIds
            AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                "UpdateItem",
                analyticsTracker,
                product,
                _listingsId.value,
                commerceResourceManager.uiConfigUseCase.getUiConfig(),
                decimalPlace,
            )
            _routeToProductDetail.send(
                Triple(
                    product.productId,
                    _listingsId.value ?: "",
                    basketIds
                )
            )
        }
    }

    /**
     * quantity is the row's new count. Entries beyond it are taken from the end of basketIds and
     * marked deleted. For example, ids [11, 12, 13, 14] with quantity 2 give deleteSize 2, so 13
     * and 14 are marked. When quantity is not below the size nothing is deleted, but prices are
     * still recalculated.
     */
    private fun onClickMinusForItemModel(itemModel: CheckOutItemDisplayModel, quantity: Int) {
        AnalyticsActionHelper.trackActionOnClickCheckoutElement(
            "Counter_Remove",
            analyticsTracker,
            itemModel.product,
            _listingsId.value,
            commerceResourceManager.uiConfigUseCase.getUiConfig(),
            decimalPlace,
        )
        val basketIds = itemModel.basketIds
        val deleteSize = basketIds.size - quantity
        if (deleteSize > 0) {
            basketIds.takeLast(deleteSize).let {
                commerceResourceManager.productBasketUseCase.markBasketItemAsDeleted(it)
            }
        }
        reCalculateWithLocalData()
    }

    /**
     * Adds one unit by copying the row's last basket entry, with all its option groups and
     * options, as new store rows. A row with no basket ids does nothing and is not tracked. When
     * the store has no option data for that id, no entry is added and nothing is recalculated.
     */
    private fun onClickPlusForItemModel(itemModel: CheckOutItemDisplayModel) {
        itemModel.basketIds.lastOrNull()?.let {
            AnalyticsActionHelper.trackActionOnClickCheckoutElement(
                "Counter_Add",
                analyticsTracker,
                itemModel.product,
                _listingsId.value,
                commerceResourceManager.uiConfigUseCase.getUiConfig(),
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
                        showtime = basketItemWithOption.basketItem.showtime,
                        poiCode = basketItemWithOption.basketItem.poi
                    )

                // Each copied group is inserted under the new basket id, and its options under the
                // group id returned by that insert, so the copy mirrors the original's structure.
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
                reCalculateWithLocalData()
            }
        }
    }
    /**
     * Submits the order for the current listing; nothing happens while no listing is set.
     * Unavailable items named in the last price result are left out, and stored vouchers are sent
     * with their eligibility ids. The response either routes to web payment or, when the server
     * changed the order, refreshes the page instead. Every failure ends the full-screen loading
     * and becomes a notice bar, a sign-out or both.
     */
    internal suspend fun proceedTransaction() {
        try {
            _listingsId.value?.let { listingsId ->
                _loadingState.value = LoadingState.FullScreenLoading
                // Uses the last price result, so items that the server reported as unavailable are
                // not submitted.
                val basketItems = CheckoutMapper.filterUnavailableItemDisplayModels(
                    _basketItemsForListings.value,
                    _calculateResult.value?.unavailableItems
                )
                // The names are sent through toString of the stored CharSequence, while the email
                // keeps null when nothing was typed.
                val checkOutData = commerceResourceManager.checkOutUseCase.checkout(
                    listingsId = listingsId,
                    items = basketItems,
                    firstName = _checkoutPrerequisite.value.firstName.toString(),
                    lastName = _checkoutPrerequisite.value.lastName.toString(),
                    email = _checkoutPrerequisite.value.email?.toString(),
                    vouchers = productViewModel?.storedVoucher?.value?.map { voucher ->
                        val eligibilityIds = voucher.eligibilityList.map { it.eligibilityId}
                        BasketCreateVoucher(
                            voucherCode = voucher.code,
                            eligibilityIds = eligibilityIds
                        )
                    }
                )
                // Stored before the branch, so the order id is available to onPaymentResult or to
                // leave handling in either case.
                _orderId.value = checkOutData.orderId
                checkOutData.toString()
                // The server changed the order: refresh it instead of going to payment
                if (checkOutData.isOrderUpdateNeeded == true) {
                    // This path leaves the loading state as it is. refresh, started from there,
                    // sets the loading state again through refreshItemsAndPrices.
                    handleServerOrderUpdatedEvent(checkOutData.pricesCalculateResult, basketItems)
                } else {
                    _loadingState.value = LoadingState.Completed
                    // A missing payment method is sent as an empty code.
                    _routeToWebPayment.trySend(
                        checkOutData.orderId to
                                (_selectedPaymentMethod.value?.paymentMethod ?: "")
                    )
                }
            }
        } catch (err: Throwable) {
            // Rethrowing cancellation keeps a cleared view model from showing an error for a
            // coroutine that was merely cancelled.
            if (err is CancellationException) throw err
            _loadingState.value = LoadingState.Completed
            err.toString()
            (err as? CustomError ?: GenericError(errorMessage = err.toString())).let {
                if (it is GenericError) {
                    if (it.errorResponse != null && it.errorResponse != null) {
                        // The server error body is mapped to localization keys for the checkout
                        // context, which are then localized for the notice bar.
                        val (tile, paragraph) =
                            HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                                it.errorResponse as AkamaiUDSErrorResponse<*>,
                                "checkout"
                            )
                        _errorNoticeBar.value = NoticeBarDisplayModel(
                            icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert),
                            backgroundColorRes = R.color.transparent,
                            title = applicationContext.localize(tile),
                            description = applicationContext.localize(paragraph),
                        )
                    } else {
                        _errorNoticeBar.value = NoticeBarDisplayModel(
                            icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert),
                            backgroundColorRes = R.color.transparent,
                            title = applicationContext.localize("general_error.title.backend.text"),
                            description = applicationContext.localize("general_error.paragraph.backend.text")
                        )
                    }
                } else if (it is SessionExpiredError) {
                    // Signs out only when a session token exists; no notice bar is shown for an
                    // expired session.
                    if (commerceResourceManager.profileSessionUseCase.getSessionToken() != null) {
                        commerceResourceManager.profileSessionUseCase.signOut()
                    }
                } else {
                    _errorNoticeBar.value = NoticeBarDisplayModel(
                        icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert),
                        backgroundColorRes = R.color.transparent,
                        title = applicationContext.localize("general_error.title.backend.text"),
                        description = applicationContext.localize("general_error.paragraph.backend.text")
                    )
                }

                // During commerce maintenance the expired-session error is not raised to the UI.
                if (it is SessionExpiredError && !maintenanceUseCase.isCommerceMaintenance.value) {
                    _errorForLoginOnly.value = it
                }
            }
        }
    }

    /**
     * Asks the server for prices of the given basket and applies the result. It returns false
     * without a request when the basket is empty, which also clears the prices, or when a result
     * is already held. When the request succeeds it returns true, which tells
     * refreshAvailableItems to consider syncing with the server. Missing prices throw, and the
     * caller turns that into an error state.
     */
    private suspend fun queryPrice(
        listingsId: String,
        basketItems: List<BasketItem>,
        voucherList: List<VoucherEntity>? = null,
        isInternalLoading: Boolean = false
    ): Boolean {
        // An empty basket still has to be marked ready and must not keep old prices in
        // productViewModel.
        if (basketItems.isEmpty()) {
            _calculateResult.value = null
            productViewModel?.updatePriceCalculateResponses(
                _listingsId.value ?: "", null
            )
            commerceResourceManager.productBasketUseCase.readyBasket(listingsId)
            return false
        }

        // A held result is reused; callers that want fresh prices clear _calculateResult first.
        if (_calculateResult.value != null) return false

        // Basket items that cannot be mapped are skipped. If none map, no request is made but the
        // basket is still readied and true is returned.
        val pricesCalculateProducts = basketItems.mapNotNull {
            commerceResourceManager.checkOutUseCase.mapPricesCalculateProduct(
                listingsId, it
            )
        }
        // Internal loading keeps the list visible under a transparent overlay; otherwise a
        // full-screen loader leaves the toolbar usable.
        if (isInternalLoading) {
            _loadingState.value = LoadingState.TransparentLoading
        } else {
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
        }
        if (pricesCalculateProducts.isNotEmpty()) {
            /**
             * call pricesCalculate  for calculateResponse
             */
            val calculateResponse = commerceResourceManager.checkOutUseCase.pricesCalculate(
                pricesCalculateProducts,
                voucherList?.map { voucher ->
                    VoucherRequest(
                        voucher.code,
                        voucher.eligibilityList.map { eligibility -> eligibility.eligibilityId }
                    )
                })

            // Every available or updated item must carry a price; one null price fails the whole
            // request.
            if (calculateResponse.availableItems.any { it.price == null } ||
                calculateResponse.updatedItems.any { it.price == null }) {
                throw GenericError(errorMessage = "Missed pricing information")
            }
            _calculateResult.value = calculateResponse

            // Items the server lists as unavailable are marked in the basket store before the
            // basket is readied.
            val unAvailableOrderProducts = calculateResponse.unavailableItems.map {
                CheckoutMapper.mapPriceCalculateProduct(it)
            }
            // mark the unavailable basket items
            commerceResourceManager.checkOutUseCase.updateUnavailable(basketItems, unAvailableOrderProducts)
        }
        // ready the basket
        commerceResourceManager.productBasketUseCase.readyBasket(listingsId)

        // The result is shared with productViewModel, and the voucher labels show only when a
        // non-empty voucher list was sent.
        if (_calculateResult.value != null && _listingsId.value != null) {
            productViewModel?.updatePriceCalculateResponses(
                _listingsId.value!!,
                _calculateResult.value
                )
            setViewAndClearVoucherLabel(!voucherList.isNullOrEmpty())
            _calculateResult.value?.inapplicableVouchers?.let { inapplicableVouchers ->
                if (inapplicableVouchers.isNotEmpty()) {
                    // remove invalid voucher record, and delete it if eligibilityList no other eligibility
                    productViewModel?.storedVoucher?.value?.let {
                        // Each stored voucher loses the eligibilities that any inapplicable entry
                        // names, and a voucher with none left is dropped. For example, voucher A
                        // with e1 and e2 and voucher B with e3, against inapplicable e2 and e3,
                        // leave only A with e1, so a partial pop-up lists the type names of e2 and
                        // e3.
                        val newStoreVoucher = it.mapNotNull { voucher ->
                            val newEligibilityList = voucher.eligibilityList.filter { eligibility ->
                                !inapplicableVouchers.any { price ->
                                    price.eligibilities.any {
                                        it.eligibilityId == eligibility.eligibilityId
                                    }
                                }
                            }
                            if (newEligibilityList.isNotEmpty()) {
                                voucher.copy(eligibilityList = newEligibilityList)
                            } else {
                                null
                            }
                        }
                        productViewModel?.updateStoredVoucher(newStoreVoucher)
                        if (newStoreVoucher.isEmpty()) {
                            setViewAndClearVoucherLabel(false)
                        }
                        // If every voucher was dropped, the all-invalid pop-up is used. Otherwise
                        // the pop-up lists the localized type name of each eligibility in the
                        // inapplicable entries.
                        val popUpType = if (newStoreVoucher.isEmpty()) {
                            CheckoutPopUpType.AllVoucherInvalid
                        } else {
                            val description = inapplicableVouchers.map { price ->
                                price.eligibilities.map { eligibility ->
                                    applicationContext.localize("type_id.${eligibility.eligibilityTypeId}.name.text")
                                }
                            }
                            CheckoutPopUpType.PartialVoucherInvalid(description.flatten())
                        }
                        showVoucherInvalid(popUpType)
                    }
                }
            }
        }
        // Also reached when no product could be mapped and no request was made.
        return true
    }

    /**
     * re-Init the property value and calculate with local data
     */
    private fun reCalculateWithLocalData() {
        // Clearing the result makes refreshItemsAndPrices request prices again for the basket as
        // now stored. Internal loading keeps the list on screen, shows errors as a banner and
        // rolls the basket back on failure.
        viewModelScope.launch {
            _calculateResult.value = null
            refreshItemsAndPrices(
                _listingsId.value.orEmpty(), _productList.value, true
            )
        }
    }

    /**
     * Refreshes the available item list from the basket
     */
    private suspend fun refreshAvailableItems(
        listingsId: String, priceCalculateData: PricesCalculateData? = null, isDimmed: Boolean = false,
        submittedItemsFromCart: List<BasketItem>? = null, isProductListRefreshingNeeded: Boolean
    ) {
        // Rebuilds the three item lists and the empty states from the grouped basket and the given
        // price data. When asked, and when that data reports updated or unavailable items, it
        // first resyncs the products and basket with the server. isDimmed also switches the
        // subtitle.
        val basketItemList = _basketItemsForListings.value
        _subtitle.value =
            if (!isDimmed) null else applicationContext.localize("page_detail.label.voucher_applied.text")

        // A basket item gets a submitted item's existingReferenceId when listing id, product id
        // and diffKey all match. The basket items are changed in place.
        submittedItemsFromCart?.let { submittedItemsFromCart ->
            basketItemList.forEach { basketItem ->
                submittedItemsFromCart.forEach { submittedItem ->
                    if ((basketItem.listingsId == submittedItem.listingsId) && (basketItem.productId == submittedItem.productId) && (basketItem.diffKey == submittedItem.diffKey)) {
                        basketItem.existingReferenceId = submittedItem.existingReferenceId
                    }
                }
            }
        }

        // Unavailable rows come from the price data, so they are empty when no result is held.
        val unavailableBasketItems = CheckoutMapper.filterUnavailableItems(basketItemList, priceCalculateData)
        val unAvailableItems =
            CheckoutMapper.filterUnavailableItemDisplayModels(unavailableBasketItems, decimalPlace, applicationContext)
        _unavailableItemList.value = unAvailableItems

        // Only a fresh price result can ask for the server resync, so refreshes that reuse old
        // data do not refetch products.
        if (isProductListRefreshingNeeded) {
            val updatedItems = priceCalculateData?.updatedItems
            val unavailableProducts = priceCalculateData?.unavailableItems
            val itemsToBeUpdated =
                !updatedItems.isNullOrEmpty() || !unavailableProducts.isNullOrEmpty()
            if (priceCalculateData != null && itemsToBeUpdated) {
                syncDataWithPriceCalculateData(
                    listingsId, basketItemList, unavailableBasketItems, priceCalculateData
                )
            }
        }

        // Re-read the basket, which the sync above may have changed
        val items = _basketItemsForListings.value

        // The limit comes from the listing's UI config, or 30 when the config, the listing or the
        // value is missing.
        val max = commerceResourceManager.uiConfigUseCase.getUiConfig()?.listings?.find { it.id == listingsId }?.maxQuantityPerTransaction ?: 30
        // The current basket count is passed with the limit to the mappers.
        val count = commerceResourceManager.productBasketUseCase.count(listingsId)

        val items2 = commerceResourceManager.checkOutUseCase.mapAvailableItemList(applicationContext, listingsId, max, count, items, priceCalculateData, decimalPlace, isDimmed)
        _availableItemList.value = items2.toMutableList()

        val updatedItems = commerceResourceManager.checkOutUseCase.mapUpdatedItemList(applicationContext, listingsId, max, count, items, priceCalculateData, decimalPlace, isDimmed)
        _updatedItemList.value = updatedItems.toMutableList()

        // Example: no updated or available rows but two unavailable ones show the empty-basket
        // text above them.
        _emptyListText.value =
            if (updatedItems.isEmpty() && items2.isEmpty() && !unAvailableItems.isEmpty()) {
                applicationContext.localize("basket.status.text.empty.text")
            } else null
        // Only a fully empty page, with no rows of any kind, shows the empty checkout view.
        _emptyViewStatus.value = run {
            if (items2.isEmpty() && updatedItems.isEmpty() && unAvailableItems.isEmpty()) {
                EmptyStatus.CheckoutEmpty
            } else null
        }
    }

    /**
     * Reloads the grouped basket and, when needed, asks for prices and redraws, with error
     * handling tied to the loading mode. Prices are needed when updateReferenceIdIfNeeded reports
     * a change for a non-null product list, which also clears the held result, or when
     * isQueryPriceNeeded is true. With a null product list only isQueryPriceNeeded counts.
     */
    private suspend fun refreshItemsAndPrices(listingsId: String, productList: List<HKDLProductCatalog>?, isInternalLoading: Boolean = false, isQueryPriceNeeded: Boolean = true, submittedItems: List<BasketItem>? = null) {
        val needed = productList?.let { list ->
            (commerceResourceManager.productBasketUseCase.updateReferenceIdIfNeeded(listingsId, list).also { flag ->
                if (flag) _calculateResult.value = null
            })
        } == true || isQueryPriceNeeded

        // A failure while reading the store leaves an empty basket, so the page shows as empty
        // rather than stale.
        try {
            _basketItemsForListings.value = commerceResourceManager.productBasketUseCase.getBasketItemsGroupedByReferenceId(
                listingsId = listingsId,
                productList = productList,
                previousProductList = _previousProductList.value
            )
        } catch (_: Throwable) {
            _basketItemsForListings.value = emptyList()
        }

        // The held result is cleared here too, so queryPrice always sends a new request on this
        // path.
        if (needed) {
            _calculateResult.value = null
            var isProductListRefreshingNeeded = false
            runCatching {
                // Stored vouchers are sent with the request, so applied discounts appear in the
                // new prices.
                isProductListRefreshingNeeded = queryPrice(listingsId, _basketItemsForListings.value, productViewModel?.storedVoucher?.value, isInternalLoading)
            }.onSuccess {
                val valueToShow = productViewModel?.storedVoucher?.value?.isNotEmpty() == true
                refreshAvailableItems(listingsId, _calculateResult.value, valueToShow, submittedItems, isProductListRefreshingNeeded)
                _loadingState.value = LoadingState.Completed
            }.onFailure { t ->
                if (t is CancellationException) throw t
                _loadingState.value = LoadingState.Completed
                val customError = t as? CustomError ?: GenericError(errorMessage = t.toString())
                // Decides how the error is shown and whether it was handled as a lost session.
                // Server error bodies become localized title and text; missing bodies and unknown
                // errors use the general backend text. Internal loading shows a banner, otherwise
                // the error view replaces the page. An expired session signs out when a token
                // exists and yields true.
                val isHandledSession = when (customError) {
                    is GenericError -> {
                        customError.errorResponse?.let { errorResponse ->
                            HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(errorResponse, "checkout")
                        }?.let { (titleRes, descriptionRes) ->
                            if (isInternalLoading) {
                                _showErrorBannerEvent.send(
                                    Pair(
                                        first = applicationContext.localize(titleRes),
                                        second = applicationContext.localize(descriptionRes)
                                    )
                                )
                            } else {
                                // The keys are set on EmptyStatus.SystemError itself before it is
                                // published.
                                _emptyViewStatus.value = EmptyStatus.SystemError.apply {
                                    title = titleRes
                                    content = descriptionRes
                                }
                            }
                            false
                        } ?: run {
                            if (isInternalLoading) {
                                _showErrorBannerEvent.send(
                                    Pair(
                                        first = applicationContext.localize("general_error.title.backend.text"),
                                        second = applicationContext.localize("general_error.paragraph.backend.text")
                                    )
                                )
                            } else {
                                _emptyViewStatus.value = EmptyStatus.SystemError.withDefaultTexts()
                            }
                            false
                        }
                    }
                    is SessionExpiredError -> {
                        commerceResourceManager.profileSessionUseCase.let { profileSession ->
                            if (profileSession.getSessionToken() != null) profileSession.signOut()
                        }
                        true
                    }
                    else -> {
                        if (isInternalLoading) {
                            _showErrorBannerEvent.send(
                                Pair(
                                    first = applicationContext.localize("general_error.title.backend.text"),
                                    second = applicationContext.localize("general_error.paragraph.backend.text")
                                )
                            )
                        } else {
                            _emptyViewStatus.value = EmptyStatus.SystemError.withDefaultTexts()
                        }
                        false
                    }
                }

                // Unlike proceedTransaction, this publishes the session error without checking
                // maintenance.
                if (customError is SessionExpiredError) {
                    _errorForLoginOnly.value = customError
                }

                // Restore the basket and redisplay it without querying prices again
                if (!isHandledSession && isInternalLoading) {
                    // After an internal-loading failure, the basket store is rolled back and the
                    // page redrawn from it with isQueryPriceNeeded false. The recursive call asks
                    // for prices again only if reference ids changed.
                    commerceResourceManager.productBasketUseCase.rollBackBasket(listingsId)
                    refreshItemsAndPrices(listingsId, _productList.value, true, false, null)
                }
            }
        } else {
            // No price request: the lists are rebuilt from the held result, and no server resync
            // is allowed.
            val valueToShow = productViewModel?.storedVoucher?.value?.isNotEmpty() == true
            refreshAvailableItems(listingsId, _calculateResult.value, valueToShow, submittedItems, false)
        }

        // Tracked after either path, whenever the page ended on the system error view.
        if (_emptyViewStatus.value == EmptyStatus.SystemError) {
            AnalyticsPageHelper.trackSystemErrorPageEvent(analyticsTracker)
        }
    }

    /**
     * Both labels always change together, so the view and clear voucher actions appear and
     * disappear as a pair.
     */
    private fun setViewAndClearVoucherLabel(isShow: Boolean) = if (isShow) {
        _cleanVoucherLabelText.value = applicationContext.localize("voucher.label.clear_vouchers.text")
        _viewVoucherLabelText.value = applicationContext.localize("voucher.label.view_vouchers.text")
    } else {
        _cleanVoucherLabelText.value = null
        _viewVoucherLabelText.value = null
    }

    /**
     * Each access creates a new flow over the same channel, so several collectors would share the
     * events rather than each get every one.
     */
    val clearAllVoucherEvent: Flow<Unit>
        get() = _clearAllVoucherEvent.receiveAsFlow()

    val backEvent: Flow<Unit>
        get() = _backEvent.receiveAsFlow()

    /**
     * Refreshes the product data and re-syncs the basket after a price result that reported
     * updated or unavailable items. The order matters: productViewModel's pricing must be updated
     * before checkOutProductList reads it. The rebuilt product list is then what the basket is
     * synced against.
     */
    private suspend fun syncDataWithPriceCalculateData(
        listingsId: String,
        basketItems: List<BasketItem>,
        unavailableItems: List<BasketItem>,
        pricesCalculateData: PricesCalculateData,
    ) {
        // The product list is refetched and saved for the checkout entry point before availability
        // and pricing are read.
        commerceResourceManager.fetchAndSaveProductList(true, EntryPoint.CHECKOUT)

        var checkOutUseCase = commerceResourceManager.checkOutUseCase
        checkOutUseCase.getAvailability(listingsId)?.let { availabilityItems ->
            productViewModel?.updateAvailability(availabilityItems)
        }

        checkOutUseCase = commerceResourceManager.checkOutUseCase
        checkOutUseCase.getPricing()?.let { productPricing ->
            productViewModel?.updatePricing(productPricing)
        }

        checkOutUseCase = commerceResourceManager.checkOutUseCase
        // Uses the pricing just stored in productViewModel, or an empty list when there is none.
        val updatedProductItems = checkOutUseCase.checkOutProductList(
            listingsId = listingsId,
            pricing = productViewModel?.pricing?.value ?: emptyList()
        )
        _productList.value = updatedProductItems
        // The synced basket replaces the current one, so refreshAvailableItems re-reads it
        // afterwards.
        _basketItemsForListings.value = commerceResourceManager.checkOutUseCase
            .syncBasketItemsWithPriceCalculateData(
                productList = updatedProductItems,
                basketItems = basketItems,
                unavailableItems = unavailableItems,
                pricesCalculateData = pricesCalculateData
            )
    }

    /**
     * Sends the checkout page view with the summed item quantity, used both as units and as item
     * count. For example, quantities 2 and 3 give "5". Product codes are joined with commas, and
     * the price summary comes from the last result.
     */
    private fun trackPageEvent() {
        val totalProductQuantity =
            _basketItemsForListings.value.sumOf { it.quantity }.toString()

        AnalyticsPageHelper.trackCheckoutPageEvent(
            analyticsTracker = analyticsTracker,
            listingId = _listingsId.value ?: "",
            uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
            // Product
            productCode = _basketItemsForListings.value.mapNotNull { it.product?.productCode }
                .joinToString(","),
            unitsGetting = totalProductQuantity,
            eVar15 = null,
            eVar17 = null,
            // Order
            priceSummary = _calculateResult.value?.priceSummary,
            decimalPlace = decimalPlace,
            itemCount = totalProductQuantity
        )
    }

    /**
     * Shows the payment-not-complete notice in the same error bar that checkout errors use; it
     * runs only for the CANCELLED status.
     */
    private fun userCancelledPayment() {
        viewModelScope.launch {
            val icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert)
            val textColor = R.color.transparent
            val message = applicationContext.localize("page_alert.text.paymentnotcomplete.text")
            val qaTag = AutomationID.GENERAL_CON_CHECKOUT_ALERT.value
            _errorNoticeBar.value = NoticeBarDisplayModel(
                icon = icon,
                title = message,
                containerContentDescriptionValue = qaTag,
                backgroundColorRes = textColor
            )
        }
    }

    /**
     * Fails with the required-field message both for an empty email and for one that the standard
     * email pattern rejects. Regex.matches needs the whole text to match. A valid email clears the
     * error.
     */
    internal fun validateEmail(): Boolean {
        val email = _checkoutPrerequisite.value.email
        if (email.isNullOrBlank()) {
            _contactInfoEmail.value = _contactInfoEmail.value?.copy(
                error = applicationContext.localize("contact_info.label.nullvalue.text")
            )
            return false
        }
        val regex: Regex = Regex(commonResourceManager.getStandardRegex(StandardRegexKey.Email))
        if (!regex.matches(email)) {
            _contactInfoEmail.value = _contactInfoEmail.value?.copy(
                error = applicationContext.localize("contact_info.label.nullvalue.text")
            )
            return false
        }
        _contactInfoEmail.value = _contactInfoEmail.value?.copy(error = null)
        return true
    }

    /**
     * Fails only on null or blank input; any other text passes and clears the error.
     */
    internal fun validateFirstName(): Boolean {
        val firstName = _checkoutPrerequisite.value.firstName
        if (firstName.isNullOrBlank()) {
            _contactInfoFirstName.value = _contactInfoFirstName.value?.copy(
                error = applicationContext.localize("contact_info.label.nullvalue.text")
            )
            return false
        }
        _contactInfoFirstName.value = _contactInfoFirstName.value?.copy(
            error = null
        )
        return true
    }

    internal fun validateLastName(): Boolean {
        val lastName = _checkoutPrerequisite.value.lastName
        if (lastName.isNullOrBlank()) {
            _contactInfoLastName.value = _contactInfoLastName.value?.copy(
                error = applicationContext.localize("contact_info.label.nullvalue.text")
            )
            return false
        }
        _contactInfoLastName.value = _contactInfoLastName.value?.copy(
            error = null
        )
        return true
    }

    /**
     * Returns true when no payment method is needed, or none is missing yet. With no price result
     * or summary it returns false. For a positive price, a missing method counts only after
     * checkout was clicked: price 120 with no method gives false and shows the error after the
     * click, but true before it. A price of 0 or less always passes and clears the error.
     */
    internal fun validatePaymentMethod(): Boolean {
        val paymentMethod = _selectedPaymentMethod.value
        val calculateResult = _calculateResult.value
        calculateResult?.priceSummary?.let { priceSummary ->
            // If the price is 0, the payment method is not required
            if (priceSummary.price > 0) {
                if (paymentMethod == null && _isCheckoutClicked.value) {
                    // there is an active payment method required and is null
                    val icon = applicationContext.getDrawableOrNull(R.drawable.icon_alert)
                    val label = applicationContext.localize("payment.title.label.nullvalue.text")
                    val textColor = R.color.hyperion_color_orange_700
                    val fontSize = R.dimen.font_size_12

                    _paymentMethodError.value = ImageStyleTextLayoutDisplayModel(
                        image = icon,
                        text = label,
                        fontSizeRes = fontSize,
                        fontColorRes = textColor,
                    )
                    return false
                } else {
                    _paymentMethodError.value = null
                    return true
                }
            } else if (priceSummary.price <= 0) {
                // there'd no valid payment method needed
                _paymentMethodError.value = null
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Clears the session error after the UI has handled it, so it does not show again.
     */
    fun consumeError() {
        viewModelScope.launch {
            _errorForLoginOnly.value = null
        }
    }

    val routeToVoucherEvent: Flow<String>
        get() = _routeToVoucherEvent.receiveAsFlow()
    val routeToVoucherInfoEvent: Flow<VoucherInfoPrerequisite>
        get() = _routeToVoucherInfoEvent.receiveAsFlow()
    val routeToTextInstructionPageEvent: Flow<Pair<String, String>>
        get() = _routeToTextInstructionPageEvent.receiveAsFlow()
    val routeToTextIconListPageEvent: Flow<Pair<String, List<Triple<String, String, String>>>>
        get() = _routeToTextIconListPageEvent.receiveAsFlow()
    val routeToProductDetail: Flow<Triple<String, String, List<Int>>>
        get() = _routeToProductDetail.receiveAsFlow()

    val routeToOrderHistoryDetailEvent: Flow<String>
        get() = _routeToOrderHistoryDetailEvent.receiveAsFlow()
    val routeToExternalBrowserEvent: Flow<String>
        get() = _routeToExternalBrowserEvent.receiveAsFlow()
    val routeToMACard: Flow<Boolean>
        get() = _routeToMACard.receiveAsFlow()

    /**
     * Read at call time from the maintenance state, not cached.
     */
    val isMaintenance: Boolean
        get() = maintenanceUseCase.isCommerceMaintenance.value

    val showPopUpDialogEvent: Flow<GenericPopUpDialogDisplayModel>
        get() = _showPopUpDialogEvent.receiveAsFlow()

    fun onChangeCardClick() {
        viewModelScope.launch {
            _routeToMACard.trySend(true)
        }
    }

    /**
     * With vouchers applied, leaving needs the confirmation pop-up, whose answer runs the
     * LeaveCheckoutPage branch of onPopUpResult. Without vouchers, the same back, order-id and
     * unavailable-item cleanup runs at once, but prices and vouchers are left as they are.
     */
    fun onClickBackButton() {
        viewModelScope.launch {
            if (productViewModel?.storedVoucher?.value.orEmpty().isNotEmpty()) {
                val labelForBackPressed = mapOf(
                    "{condition}" to "leaveBasket"
                )
                _showPopUpDialogEvent.send(
                    GenericPopUpDialogDisplayModel(
                        type = CheckoutPopUpType.LeaveCheckoutPage,
                        title = applicationContext.localize("popup.label.voucher_leave_basket.text"),
                        titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(labelForBackPressed),
                        contentList = listOf(applicationContext.localize("popup.text.voucher_leave_basket.text")),
                        contentListContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_DESCR.applyValue(labelForBackPressed),
                        leftButtonText = applicationContext.localize("popup.btn.cancel.text"),
                        leftButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(labelForBackPressed),
                        confirmButtonText = applicationContext.localize("popup.btn.continue.text"),
                        confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(labelForBackPressed)
                    )
                )
            } else {
                _backEvent.send(Unit)
                _orderId.value = null
                _listingsId.value?.let {
                    commerceResourceManager.productBasketUseCase.removeUnavailableItems(it)
                }
            }

        }

    }

    val showErrorBannerEvent: Flow<Pair<String, String>>
        get() = _showErrorBannerEvent.receiveAsFlow()

    /**
     * Only raises the flag for the collector set up in init and tracks the click. The order itself
     * is not submitted here.
     */
    fun onClickCheckout() {
        viewModelScope.launch {
            _hideKeyboard.trySend(Unit)
            _isCheckoutClicked.value = true

            // basket item (cart count)
            val basketItemsForListings = _basketItemsForListings.value
            // Quantities are summed over grouped basket items: for example, rows of quantity 1 and
            // 4 report "5" as both units and item count.
            var itemSum = 0
            basketItemsForListings.forEach {
                itemSum += it.quantity
            }
            val itemCount = itemSum.toString()
            AnalyticsActionHelper.trackActionOnClickCheckoutButton(
                analyticsTracker,
                _listingsId.value.orEmpty(),
                commerceResourceManager.uiConfigUseCase.getUiConfig(),
                basketItemsForListings.mapNotNull { it.product?.productCode }.joinToString(","),
                itemCount,
                null,
                null,
                _calculateResult.value?.priceSummary,
                decimalPlace,
                itemCount,
                applicationContext.localize(_selectedPaymentMethod.value?.name.orEmpty())
            )
        }
    }

    /**
     * Sends the clear request; the confirmation pop-up is built separately in
     * onReceiveClearAllVoucherEvent.
     */
    fun onClickCleanVoucher() {
        viewModelScope.launch {
            _clearAllVoucherEvent.send(Unit)
        }
    }

    /**
     * Its confirmation runs the CleanBasketItem branch of onPopUpResult.
     */
    fun onClickClearAll() {
        viewModelScope.launch {
            // The pop-up has no content list: only the title and the two buttons.
            val dataModel = GenericPopUpDialogDisplayModel(
                type = CheckoutPopUpType.CleanBasketItem,
                title = applicationContext.localize("popup.title.clear_basket.text"),
                contentList = null,
                titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                ),
                leftButtonText = applicationContext.localize("popup.btn.cancel.text"),
                leftButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                ),
                confirmButtonText = applicationContext.localize("popup.btn.continue.text"),
                confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                )
            )

            _showPopUpDialogEvent.send(dataModel)
        }
    }

    /**
     * The pop-up carries the item type and index, so onPopUpResult deletes the row from the
     * matching list. If the list changed in between, that index is resolved against the current
     * list.
     */
    fun onClickItemRubbishBin(itemType: CheckoutItemType, index: Int) {
        viewModelScope.launch {
            val dataModel = GenericPopUpDialogDisplayModel(
                type = CheckoutPopUpType.RubbishBinItem(
                    itemType = itemType,
                    index = index
                ),
                title = applicationContext.localize("popup.title.remove_item.text"),
                contentList = null,
                titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                    mapOf("{condition}" to "removeItem")
                ),
                leftButtonText = applicationContext.localize("popup.btn.cancel.text"),
                leftButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(
                    mapOf("{condition}" to "removeItem")
                ),
                confirmButtonText = applicationContext.localize("popup.btn.continue.text"),
                confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                    mapOf("{condition}" to "removeItem")
                )
            )

            _showPopUpDialogEvent.send(dataModel)
        }
    }

    /**
     * Unavailable rows cannot be edited, and an index missing from its list does nothing.
     */
    fun onClickItemUpdate(itemType: CheckoutItemType, index: Int) {
        viewModelScope.launch {
            _hideKeyboard.trySend(Unit)
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    onClickItemUpdateForItemModel(
                        itemModel = itemModel
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickItemUpdateForItemModel(
                        itemModel = itemModel
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Unavailable rows and missing indexes are ignored; quantity is the row's new count, passed on
     * to onClickMinusForItemModel.
     */
    fun onClickMinus(itemType: CheckoutItemType, index: Int, quantity: Int) {
        viewModelScope.launch {
            _hideKeyboard.trySend(Unit)
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    onClickMinusForItemModel(
                        itemModel = itemModel,
                        quantity = quantity
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickMinusForItemModel(
                        itemModel = itemModel,
                        quantity = quantity
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * quantity is not used; each call adds exactly one copy of the row's last entry.
     */
    fun onClickPlus(itemType: CheckoutItemType, index: Int, quantity: Int) {
        viewModelScope.launch {
            _hideKeyboard.trySend(Unit)
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    onClickPlusForItemModel(
                        itemModel = itemModel
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickPlusForItemModel(
                        itemModel = itemModel
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * MA discounts and vouchers cannot be combined. If any listing's price result has an
     * MA-related discount, the user must pick one in a pop-up; otherwise the voucher page opens at
     * once.
     */
    fun onClickUseVoucher(listingId: String) {
        // Should remove MA discount and voucher can only be applied mutually exclusive with MA discount
        viewModelScope.launch {
            val priceResponses = productViewModel?.priceCalculateResponses?.value
            // Checks the cached responses of every listing in productViewModel, not only the
            // current one.
            val isAppliedMADiscount = priceResponses?.values?.any {
                it?.priceSummary?.discounts?.any { price -> price.maRelated == true } ?: false
            } ?: false

            if (isAppliedMADiscount) {
                val commonMap = mapOf("{condition}" to "removeMADiscount")
                val displayModel = GenericPopUpDialogDisplayModel(
                    type = CheckoutPopUpType.RemoveMADiscount(listingId),
                    title = applicationContext.localize("popup.label.voucher_ma_discount.text"),
                    contentList = null,
                    titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                        commonMap
                    ),
                    confirmButtonText = applicationContext.localize("popup.btn.use_voucher.text"),
                    confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                        commonMap
                    ),
                    leftButtonText = applicationContext.localize("popup.btn.use_ma.text"),
                    leftButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM_2.applyValue(
                        commonMap
                    ),
                )

                _showPopUpDialogEvent.send(displayModel)
            } else {
                AnalyticsActionHelper.trackActionOnClickUseVoucher(
                    analyticsTracker,
                    listingId = _listingsId.value,
                    uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                )

                _routeToVoucherEvent.send(listingId)
            }
        }
    }

    /**
     * Opens the applied-voucher view with the stored vouchers; nothing happens while no listing is
     * set.
     */
    fun onClickViewVoucher() {
        viewModelScope.launch {

            val listingId = _listingsId.value ?: return@launch

            val voucherInfoPrerequisite =
                VoucherInfoPrerequisite(
                    entryPoint = VoucherInfoEntryPoint.ViewAppliedVoucher,
                    listingId = listingId,
                    voucherList = productViewModel?.storedVoucher?.value,
                )

            _routeToVoucherInfoEvent.send(voucherInfoPrerequisite)
        }
    }

    /**
     * Each keystroke stores the text and revalidates at once, so the error appears or clears as
     * the user types.
     */
    fun onEmailChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            _checkoutPrerequisite.value = _checkoutPrerequisite.value.copy(email = charSequence)
            validateEmail()
        }
    }

    fun onFirstNameChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            _checkoutPrerequisite.value =
                _checkoutPrerequisite.value.copy(firstName = charSequence)
            validateFirstName()
        }
    }

    /**
     * Stores the vouchers picked elsewhere and drops productViewModel's cached prices for this
     * listing. The drop happens only while a listing is set.
     */
    fun onGetVoucher(voucherList: List<VoucherEntity>?, entryPointName: String) {
        viewModelScope.launch {
            // Check stored voucher is same as the latest vouchers
            val storedVouchers = productViewModel?.storedVoucher?.value?.sortedBy { it.code }
            // Both lists are sorted by code, and then their hash codes are compared. The same
            // vouchers in another order count as unchanged and are ignored. A null new list hashes
            // differently from a stored empty list, so that case updates. While nothing is stored,
            // the update always runs.
            if (storedVouchers != null &&
                storedVouchers.hashCode() == voucherList?.sortedBy { it.code }.hashCode()
            ) {
                return@launch
            }

            // entryPointName is handed on to productViewModel with the list.
            productViewModel?.updateStoredVoucher(voucherList, entryPointName)

            val listingId = _listingsId.value ?: return@launch
            productViewModel?.updatePriceCalculateResponses(
                listingId,
                null
            )
        }
    }

    fun onLastNameChange(charSequence: CharSequence?) {
        viewModelScope.launch {
            _checkoutPrerequisite.value = _checkoutPrerequisite.value.copy(lastName = charSequence)
            validateLastName()
        }
    }

    public fun onPaymentMethodClick(index: Int) {
        viewModelScope.launch {
            _hideKeyboard.trySend(Unit)

            // An index outside the data source gives null and is ignored like a repeat pick.
            val paymentMethod = _paymentsDataSource.value?.getOrNull(index)

            // Only update the UI for the selected payment method if it changed
            if (paymentMethod == null || paymentMethod == _selectedPaymentMethod.value) {
                return@launch
            }
            AnalyticsActionHelper.trackActionOnClickPaymentMethod(
                analyticsTracker = analyticsTracker,
                paymentMethodName = applicationContext.localize(paymentMethod.name),
                listingId = _listingsId.value,
                uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
            )

            _selectedPaymentMethod.value = paymentMethod
            // The button text is the localized checkout-with prefix, a space, and the method's
            // localized name.
            _checkoutButtonText.value = "${applicationContext.localize("payment.btn.checkout_with.text")} ${applicationContext.localize(paymentMethod.name)}"

            // Only the display list's selection changes; the mapper gets the index, and an empty
            // list is used while none is built.
            _paymentMethodDisplayModelList.value =
                CheckoutMapper.paymentResetSelected(
                    payments = _paymentMethodDisplayModelList.value ?: mutableListOf(),
                    index = index,
                )

            validatePaymentMethod()
        }
    }

    /**
     * Whatever the status, vouchers and cached prices are cleared first. CANCELLED shows the
     * not-complete notice. SUCCESS, REFUNDED and PRODUCT_UNAVAILABLE empty the basket and open the
     * order details. Any other status only opens the order details.
     */
    public fun onPaymentResult(message: WebPaymentMessage) {
        viewModelScope.launch {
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
                    _listingsId.value?.let {
                        commerceResourceManager.productBasketUseCase.removeAll(it)
                    }

                    _orderId.value?.let {
                        _routeToOrderHistoryDetailEvent.send(it)
                    }
                }

                else -> {
                    _orderId.value?.let {
                        _routeToOrderHistoryDetailEvent.send(it)
                    }
                }
            }
        }
    }

    /**
     * Its confirmation runs the CleanVoucherItem branch of onPopUpResult, which calls
     * clearAllVoucher.
     */
    public fun onReceiveClearAllVoucherEvent() {
        viewModelScope.launch {
            val dynamicStrings = mapOf("{condition}" to "cleanAllVouchers")

            val genericPopUpDialogDisplayModel =
                GenericPopUpDialogDisplayModel(
                    type = CheckoutPopUpType.CleanVoucherItem,
                    title = applicationContext.localize("popup.label.clear_all_vouchers.text"),
                    contentList = null,
                    titleContentDescription = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(dynamicStrings),
                    leftButtonText = applicationContext.localize("popup.btn.cancel.text"),
                    leftButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(dynamicStrings),
                    confirmButtonText = applicationContext.localize("popup.btn.continue.text"),
                    confirmButtonContentDescription = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(dynamicStrings),
                )

            _showPopUpDialogEvent.send(genericPopUpDialogDisplayModel)
        }
    }

    /**
     * Loads the page for a listing, and should run before the other actions, since it sets
     * _listingsId. The product list is rebuilt from productViewModel's pricing, the profile is
     * read, and the given price cache is stored. The items and prices are then refreshed, and the
     * page event is tracked only for the first load.
     */
    public fun refresh(
        isFromInitFlow: Boolean,
        listingsId: String,
        pricesCalculateCache: PricesCalculateData?,
        submittedItems: List<BasketItem>?,
    ) {
        viewModelScope.launch {
            _listingsId.value = listingsId
            // Cleared first, so that an error state chosen below is always emitted anew.
            _emptyViewStatus.value = null

            val productList =
                commerceResourceManager.checkOutUseCase.checkOutProductList(
                    listingsId = listingsId,
                    pricing = productViewModel?.pricing?.value.orEmpty(),
                )
            _productList.value = productList
            _profile.value = HKDLProfileUtils.getHKDLUserProfileObj(applicationContext)
            // refreshItemsAndPrices runs with its default isQueryPriceNeeded of true, so it clears
            // this value again and requests new prices. Until then, the collector in init sees the
            // cached result.
            _calculateResult.value = pricesCalculateCache

            refreshItemsAndPrices(
                listingsId = listingsId,
                productList = productList,
                submittedItems = submittedItems,
            )

            // Tracked after the refresh, so the counts and price summary describe the freshly
            // loaded basket.
            if (isFromInitFlow) {
                trackPageEvent()
            }
        }
    }

    /**
     * Removes the listing's unavailable items from the basket store only; the item lists on screen
     * are not redrawn here.
     */
    public fun updateUnavailable(listingsId: String) {
        viewModelScope.launch {
            commerceResourceManager.productBasketUseCase.removeUnavailableItems(listingsId)
        }
    }
}
