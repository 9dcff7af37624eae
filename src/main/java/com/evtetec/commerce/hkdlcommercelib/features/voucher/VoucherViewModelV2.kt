/*
 * Backs a voucher selection screen. It keeps the voucher entities the user has added and turns
 * them into display rows through the voucher use case. Screen text and row state are exposed as
 * StateFlows, while one-off actions (pop-ups, navigation, the confirmed result) go out through
 * unlimited Channels read as Flows. A scanned or typed code is checked for duplicates, looked up
 * off the main thread, appended when eligible and merged into the current rows. Confirm sends the
 * selected entities and then the removed count, in that order; instances are built by
 * createFactory from the Application's DI components.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountBannerAccessibility
import com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer.DiscountBannerDisplayModel
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.models.ui.EmptyStatus
import com.evtetec.hkdlcore.views.loading.LoadingState
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import app.tracking.CrashHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * entryPoint decides whether checkoutVoucherList seeds the screen in init, and listingId is passed
 * with every voucher lookup in invalidateVoucherList.
 */
class VoucherViewModelV2(
    val listingId: String,
    val entryPoint: String,
    val checkoutVoucherList: List<VoucherEntity>,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    val analyticsTracker: AnalyticsTracker,
    private val crashHelper: CrashHelper,
) : ViewModel() {

    /**
     * Last code given to onScannedVoucher, set before the duplicate check so onClickErrorRetry and
     * onLoginSuccess can replay it; both reset it to an empty string once a lookup completes
     * without throwing.
     */
    private var currentCode: String = ""
    /**
     * Entities behind the rows: init seeds it, invalidateVoucherList appends to it, and the
     * duplicate check and onClickConfirm read it.
     */
    private val currentVoucherEntityList = mutableListOf<VoucherEntity>()

    /**
     * Every event channel here is UNLIMITED, so send never suspends and events sent before the
     * screen starts collecting are buffered rather than lost.
     */
    private val _routeToVoucherScanScreenEvent = Channel<Unit>(Channel.UNLIMITED)
    private val _routeToApplyMembershipEvent = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Carries the entities chosen on confirm; it is always sent before the matching value on
     * _confirmVoucherRemovedCount.
     */
    private val _confirmVoucherEvent = Channel<List<VoucherEntity>>(Channel.UNLIMITED)
    /**
     * Each read of the getter builds a new receiveAsFlow over the same channel, so two collectors
     * split the events between them instead of each receiving all of them.
     */
    val confirmVoucherEvent: Flow<List<VoucherEntity>>
        get() = _confirmVoucherEvent.receiveAsFlow()

    private val _confirmVoucherRemovedCount = Channel<Int>(Channel.UNLIMITED)
    val confirmVoucherRemovedCount: Flow<Int>
        get() = _confirmVoucherRemovedCount.receiveAsFlow()

    val routeToApplyMembershipEvent: Flow<Unit>
        get() = _routeToApplyMembershipEvent.receiveAsFlow()

    val routeToVoucherScanScreenEvent: Flow<Unit>
        get() = _routeToVoucherScanScreenEvent.receiveAsFlow()

    private val _showPopUpDialogEvent = Channel<GenericPopUpDialogDisplayModel>(Channel.UNLIMITED)
    val showPopUpDialogEvent: Flow<GenericPopUpDialogDisplayModel>
        get() = _showPopUpDialogEvent.receiveAsFlow()

    private val _routeToLoginEvent = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Sent by handleSystemError when a lookup fails with SessionExpiredError; onLoginSuccess then
     * replays the pending currentCode.
     */
    val routeToLoginEvent: Flow<Unit> = _routeToLoginEvent.receiveAsFlow()

    private val _popBackEvent = Channel<Unit>(Channel.UNLIMITED)
    val popBackEvent: Flow<Unit> = _popBackEvent.receiveAsFlow()

    private val _routeToMaintenanceEvent = Channel<String>(Channel.UNLIMITED)
    val routeToMaintenanceEvent: Flow<String> = _routeToMaintenanceEvent.receiveAsFlow()

    /**
     * Starts as Completed; invalidateVoucherList switches it to full-screen loading for the lookup
     * and back to Completed on both the eligible and the ineligible path.
     */
    private val _loadingState =
        MutableStateFlow<LoadingState>(LoadingState.Completed)
    val loadingState: StateFlow<LoadingState>
        get() = _loadingState

    /**
     * Null means no empty or error view; handleSystemError sets SystemError and each completed
     * lookup clears it again.
     */
    private val _emptyViewState = MutableStateFlow<EmptyStatus?>(null)
    val emptyViewState: StateFlow<EmptyStatus?>
        get() = _emptyViewState

    private val _toolbarTitle = MutableStateFlow("")
    val toolbarTitle: StateFlow<String>
        get() = _toolbarTitle

    private val _title = MutableStateFlow<String?>(null)
    val title: StateFlow<String?>
        get() = _title


    private val _subtitle = MutableStateFlow<String?>(null)
    val subtitle: StateFlow<String?>
        get() = _subtitle

    private val _emptyVoucher = MutableStateFlow<String?>(null)
    val emptyVoucher: StateFlow<String?>
        get() = _emptyVoucher

    private val _addVoucherButton = MutableStateFlow<String?>(null)
    val addVoucherButton: StateFlow<String?>
        get() = _addVoucherButton

    private val _toggleOnAllVoucherLabel = MutableStateFlow<String?>(null)
    val toggleOnAllVoucherLabel: StateFlow<String?>
        get() = _toggleOnAllVoucherLabel

    /**
     * Starts as the unselected checkbox icon and is recomputed from the rows only by
     * onClickToggleAllVoucher.
     */
    private val _toggleOnAllVoucherCheckboxRes =
        MutableStateFlow(com.evtetec.commerce.hkdlcommercelib.R.drawable.icon_checkbox_unselected)
    val toggleOnAllVoucherCheckboxRes: StateFlow<Int>
        get() = _toggleOnAllVoucherCheckboxRes

    /**
     * Stays null unless init seeds it for the checkout entry point or a lookup fills it;
     * onVoucherItemOfferSelected and onClickToggleAllVoucher do nothing while it is null.
     */
    private val _voucherDisplayList = MutableStateFlow<List<DiscountItemDisplayModel>?>(null)
    val voucherDisplayList: StateFlow<List<DiscountItemDisplayModel>?>
        get() = _voucherDisplayList

    /**
     * Baseline rows captured once in init, used by onClickConfirm to count removed vouchers;
     * outside the checkout entry point it stays null and confirm compares against an empty list.
     */
    private val _previousVoucherDisplayList = MutableStateFlow<List<DiscountItemDisplayModel>?>(null)
    val previousVoucherDisplayList: StateFlow<List<DiscountItemDisplayModel>?>
        get() = _previousVoucherDisplayList

    private val _confirmButton = MutableStateFlow<String?>(null)
    val confirmButton: StateFlow<String?>
        get() = _confirmButton

    private val _discountBannerDisplayModel = MutableStateFlow<DiscountBannerDisplayModel?>(null)
    val discountBannerDisplayModel: StateFlow<DiscountBannerDisplayModel?>
        get() = _discountBannerDisplayModel

    /**
     * Direction of the last toggle-all; each click flips it and applies the new value to every
     * offer.
     */
    private val _isToggleOnAllVoucher = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Exact string match, so any other entry point starts with an empty entity list and
            // null rows.
            if (entryPoint == "ENTRY_POINT_CHECKOUT") {
                currentVoucherEntityList.addAll(checkoutVoucherList)
                // The leading true and the seeded list give the starting rows, before any scan
                // happens.
                val list = commerceResourceManager.voucherUseCase
                    .getVoucherListDisplayModel(true, currentVoucherEntityList)

                _voucherDisplayList.value = list
                // Both flows hold the same list instance; the writes in this class assign new
                // values rather than changing it, so the baseline keeps the seeded rows.
                _previousVoucherDisplayList.value = list
            }

            // Labels are localized after the seeding above, inside the same coroutine.
            _toolbarTitle.value =
                commerceResourceManager.translationUseCase.localize("page_header.title.use_voucher.text")

            _confirmButton.value =
                commerceResourceManager.translationUseCase.localize("cta.lable.btn_confirm.text")

            _addVoucherButton.value =
                commerceResourceManager.translationUseCase.localize("page_detail.cta.add_voucher.text")

            _subtitle.value =
                commerceResourceManager.translationUseCase.localize("page_detail.description.voucher_selection.text")

            // Banner offering to switch to the membership offer, with automation IDs attached for
            // UI tests.
            _discountBannerDisplayModel.value =
                DiscountBannerDisplayModel(
                    title = commerceResourceManager.translationUseCase.localize("page_detail.title.change_to_membership.text"),
                    subtitle = commerceResourceManager.translationUseCase.localize("page_detail.cta.change_to_membership.text"),
                    accessibility = DiscountBannerAccessibility(
                        textTitleAutomationID = AutomationID.VOUCHER_TEXT_CHANGE_TO_MEMBERSHIP_OFFER.value,
                        btnLinkAutomationID = AutomationID.VOUCHER_BTN_CHANGE_TO_MEMBERSHIP_OFFER.value,
                        automationID = AutomationID.VOUCHER_BTN_SUBMIT.value
                    )
                )

            launch { initTaskOne() }
            launch { initTaskTwo() }
        }
    }

    private suspend fun initTaskOne() {
    }

    private suspend fun initTaskTwo() {
    }

    /**
     * A SessionExpiredError routes to login; any other throwable shows the generic system error
     * view instead.
     */
    private suspend fun handleSystemError(exception: Throwable) {
        if (exception is SessionExpiredError) {
            _routeToLoginEvent.send(Unit)
        } else {
            _emptyViewState.value = EmptyStatus.SystemError.withDefaultTexts()
        }
    }

    /**
     * A duplicate code only raises a pop-up and skips the lookup; otherwise the lookup runs with
     * the given isManual flag for analytics.
     */
    fun onScannedVoucher(code: String, isManual: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                currentCode = code
                if (commerceResourceManager.voucherUseCase.isDuplicateVoucher(
                        code,
                        currentVoucherEntityList
                    )
                ) {
                    showDuplicateVoucherPopUp()
                } else {
                    invalidateVoucherList(code = code, isManual = isManual)
                }
            }.onFailure { exception ->
                crashHelper.recordHandledException(Exception("onScannedVoucher error=${exception.localizedMessage}"))
                // The failure is first recorded as a handled exception carrying its message, then
                // mapped to login or the error view.
                handleSystemError(exception)
            }
        }
    }

    /**
     * The dispatcher comes first with a default, so callers pass code and isManual by name.
     * Example: with three entities held and a lookup that returns two eligible ones, the list
     * grows to five and the rows are rebuilt from all five, together with the current rows.
     */
    private suspend fun invalidateVoucherList(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        code: String,
        isManual: Boolean = false,
    ) {
        // Only the lookup runs on the given dispatcher, Dispatchers.IO by default. The append to
        // currentVoucherEntityList and the StateFlow writes stay on the caller's thread, so the
        // list is only mutated there.
        run {
            // Set before switching threads, so the loader is already showing while the lookup is
            // in flight.
            _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar

            withContext(dispatcher) {
                // The lookup is scoped by listingId as well as the code.
                commerceResourceManager.voucherUseCase.retrieveVoucherList(
                    code, listingId
                )
            }.also { entities ->
                if (commerceResourceManager.voucherUseCase.isEligibleVoucher(
                        entities
                    )
                ) {
                    // Tracked as a successful scan, with isManual telling a scanned code from a
                    // typed one.
                    AnalyticsActionHelper.trackActionOnVoucherScan(
                        analyticsTracker, isManual, true
                    )
                    // Appended only after the eligibility check, so the duplicate check on the
                    // next scan sees these entities.
                    currentVoucherEntityList.addAll(entities)

                    // The first argument is left to its default value
                    _voucherDisplayList.value = commerceResourceManager.voucherUseCase
                        .getVoucherListDisplayModel(
                            voucherEntityList = currentVoucherEntityList,
                            currentDisplayList = _voucherDisplayList.value
                        )

                    // Loading ends only after the rows are updated, so the list never shows stale
                    // rows without the loader.
                    _loadingState.value = LoadingState.Completed
                    _emptyViewState.value = null
                } else {
                    // The pop-up is queued before loading ends; because the channel is unlimited
                    // the send does not suspend.
                    showVoucherIsNotEligiblePopUp()
                    _loadingState.value = LoadingState.Completed
                    _emptyViewState.value = null
                    // Tracked as a failed scan after the screen state is reset.
                    AnalyticsActionHelper.trackActionOnVoucherScan(
                        analyticsTracker, isManual, false
                    )
                }
            }
        }
    }

    /**
     * The OK button just dismisses, and the cancel button offers adding another voucher.
     */
    private suspend fun showDuplicateVoucherPopUp() {
        GenericPopUpDialogDisplayModel(
            type = VoucherPopUpType.DuplicatedVoucher,
            title = commerceResourceManager.translationUseCase.localize("popup.title.voucher_already_added.text"),
            textList = listOf(
                commerceResourceManager.translationUseCase.localize("popup.description.voucher_already_added.text")
            ),
            confirmText = commerceResourceManager.translationUseCase.localize("btn.label.ok.text"),
            cancelText = commerceResourceManager.translationUseCase.localize("popup.btn.add_other_voucher.text"),
        ).also {
            _showPopUpDialogEvent.send(it)
        }
    }

    /**
     * Same button layout as the duplicate pop-up, with the not-eligible title and text.
     */
    private suspend fun showVoucherIsNotEligiblePopUp() {
        GenericPopUpDialogDisplayModel(
            type = VoucherPopUpType.DuplicatedVoucher,
            title = commerceResourceManager.translationUseCase.localize("popup.title.not_eligible_voucher.text"),
            textList = listOf(
                commerceResourceManager.translationUseCase.localize("popup.description.not_eligible_voucher.text")
            ),
            confirmText = commerceResourceManager.translationUseCase.localize("btn.label.ok.text"),
            cancelText = commerceResourceManager.translationUseCase.localize("popup.btn.add_other_voucher.text"),
        ).also {
            _showPopUpDialogEvent.send(it)
        }
    }

    private fun removeVoucher(voucherId: String) {
        currentVoucherEntityList.removeIf { it.code == voucherId }

        _voucherDisplayList.value = _voucherDisplayList.value?.toMutableList()?.apply {
            removeIf { it.id == voucherId }
        }
    }

    /**
     * Rows are replaced by the use case result for the chosen id; nothing happens while the rows
     * are still null.
     */
    fun onVoucherItemOfferSelected(id: String) {
        viewModelScope.launch {
            val displayList = _voucherDisplayList.value ?: return@launch

            _voucherDisplayList.value = commerceResourceManager.voucherUseCase
                .getSelectedVoucherDisplayList(displayList, id)
        }
    }

    /**
     * Example: with the flag false and rows whose offers are [selected, unselected] and
     * [unselected], one click sets the flag to true and all three offers become selected; the
     * checkbox icon is then derived from those rows.
     */
    fun onClickToggleAllVoucher() {
        viewModelScope.launch {
            val displayList = _voucherDisplayList.value ?: return@launch

            _isToggleOnAllVoucher.value = !_isToggleOnAllVoucher.value
            _voucherDisplayList.value = displayList.map {
                it.copy(
                    offerDisplayList = it.offerDisplayList.map { offer ->
                        offer.copy(isSelected = _isToggleOnAllVoucher.value)
                    }
                )
            }

            _toggleOnAllVoucherCheckboxRes.value =
                commerceResourceManager.discountUseCase.getToggleAllCheckboxRes(
                    _voucherDisplayList.value ?: emptyList()
                )
        }
    }

    /**
     * Only asks for confirmation; the voucher id travels inside the RemoveVoucher type, so it
     * comes back through onPopUpResult.
     */
    fun onClickRemove(voucherId: String) {
        viewModelScope.launch {
            val title = commerceResourceManager.translationUseCase.localize("page_detail.description.voucher_selection.text")
            val confirmText = commerceResourceManager.translationUseCase.localize("popup.btn.confirm.text")
            val cancelText = commerceResourceManager.translationUseCase.localize("popup.btn.cancel.text")
            GenericPopUpDialogDisplayModel(
                VoucherPopUpType.RemoveVoucher(voucherId),
                title,
                emptyList(),
                cancelText,
                confirmText,
            ).also {
                _showPopUpDialogEvent.send(it)
            }
        }
    }

    /**
     * Asks before leaving; the answer returns through onPopUpResult as PopBack.
     */
    fun onClickClose() {
        viewModelScope.launch {
            val title = commerceResourceManager.translationUseCase.localize("popup.title.discard_voucher_changes.text")
            val textList = listOf(
                commerceResourceManager.translationUseCase.localize("popup.description.discard_voucher_changes.text")
            )
            val confirmText = commerceResourceManager.translationUseCase.localize("popup.btn.confirm.text")
            val cancelText = commerceResourceManager.translationUseCase.localize("popup.btn.cancel.text")
            GenericPopUpDialogDisplayModel(
                VoucherPopUpType.PopBack,
                title,
                textList,
                cancelText,
                confirmText,
            ).also {
                _showPopUpDialogEvent.send(it)
            }
        }
    }

    /**
     * Both values are sent from one coroutine, the entities first. Null rows count as empty, so
     * the use case sees an empty list instead of null.
     */
    fun onClickConfirm() {
        viewModelScope.launch {
            _confirmVoucherEvent.send(
                commerceResourceManager.voucherUseCase.getConfirmedVoucherEntity(
                    currentVoucherEntityList,
                    _voucherDisplayList.value ?: emptyList()
                )
            )
            // Compares the init baseline with the current rows to count what was removed.
            _confirmVoucherRemovedCount.send(
                commerceResourceManager.voucherUseCase.getRemovedDiscountEntityCount(
                    _previousVoucherDisplayList.value ?: emptyList(),
                    _voucherDisplayList.value ?: emptyList()
                )
            )
        }
    }

    /**
     * Navigation is sent as an event, so the screen decides how to open the scanner.
     */
    fun onClickAddVoucher() {
        viewModelScope.launch {
            _routeToVoucherScanScreenEvent.send(Unit)
        }
    }

    /**
     * Asks for confirmation first; the answer comes back through onPopUpResult as
     * ChangeToMembershipOffer.
     */
    fun onClickApplyMembershipOffer() {
        viewModelScope.launch {
            GenericPopUpDialogDisplayModel(
                type = VoucherPopUpType.ChangeToMembershipOffer,
                title = commerceResourceManager.translationUseCase.localize("popup.title.change_to_membership.text"),
                textList = listOf(
                    commerceResourceManager.translationUseCase.localize("popup.description.change_to_membership.text")
                ),
                confirmText = commerceResourceManager.translationUseCase.localize("popup.btn.confirm.text"),
                cancelText = commerceResourceManager.translationUseCase.localize("popup.btn.cancel.text"),
            ).also {
                _showPopUpDialogEvent.send(it)
            }
        }
    }

    /**
     * Replays currentCode with the default IO dispatcher and isManual false. An ineligible result
     * still counts as success here, so it clears currentCode too.
     */
    fun onClickErrorRetry() {
        viewModelScope.launch {
            runCatching {
                invalidateVoucherList(code = currentCode)
            }.onSuccess {
                // Clear
                currentCode = ""
            }.onFailure { exception ->
                crashHelper.recordHandledException(Exception("onClick Error retry =${exception.localizedMessage}"))
                handleSystemError(exception)
            }
        }
    }

    /**
     * Same replay as the retry, run after login so the pending code is looked up again.
     */
    fun onLoginSuccess() {
        viewModelScope.launch {
            runCatching {
                invalidateVoucherList(code = currentCode)
            }.onSuccess {
                // Clear
                currentCode = ""
            }.onFailure { exception ->
                crashHelper.recordHandledException(Exception("onLoginSuccess error=${exception.localizedMessage}"))
                handleSystemError(exception)
            }
        }
    }

    /**
     * Launched on viewModelScope so the suspending handler can send events.
     */
    fun onPopUpResult(isConfirmed: Boolean, popupType: VoucherPopUpType) {
        viewModelScope.launch {
            handlePopUpResult(popupType, isConfirmed)
        }
    }

    private suspend fun handlePopUpResult(popupType: VoucherPopUpType, isConfirmed: Boolean) {
        when (popupType) {
            is VoucherPopUpType.RemoveVoucher -> {
            }

            is VoucherPopUpType.ChangeToMembershipOffer -> {
            }

            is VoucherPopUpType.PopBack -> {
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Fragment result keys that screens can share to pass voucher results.
         */
        const val REQUEST_KEY_VOUCHER_FRAGMENT: String = "REQUEST_KEY_VOUCHER_FRAGMENT"
        const val REQUEST_KEY_VOUCHER_SCAN: String = "REQUEST_KEY_VOUCHER_SCAN"
        const val REQUEST_KEY_VOUCHER_POP_UP: String = "REQUEST_KEY_VOUCHER_POP_UP"

        private const val MAX_VOUCHER = 5
        /**
         * Matches a string of exactly nineteen digits, anchored at both ends, so surrounding
         * spaces fail.
         */
        const val VOUCHER_REGEX = "^\\d{19}$"

        const val BUNDLE_KEY_IS_ROUTE_TO_APPLY_MEMBERSHIP = "BUNDLE_KEY_IS_ROUTE_TO_APPLY_MEMBERSHIP"

        /**
         * The three arguments are captured by the initializer lambda and used each time the
         * factory creates the ViewModel.
         */
        fun createFactory(
            listingId: String,
            entryPoint: String,
            checkoutVoucherList: List<VoucherEntity>,
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    // checkNotNull throws IllegalStateException when the creation extras carry no
                    // Application.
                    val application: Application =
                        checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                    // These casts throw ClassCastException if the Application or its context does
                    // not implement the provider interfaces.
                    val commonsComponent = (application as CommonsComponentProvider).commonsComponent
                    val hkdlCommerceComponent =
                        (application.applicationContext as HKDLCommerceComponentProvider).getHKDLCommerceComponent()
                    val hkdlCoreComponentProvider = application.applicationContext as HKDLCoreComponentProvider
                    // Each instance gets its own AnalyticsTracker wrapping the shared analytics
                    // service.
                    VoucherViewModelV2(
                        listingId = listingId,
                        entryPoint = entryPoint,
                        checkoutVoucherList = checkoutVoucherList,
                        commonResourceManager = hkdlCommerceComponent.commonResourceManager,
                        commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
                        maintenanceUseCase = hkdlCoreComponentProvider.getHKDLCoreComponent().manager().getMaintenanceUseCase(),
                        analyticsTracker = AnalyticsTracker(commonsComponent.getAnalyticsService()),
                        crashHelper = commonsComponent.getCrashHelper(),
                    )
                }
            }
        }
    }
}
