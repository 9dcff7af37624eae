/*
 * Runs a two-page membership offer screen where the user picks one card discount or a set of
 * entitlement offers and confirms the choice back to checkout. Creating the ViewModel starts one
 * coroutine that publishes localized tab labels and a title, loads the membership display model on
 * the IO dispatcher, and then watches for commerce maintenance. Screen state goes out through
 * StateFlows, while one-shot navigation, scroll, dialog and result requests go through unlimited
 * channels read as flows. Each click handler builds a new display model with copy and publishes
 * it, so every selection change reaches collectors as a new value. onScrolledPage has to report
 * the visible page, because onClickConfirm reads it to decide which selection to confirm.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.response.CardResponse
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.A2SAccessTokenNotFoundError
import com.evtetec.hkdlcore.data.datasource.entity.ForbiddenError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.data.datasource.entity.UnauthorizedError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.models.ui.EmptyStatus
import com.evtetec.hkdlcore.views.loading.LoadingState
import app.tracking.CrashHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

/**
 * The checkout card and entitlement list preselect offers when the membership model loads. The
 * entitlement list also becomes the baseline that onClickConfirm compares against.
 */
class MembershipViewModel(
    val listingId: String,
    val isAppliedEntitlement: Boolean,
    val checkoutEntitlementList: List<VoucherEntity>,
    val checkoutSelectedCard: CardResponse?,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    val analyticsTracker: AnalyticsTracker,
    private val crashHelper: CrashHelper,
) : ViewModel() {

    /**
     * Starts as Completed. Each load sets full-screen loading and then returns to Completed,
     * whether the load succeeds or fails.
     */
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    val loadingState: StateFlow<LoadingState>
        get() = _loadingState

    /**
     * Null means no error view. handleSystemError sets it for errors other than authentication
     * errors, and only a successful onClickErrorRetry sets it back to null.
     */
    private val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewState: StateFlow<EmptyStatus?>
        get() = _emptyViewState

    private val _tabLabelList = MutableStateFlow<List<TabLabelDisplayModel>>(emptyList())
    val tabLabelList: StateFlow<List<TabLabelDisplayModel>>
        get() = _tabLabelList

    /**
     * The maintenance route sends whatever this holds when the maintenance signal arrives.
     */
    private val _toolbarTitle = MutableStateFlow("")
    val toolbarTitle: StateFlow<String>
        get() = _toolbarTitle

    private val _membershipDisplayModel = MutableStateFlow<MembershipDisplayModel?>(null)
    val membershipDisplayModel: StateFlow<MembershipDisplayModel?>
        get() = _membershipDisplayModel

    /**
     * An UNLIMITED channel never suspends on send and buffers events until a collector reads them.
     * With receiveAsFlow, each event goes to only one collector.
     */
    private val _routeToLoginEvent = Channel<Unit>(Channel.UNLIMITED)
    val routeToLoginEvent: Flow<Unit> = _routeToLoginEvent.receiveAsFlow()

    /**
     * Set only after a load succeeds. onClickConfirm counts removed entitlements against it.
     */
    private val _previousEntitlementList = MutableStateFlow<List<VoucherEntity>>(emptyList())
    val previousEntitlementList: StateFlow<List<VoucherEntity>>
        get() = _previousEntitlementList

    private val _routeToApplyVoucherEvent = Channel<Unit>(Channel.UNLIMITED)
    /**
     * This getter builds a new receiveAsFlow wrapper on each read. All wrappers draw from the same
     * channel, so two collectors would split the events between them.
     */
    val routeToApplyVoucherEvent: Flow<Unit>
        get() = _routeToApplyVoucherEvent.receiveAsFlow()

    private val _confirmCardEvent = Channel<CardResponse?>(Channel.UNLIMITED)
    val confirmCardEvent: Flow<CardResponse?>
        get() = _confirmCardEvent.receiveAsFlow()

    private val _scrollPageEvent = Channel<Int>(Channel.UNLIMITED)
    val scrollPageEvent: Flow<Int>
        get() = _scrollPageEvent.receiveAsFlow()

    /**
     * Holds the card found for the first selected entitlement, or null, and the selected vouchers.
     * The voucher list is null when the model had no entitlement items.
     */
    private val _confirmEntitlementEvent = Channel<Pair<CardResponse?, List<VoucherEntity>?>>(Channel.UNLIMITED)
    val confirmEntitlementEvent: Flow<Pair<CardResponse?, List<VoucherEntity>?>>
        get() = _confirmEntitlementEvent.receiveAsFlow()

    private val _sendRemovedEntitlementCountEvent = Channel<Int>(Channel.UNLIMITED)
    val sendRemovedEntitlementCountEvent: Flow<Int>
        get() = _sendRemovedEntitlementCountEvent.receiveAsFlow()

    private val _showPopUpDialogEvent = Channel<GenericPopUpDialogDisplayModel>(Channel.UNLIMITED)
    val showPopUpDialogEvent: Flow<GenericPopUpDialogDisplayModel>
        get() = _showPopUpDialogEvent.receiveAsFlow()

    /**
     * Carries the toolbar title for the maintenance route.
     */
    private val _routeToMaintenanceEvent = Channel<String>(Channel.UNLIMITED)

    val routeToMaintenanceEvent: Flow<String> = _routeToMaintenanceEvent.receiveAsFlow()

    /**
     * Only onClickToggleAllEntitlement changes this flag; single-offer clicks leave it as it is.
     * The next toggle-all therefore flips from the flag's last value, not from the offers
     * currently selected.
     */
    private val _isToggleOnAllEntitlement = MutableStateFlow(false)
    /**
     * Starts at 0, which is PAGE_TYPE_MEMBERSHIP_CARD. Only onScrolledPage changes it.
     */
    private val currentPageIndex = MutableStateFlow(0)

    init {
        // The steps run in order in one coroutine: labels, title, optional scroll request, data
        // load, and finally the maintenance watcher.
        viewModelScope.launch {
            // The list order sets the page indexes: the discount tab is index 0 and the
            // entitlement tab is index 1, matching the companion constants.
            _tabLabelList.value = listOf(
                TabLabelDisplayModel(
                    label = commerceResourceManager.translationUseCase.localize(
                        "membership_offer.label.discount.text"
                    ),
                    labelAutomationId = AutomationID.MEMBERSHIP_OFFER_BTN_PAGER_DISCOUNT.value
                ),
                TabLabelDisplayModel(
                    label = commerceResourceManager.translationUseCase.localize(
                        "membership_offer.label.entitlement.text"
                    ),
                    labelAutomationId = AutomationID.MEMBERSHIP_OFFER_BTN_PAGER_ENTITLEMENT.value
                )
            )

            _toolbarTitle.value = commerceResourceManager.translationUseCase.localize("discount.title.nav_bar.text")

            // The scroll request is buffered until the UI collects it, and it is sent before
            // loading starts. currentPageIndex does not change here; it changes only when the UI
            // calls onScrolledPage.
            if (isAppliedEntitlement) _scrollPageEvent.send(PAGE_TYPE_ENTITLEMENT)

            // Membership data
            try {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
                _membershipDisplayModel.value = getMembershipList(checkoutSelectedCard, checkoutEntitlementList)
                // This is the baseline for the removed-entitlement count in onClickConfirm; each
                // load that succeeds (this one, a retry or the one after login) sets it.
                _previousEntitlementList.value = checkoutEntitlementList
                _loadingState.value = LoadingState.Completed
            } catch (exception: Throwable) {
                // A new Exception is built from the message alone, so the original exception's
                // stack trace and type are not attached to the record.
                crashHelper.recordHandledException(Exception("init Error retry =${exception.localizedMessage}"))
                handleSystemError(exception)
                // Loading ends after handleSystemError, so the error view or login route is
                // already requested when the spinner goes away.
                _loadingState.value = LoadingState.Completed
            }

            // Maintenance
            launch {
                // This child coroutine starts only after the load attempt finishes, because it
                // comes after the try/catch in the same coroutine. It is cancelled with
                // viewModelScope.
                maintenanceUseCase.isCommerceMaintenance
                    .filter { isMaintenance -> isMaintenance }
                    .collectLatest {
                        // A maintenance route is sent each time a true value arrives. False values
                        // are dropped by the filter above.
                        _routeToMaintenanceEvent.send(_toolbarTitle.value)
                    }
            }
        }
    }

    private suspend fun getMembershipList(checkoutSelectedCard: CardResponse?, checkoutEntitlementList: List<VoucherEntity>): MembershipDisplayModel {
        // The use case runs on the IO pool and the call then resumes on the caller's dispatcher,
        // so the state writes that follow are made back in viewModelScope. Any exception thrown by
        // the use case reaches the caller's try/catch.
        return withContext(Dispatchers.IO) {
            commerceResourceManager.membershipUseCase.getMembershipDisplayModel(
                listingId = listingId,
                checkoutSelectedCard = checkoutSelectedCard,
                checkoutEntitlementList = checkoutEntitlementList
            )
        }
    }

    /**
     * The four authentication error types sign the user out and request the login screen, and
     * onLoginSuccess reloads afterwards. Any other error shows the system-error empty view, which
     * onClickErrorRetry handles.
     */
    private suspend fun handleSystemError(exception: Throwable) {
        when (exception) {
            is SessionExpiredError,
            is UnauthorizedError,
            is ForbiddenError,
            is A2SAccessTokenNotFoundError -> {
                commerceResourceManager.profileSessionUseCase.signOut()
                _routeToLoginEvent.send(Unit)
            }

            else -> _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
        }
    }

    /**
     * Only asks the UI to show the confirmation popup. The user's answer comes back through
     * onPopUpResult with the ChangeToVoucher type.
     */
    fun onClickApplyVoucher() {
        viewModelScope.launch {
            _showPopUpDialogEvent.send(
                GenericPopUpDialogDisplayModel(
                    MembershipPopUpType.ChangeToVoucher,
                    title = commerceResourceManager.translationUseCase.localize("popup.title.change_to_voucher.text"),
                    descriptionList = listOf(commerceResourceManager.translationUseCase.localize("popup.description.change_to_voucher.text")),
                    cancelButtonText = commerceResourceManager.translationUseCase.localize("popup.btn.cancel.text"),
                    confirmButtonText = commerceResourceManager.translationUseCase.localize("popup.btn.confirm.text")
                )
            )
        }
    }

    fun onClickConfirm() {
        viewModelScope.launch {
            // Any page index other than the two constants does nothing.
            when (currentPageIndex.value) {
                PAGE_TYPE_MEMBERSHIP_CARD -> {
                    // If no model has loaded yet, for example after a failed load, no event is
                    // sent.
                    val discountSectionDisplayModel = _membershipDisplayModel.value
                        ?.discountSectionDisplayModel ?: return@launch
                    // Takes the first item that has any selected offer. onClickDiscount selects
                    // only one item at a time, so there is at most one. If nothing is selected, a
                    // null card is still sent, which tells the caller that no card was chosen.
                    val selectedDiscount = discountSectionDisplayModel
                        .itemList
                        ?.find { it.offerDisplayList.any { isSelected -> isSelected.isSelected } }

                    // The item id is passed to the use case as the card number.
                    val card = selectedDiscount?.let { item ->
                        commerceResourceManager.membershipUseCase.getCardByCardNumber(item.id)
                    }
                    _confirmCardEvent.send(card)
                }

                PAGE_TYPE_ENTITLEMENT -> {
                    val entitlementDisplayModel = _membershipDisplayModel.value
                        ?.entitlementDisplayModel ?: return@launch
                    // Keeps the items that have at least one selected offer and removes the
                    // unselected offers from each. For example, item A with a1 selected and a2
                    // not, plus item B with nothing selected, becomes [A with only a1].
                    val selectedEntitlementList = entitlementDisplayModel
                        .itemList
                        ?.filter { membershipItemDisplayModel ->
                            membershipItemDisplayModel.offerDisplayList.any { isSelected -> isSelected.isSelected }
                        }?.map { membershipItemDisplayModel ->
                            membershipItemDisplayModel.copy(
                                offerDisplayList = membershipItemDisplayModel.offerDisplayList.filter { isSelected -> isSelected.isSelected }
                            )
                        }

                    val voucherEntityList = selectedEntitlementList?.let { commerceResourceManager.membershipUseCase.getVoucherEntityBySelectedItem(it) }

                    // Only the first selected item's id is used, as a voucher code, to look up the
                    // card.
                    val card = selectedEntitlementList?.firstOrNull()?.id?.let { itemId ->
                        commerceResourceManager.membershipUseCase.getCardByVoucherCode(itemId)
                    }

                    // A null voucher list is counted as empty, so clearing every entitlement
                    // counts each baseline entry the use case treats as removed.
                    val removedCount = commerceResourceManager.membershipUseCase.getRemovedDiscountEntityCount(
                        oldDiscountEntityList = _previousEntitlementList.value,
                        newDiscountEntityList = voucherEntityList ?: emptyList()
                    )

                    // The count is sent before the confirm pair, but the two go through separate
                    // channels.
                    _sendRemovedEntitlementCountEvent.send(removedCount)
                    _confirmEntitlementEvent.send(Pair(card, voucherEntityList))
                }
            }
        }
    }

    /**
     * Single selection: every offer of the item whose id matches is selected, and every offer of
     * every other item is cleared. Given items X and Y, clicking Y leaves all of X's offers false
     * and all of Y's true. Clicking the same id again keeps it selected, and an id that matches no
     * item clears every item.
     */
    fun onClickDiscount(id: String) {
        viewModelScope.launch{
            val oldMembershipDisplayModel = _membershipDisplayModel.value ?: return@launch
            val discountSection = oldMembershipDisplayModel.discountSectionDisplayModel
            val itemDisplayList = discountSection.itemList ?: return@launch
            val updatedItemList = itemDisplayList.map { item ->
                val isSelected = item.id == id
                item.copy(offerDisplayList = item.offerDisplayList.map { it.copy(isSelected = isSelected) })
            }

            _membershipDisplayModel.value = oldMembershipDisplayModel.copy(
                discountSectionDisplayModel = discountSection.copy(
                    itemList = updatedItemList
                )
            )
        }
    }

    /**
     * Toggles one offer inside one item and leaves the other items unchanged. An unknown itemId
     * returns with no change. An unknown offerId still republishes the same selections with the
     * checkbox state recomputed.
     */
    fun onClickEntitlement(itemId: String, offerId: String) {
        viewModelScope.launch {
            val oldMembershipDisplayModel = _membershipDisplayModel.value ?: return@launch
            val entitlementDisplayModel = oldMembershipDisplayModel.entitlementDisplayModel
            val itemList = entitlementDisplayModel.itemList ?: return@launch
            val selectedItem = itemList.firstOrNull { it.id == itemId } ?: return@launch

            val updatedOfferList = selectedItem.offerDisplayList.map { offer ->
                if (offer.id == offerId) {
                    offer.copy(isSelected = !offer.isSelected)
                } else offer
            }

            val updatedItemList = itemList.map { item ->
                if (item.id == itemId) {
                    item.copy(offerDisplayList = updatedOfferList)
                } else item
            }

            _membershipDisplayModel.value = oldMembershipDisplayModel.copy(
                entitlementDisplayModel = entitlementDisplayModel.copy(
                    toggleAllCheckboxRes = commerceResourceManager.discountUseCase.getToggleAllCheckboxRes(updatedItemList),
                    itemList = updatedItemList
                )
            )
        }
    }

    /**
     * Same load as in init, except that success also clears the empty view. On failure the error
     * path runs again.
     */
    fun onClickErrorRetry() {
        viewModelScope.launch {
            try {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
                _membershipDisplayModel.value = getMembershipList(checkoutSelectedCard, checkoutEntitlementList)
                _previousEntitlementList.value = checkoutEntitlementList
                _emptyViewState.value = null
                _loadingState.value = LoadingState.Completed
            } catch (exception: Throwable) {
                crashHelper.recordHandledException(Exception("onClick Error retry =${exception.localizedMessage}"))
                handleSystemError(exception)
                _loadingState.value = LoadingState.Completed
            }
        }
    }

    /**
     * The flag flips before the null checks, so it flips even when no model is loaded. For
     * example, the first call selects every entitlement offer and the second clears them all.
     */
    fun onClickToggleAllEntitlement() {
        viewModelScope.launch {
            _isToggleOnAllEntitlement.value = !_isToggleOnAllEntitlement.value
            val isToggleOnAllEntitlement = _isToggleOnAllEntitlement.value

            val oldMembershipDisplayModel = _membershipDisplayModel.value ?: return@launch
            val entitlementDisplayModel = oldMembershipDisplayModel.entitlementDisplayModel
            val itemList = entitlementDisplayModel.itemList ?: return@launch

            val itemDisplayList = itemList.map { displayModel ->
                displayModel.copy(
                    offerDisplayList = displayModel.offerDisplayList.map { offerDisplayModel ->
                        offerDisplayModel.copy(isSelected = isToggleOnAllEntitlement)
                    }
                )
            }
            _membershipDisplayModel.value = oldMembershipDisplayModel.copy(
                entitlementDisplayModel = entitlementDisplayModel.copy(
                    toggleAllCheckboxRes = commerceResourceManager.discountUseCase.getToggleAllCheckboxRes(itemDisplayList = itemDisplayList),
                    itemList = itemDisplayList
                )
            )
        }
    }

    /**
     * Reloads after login with the original checkout arguments. The authentication path in
     * handleSystemError never set the empty view, so this method does not clear it.
     */
    fun onLoginSuccess() {
        viewModelScope.launch {
            try {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
                _membershipDisplayModel.value = getMembershipList(checkoutSelectedCard, checkoutEntitlementList)
                _previousEntitlementList.value = checkoutEntitlementList
                _loadingState.value = LoadingState.Completed
            } catch (exception: Throwable) {
                crashHelper.recordHandledException(Exception("onLoginSuccess error=${exception.localizedMessage}"))
                handleSystemError(exception)
                _loadingState.value = LoadingState.Completed
            }
        }
    }

    /**
     * The analytics action is tracked for both confirm and cancel. Only a confirm requests the
     * apply-voucher route.
     */
    fun onPopUpResult(isConfirmed: Boolean, popupType: MembershipPopUpType) {
        viewModelScope.launch {
            when (popupType) {
                MembershipPopUpType.ChangeToVoucher -> {
                    AnalyticsActionHelper.trackActionOnClickChangeToVoucherPopUp(analyticsTracker, isConfirmed)

                    if (isConfirmed) {
                        _routeToApplyVoucherEvent.send(Unit)
                    }
                }
            }
        }
    }

    /**
     * The UI must call this on every page change, because onClickConfirm branches on the stored
     * index.
     */
    fun onScrolledPage(pageIndex: Int) {
        viewModelScope.launch { currentPageIndex.value = pageIndex }
    }

    companion object {
        const val PAGE_TYPE_MEMBERSHIP_CARD = 0
        const val PAGE_TYPE_ENTITLEMENT = 1

        const val REQUEST_KEY_MEMBERSHIP_FRAGMENT = "REQUEST_KEY_MEMBERSHIP_FRAGMENT"
        const val BUNDLE_KEY_IS_ROUTE_TO_APPLY_VOUCHER = "BUNDLE_KEY_IS_ROUTE_TO_APPLY_VOUCHER"
        const val REQUEST_KEY_MEMBERSHIP_POP_UP = "REQUEST_KEY_MEMBERSHIP_POP_UP"

        /**
         * The factory captures the checkout arguments, and resolves the other dependencies from
         * the Application when the ViewModel is created.
         */
        fun createFactory(
            listingId: String,
            isAppliedEntitlement: Boolean,
            checkoutEntitlementList: List<VoucherEntity>,
            checkoutSelectedCard: CardResponse?,
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    // checkNotNull throws an IllegalStateException if the creation extras carry no
                    // Application.
                    val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                    // These casts throw a ClassCastException if the Application or its context
                    // does not implement the component provider interfaces.
                    val commonsComponent = (application as CommonsComponentProvider).commonsComponent
                    val hkdlCommerceComponent = (application.applicationContext as HKDLCommerceComponentProvider).getHKDLCommerceComponent()
                    val hkdlCoreComponentProvider = application.applicationContext as HKDLCoreComponentProvider
                    MembershipViewModel(
                        listingId = listingId,
                        isAppliedEntitlement = isAppliedEntitlement,
                        checkoutEntitlementList = checkoutEntitlementList,
                        checkoutSelectedCard = checkoutSelectedCard,
                        commonResourceManager = hkdlCommerceComponent.commonResourceManager,
                        commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
                        analyticsTracker = AnalyticsTracker(commonsComponent.analyticsHelper),
                        maintenanceUseCase = hkdlCoreComponentProvider.getHKDLCoreComponent().manager().maintenanceUseCase,
                        crashHelper = commonsComponent.crashHelper
                    )
                }
            }
        }
    }
}
