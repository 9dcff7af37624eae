/*
 * Backs the voucher screens. Up to five 19-digit codes are collected from QR scans or manual
 * fields into fixed slots, then queried for the listing's POI code. The user toggles eligibilities
 * on the returned vouchers, and the confirmed selection is sent back to checkout. Screen state
 * lives in MutableStateFlows exposed read-only, while one-shot navigation and error signals go
 * through buffered Channels read with receiveAsFlow, so each event reaches one collector once.
 * Coroutines started in init derive the loading state, the empty page and the scan hint from that
 * state. The usual order is: fill slots, onClickApplyVoucher, retrieveVoucher,
 * onClickEligibilityItem, then onClickConfirm, which clears everything again, as onClickBack does.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.app.Application
import android.content.Context
import android.text.InputType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.EligibilityEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.shortenStringWithEllipsis
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMmDd
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoCheckboxItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsActionHelper
import com.evtetec.commerce.hkdlcommercelib.utilities.AnalyticsPageHelper
import com.evtetec.commerce.hkdlcommercelib.view.HyperionTextFieldDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.HyperionTextFieldValidationResult
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Context is used only for localize lookups, and the commerce resource manager supplies the UI
 * config and voucher use cases.
 */
class VoucherViewModel(
    internal val applicationContext: Context,
    val commonResourceManager: HKDLCommonResourceManager,
    private val commerceResourceManager: HKDLCommerceResourceManager,
    private val maintenanceUseCase: MaintenanceUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * Read by onClickConfirm as the listing id reported to analytics; it is internal so that
     * package code can set it.
     */
    internal val _listingId = MutableStateFlow<String?>(null)
    /**
     * Set by onChangeTab; onClickApplyVoucher reports position 1 as manual entry, and 0, null or
     * any other value as not manual.
     */
    private val _currentTabPosition = MutableStateFlow<Int?>(null)
    /**
     * onClickConfirm does nothing while this is null; its name is sent with the back-to-checkout
     * event, and ApplyVoucher also requires a non-empty selection.
     */
    internal val _entryPoint = MutableStateFlow<VoucherInfoEntryPoint?>(null)

    /**
     * Starts Completed; the init combine and retrieveVoucher both write it, so whichever writes
     * last wins.
     */
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Completed)
    val loadingState: StateFlow<LoadingState>
        get() = _loadingState
    /**
     * Only SessionExpiredError is sent here, by retrieveVoucher; the buffered channel holds errors
     * until a collector reads them.
     */
    private val _errorEvent = Channel<CustomError>(Channel.BUFFERED)
    val errorEvent: Flow<CustomError>
        get() = _errorEvent.receiveAsFlow()

    internal val _selectedVoucherText = MutableStateFlow<String?>(null)
    val selectedVoucherText: StateFlow<String?>
        get() = _selectedVoucherText
    private val _applyVoucherText = MutableStateFlow<String?>(null)
    val applyVoucherText: StateFlow<String?>
        get() = _applyVoucherText
    internal val _scanHintsText = MutableStateFlow<String?>(null)
    val scanHintsText: StateFlow<String?>
        get() = _scanHintsText
    /**
     * Pair of (code accepted, message) written by onScanQrCode and reset to null by onPromptShown.
     */
    private val _scanPrompt = MutableStateFlow<Pair<Boolean, String>?>(null)
    val scanPrompt: StateFlow<Pair<Boolean, String>?>
        get() = _scanPrompt
    internal val _cameraPermissionDeniedLabelText = MutableStateFlow<String?>(null)
    val cameraPermissionDeniedLabelText: StateFlow<String?>
        get() = _cameraPermissionDeniedLabelText
    internal val _cameraPermissionDeniedButtonText = MutableStateFlow<String?>(null)
    val cameraPermissionDeniedButtonText: StateFlow<String?>
        get() = _cameraPermissionDeniedButtonText
    internal val _cameraExceedLimitText = MutableStateFlow<String?>(null)
    val cameraExceedLimitText: StateFlow<String?>
        get() = _cameraExceedLimitText
    internal val _isShowScanArea = MutableStateFlow<Boolean?>(null)
    val isShowScanArea: StateFlow<Boolean?>
        get() = _isShowScanArea
    private val _manualTitleText = MutableStateFlow<String?>(null)
    val manualTitleText: StateFlow<String?>
        get() = _manualTitleText
    private val _manualSubtitleText = MutableStateFlow<String?>(null)
    val manualSubtitleText: StateFlow<String?>
        get() = _manualSubtitleText
    private val _helpLinkText = MutableStateFlow<String?>(null)
    val helpLinkText: StateFlow<String?>
        get() = _helpLinkText
    internal val _voucherInfoToolbarText = MutableStateFlow<String?>(null)
    val voucherInfoToolbarText: StateFlow<String?>
        get() = _voucherInfoToolbarText
    /**
     * VoucherEmpty when the fetched list is empty, SystemError after a failed fetch, null when
     * results exist or after cleanAllData.
     */
    internal val _emptyPage = MutableStateFlow<EmptyStatus?>(null)
    val emptyPage: StateFlow<EmptyStatus?>
        get() = _emptyPage
    private val _voucherInfoLabel = MutableStateFlow<String?>(null)
    val voucherInfoLabel: StateFlow<String?>
        get() = _voucherInfoLabel
    internal val _voucherInfoNotEligibleVoucherTitle = MutableStateFlow<String?>(null)
    val voucherInfoNotEligibleVoucherTitle: StateFlow<String?>
        get() = _voucherInfoNotEligibleVoucherTitle
    internal val _voucherInfoNotEligibleVoucherSubtitle = MutableStateFlow<String?>(null)
    val voucherInfoNotEligibleVoucherSubtitle: StateFlow<String?>
        get() = _voucherInfoNotEligibleVoucherSubtitle
    /**
     * Not-eligible rows as label pairs; clearNotEligibilityItemList resets this list together with
     * its title and subtitle.
     */
    internal val _voucherInfoNotEligibleDisplayModelList =
        MutableStateFlow<List<Pair<String, String>>?>(null)
    val voucherInfoNotEligibleDisplayModelList: StateFlow<List<Pair<String, String>>?>
        get() = _voucherInfoNotEligibleDisplayModelList
    internal val _voucherInfoDisplayModelList =
        MutableStateFlow<List<VoucherInfoItemDisplayModel>?>(null)
    val voucherInfoDisplayModelList: StateFlow<List<VoucherInfoItemDisplayModel>?>
        get() = _voucherInfoDisplayModelList
    internal val _voucherInfoConfirmButtonText = MutableStateFlow<String?>(null)
    val voucherInfoConfirmButtonText: StateFlow<String?>
        get() = _voucherInfoConfirmButtonText

    /**
     * No replay and one extra buffer slot, so an emit with no subscriber is simply dropped. The
     * pair is (slot index, code) and tells the UI which manual field to fill with a scanned code.
     */
    private val _updateManualFieldEvent = MutableSharedFlow<Pair<Int, String>>(0, 1)
    val updateManualFieldEvent: MutableSharedFlow<Pair<Int, String>>
        get() = _updateManualFieldEvent
    /**
     * Carries the confirmed vouchers and the entry point name to the checkout screen.
     */
    private val _backToCheckoutPageEvent =
        Channel<Pair<List<VoucherEntity>, String>>(Channel.BUFFERED)
    val backToCheckoutPageEvent: Flow<Pair<List<VoucherEntity>, String>>
        get() = _backToCheckoutPageEvent.receiveAsFlow()

    private val _routeToSettingEvent = Channel<Unit>(Channel.BUFFERED)
    val routeToSettingEvent: Flow<Unit>
        get() = _routeToSettingEvent.receiveAsFlow()
    private val _routeToApplyVoucherEvent = Channel<Unit>(Channel.BUFFERED)
    val routeToApplyVoucherEvent: Flow<Unit>
        get() = _routeToApplyVoucherEvent.receiveAsFlow()

    /**
     * Starts as true, so the scan hint assumes permission until onCameraPermissionChanged reports
     * otherwise.
     */
    private val _cameraPermissionStatus = MutableStateFlow<Boolean?>(true)
    /**
     * Holds the last invalid scan so that an immediate rescan of the same code shows no second
     * prompt; see onScanQrCode.
     */
    private val _currentScanValue = MutableStateFlow<String?>(null)
    /**
     * Always MAX_VOUCHER slots, where a blank string marks a free slot; slot indexes line up with
     * the manual text fields and with updateManualFieldEvent.
     */
    private val _voucherCodeList = MutableStateFlow(List(MAX_VOUCHER) { "" })
    /**
     * Result of the last query; the init collector turns it into display models or the empty page.
     */
    private val _voucherEntityList = MutableStateFlow<List<VoucherEntity>>(emptyList())
    /**
     * Snapshot of _selectedVoucher taken by onClickConfirm; this snapshot is what gets sent to
     * checkout.
     */
    private val _confirmSelectedVoucher = MutableStateFlow<List<VoucherEntity>>(emptyList())
    /**
     * Each entry holds one voucher code with only the eligibilities the user ticked, and is kept
     * by onClickEligibilityItem.
     */
    internal val _selectedVoucher = MutableStateFlow<List<VoucherEntity>>(emptyList())

    /**
     * A getter, so each read builds a fresh list of MAX_VOUCHER field models. The placeholder
     * counts from 1 while {noOfInput} uses the zero-based index, so field 0 shows "... 1" and gets
     * noOfInput "0". maxInput 19 matches the 19-digit VOUCHER_REGEX.
     */
    val initManualTextFieldDisplayModelList
        get() = List(MAX_VOUCHER) {
            val accessibilityMap = mapOf(
                "{noOfInput}" to it.toString()
            )
            HyperionTextFieldDisplayModel(
                null,
                placeHolder = "${applicationContext.localize("page_detail.label.voucher_code.text")} ${it + 1}",
                maxInput = 19,
                inputType = InputType.TYPE_CLASS_NUMBER,
                validationFunctionList = listOf<(String?) -> HyperionTextFieldValidationResult>(
                    { value ->
                        val isValid = isValidVoucherCode(value.orEmpty())
                        val errorMsg = applicationContext.localize("popup.label.voucher_invalid_format.text")
                        HyperionTextFieldValidationResult(isValid, errorMsg)
                    }
                ),
                containerContentDescription = AutomationID.GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT.applyValue(
                    accessibilityMap
                ),
                placeHolderContentDescription = AutomationID.GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_PLACEHOLDER.applyValue(
                    accessibilityMap
                ),
                editTextContentDescription = AutomationID.GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_INPUT_TEXT.applyValue(
                    accessibilityMap
                ),
                errorContentDescription = AutomationID.GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_ERROR_TYPE_LBL.applyValue(
                    accessibilityMap.plus(
                        "{errorType}" to "invalidFormat"
                    )
                )
            )
        }

    internal val _requestCameraPermissionEvent = Channel<Unit>(Channel.BUFFERED)
    val requestCameraPermissionEvent: Flow<Unit>
        get() = _requestCameraPermissionEvent.receiveAsFlow()

    internal val _initCameraEvent = Channel<Unit>(Channel.BUFFERED)
    val initCameraEvent: Flow<Unit>
        get() = _initCameraEvent.receiveAsFlow()

    /**
     * Four coroutines in viewModelScope live as long as the view model and derive state from the
     * flows above.
     */
    init {
        viewModelScope.launch {
            // A toolbar-only state is shown when permission is explicitly false or commerce is in
            // maintenance. A null permission does not count as denied.
            combine(
                _cameraPermissionStatus,
                maintenanceUseCase.isCommerceMaintenance,
            ) { isPermissionGranted, isMaintenance ->
                isPermissionGranted == false || isMaintenance
            }
                .collectLatest {
                    _loadingState.emit(
                        when (it) {
                            true -> LoadingState.NoLoadingEnableToolbar
                            else -> LoadingState.Completed
                        }
                    )
                }
        }
        // An empty list yields VoucherEmpty but leaves _voucherInfoDisplayModelList at its
        // previous value. Because the list starts empty, the empty page is set as soon as the view
        // model is created.
        viewModelScope.launch {
            _voucherEntityList
                .collectLatest { entityList ->
                    when (entityList.isEmpty()) {
                        true -> _emptyPage.value = EmptyStatus.VoucherEmpty
                        else -> {
                            _emptyPage.value = null
                            _voucherInfoDisplayModelList.value =
                                mapToVoucherDisplayModelList(entityList)
                        }
                    }
                }
        }
        // With permission true, any blank slot gives the scan text, and five filled slots give the
        // limit text. A false or null permission gives the denial text.
        viewModelScope.launch {
            combine(
                _voucherCodeList,
                _cameraPermissionStatus
            ) { voucherList, isPermissionGranted ->
                when (isPermissionGranted) {
                    true -> when {
                        voucherList.any { it.isBlank() } -> Pair(
                            true,
                            applicationContext.localize("page_detail.btn.scan_voucher.text")
                        )

                        else -> Pair(
                            false,
                            applicationContext.localize("page_detail.btn.exceed_voucher_limit.text")
                        )
                    }

                    else -> Pair(
                        false,
                        applicationContext.localize("page_detail.btn.scan_voucher_permission_denial.text")
                    )
                }
            }
                .collect {
                    // Only the text half of the pair is used here.
                    _scanHintsText.value = it.second
                    // Every change to the slots or to the permission asks the camera to
                    // re-initialize; the buffered channel queues requests until a collector reads
                    // them.
                    _initCameraEvent.send(Unit)
                }

        }
        // Static labels are localized once, when the view model is created.
        viewModelScope.launch {
            _applyVoucherText.value = applicationContext.localize("page_detail.btn.query_voucher.text")
            _helpLinkText.value = applicationContext.localize("page_detail.btn.where_is_voucher_code.text")
            _manualTitleText.value = applicationContext.localize("page_detail.title.input_voucher.text")
            _manualSubtitleText.value = applicationContext.localize("page_detail.text.input_voucher.text")
            _voucherInfoLabel.value = applicationContext.localize("page_detail.text.voucher_info.text")
            _voucherInfoConfirmButtonText.value =
                applicationContext.localize("page_detail.btn.apply_voucher.text")
        }
    }

    /**
     * Shared reset for confirm and back: empties the code slots, the selection and its snapshot,
     * and the not-eligible info, then hides the empty page.
     */
    private fun cleanAllData() {
        clearUserInputVoucherCode()
        clearAllSelectedVoucherList()
        clearNotEligibilityItemList()
        _emptyPage.value = null
    }

    /**
     * The work runs on IO inside runCatching, so a thrown exception becomes a Result, and
     * onSuccess or onFailure then run back on the caller's context. It reads the codes from
     * _voucherCodeList rather than taking them as a parameter.
     */
    internal suspend fun retrieveVoucher(listingId: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                _loadingState.value = LoadingState.FullScreenLoadingEnableToolbar
                // A missing config throws IllegalArgumentException. That is not a CustomError, so
                // onFailure only resets loading and no error page is shown.
                val uiConfig: OnePlatformUiConfig = requireNotNull(commerceResourceManager.uiConfigUseCase.getUiConfig()) {
                    "Configuration not found"
                }
                // The first listing whose id matches gives the first POI code of its products; any
                // missing step falls back to an empty string.
                val productCode = uiConfig.listings.firstOrNull { it.id == listingId }?.products?.poiCode
                    ?.firstOrNull().orEmpty()
                // Cleared before the query, so a failure leaves no results from an earlier query
                // on screen.
                _voucherEntityList.value = emptyList()
                // Blank slots are dropped and duplicates removed, so ["A", "", "A", "", ""]
                // queries only ["A"].
                val filteredVoucherCodeList = _voucherCodeList.value.filter { it.isNotBlank() }.distinct()
                _voucherEntityList.value = commerceResourceManager.voucherUseCase
                    .getVoucherList(voucherCodeList = filteredVoucherCodeList, poiCode = productCode)
                // Slots are cleared only after a successful fetch, so after a failure the entered
                // codes stay in place.
                clearUserInputVoucherCode()
            }
        }
            .onSuccess {
                _loadingState.value = LoadingState.Completed
                AnalyticsPageHelper.trackVoucherApplyPageEvent(
                    analyticsTracker = analyticsTracker,
                    listingId = listingId,
                    uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig()
                )
            }
            .onFailure { error ->
                _loadingState.value = LoadingState.Completed
                // A non-local return out of retrieveVoucher: for errors other than CustomError,
                // loading is reset and nothing else happens.
                if (error !is CustomError) return

                when (error) {
                    is GenericError -> {
                        // A GenericError without errorResponse leaves the empty page as it was.
                        error.errorResponse?.let {
                            val (errorTitle, errorDescription) =
                                HKDLCoreApiErrorHelper.getErrorTitleResAndDescriptionRes(
                                    it,
                                    "voucher_select"
                                )
                            // SystemError is used as a single instance changed through apply.
                            // Assigning it while it is already the value would compare equal, and
                            // StateFlow would not emit. Writing null first makes collectors see
                            // the new texts.
                            _emptyPage.value = null
                            _emptyPage.value = EmptyStatus.SystemError.apply {
                                title = errorTitle
                                content = errorDescription
                            }
                        }
                    }

                    is SessionExpiredError -> _errorEvent.send(error)

                    else -> {
                        // The same null-then-set step makes sure the default-text SystemError is
                        // re-emitted.
                        _emptyPage.value = null
                        _emptyPage.value = EmptyStatus.SystemError.withDefaultTexts()
                    }
                }
                // This tracks whenever the page currently shows SystemError, including one left
                // over from an earlier failure when this error did not change the page.
                if(_emptyPage.value == EmptyStatus.SystemError) {
                    AnalyticsPageHelper.trackSystemErrorPageEvent(analyticsTracker = analyticsTracker)
                }
            }
    }

    /**
     * A null prerequisite reloads with the listing and entry point already stored (retry, or back
     * from sign-in); see VoucherInfoInitializer.
     */
    internal fun initVoucherInfo(voucherInfoPrerequisite: VoucherInfoPrerequisite?) {
        // Runs the initializer by invoking it with this coroutine scope; the call returns at once
        // and does not wait for the initializer to finish.
        viewModelScope.launch {
            VoucherInfoInitializer(voucherInfoPrerequisite, this@VoucherViewModel)(this)
        }
    }


    //region private functions
    private fun updateManualTextField(text: String) {
        // The slot index is read inside the coroutine. onScanQrCode calls this before writing the
        // code into _voucherCodeList, so when viewModelScope's Main.immediate dispatcher runs the
        // body at once, the event names the same slot the code goes into.
        viewModelScope.launch {
            _updateManualFieldEvent.emit(Pair(firstIndexOfEmptyVoucherCode(), text))
        }
    }

    /**
     * Clears the working selection and the confirmed snapshot together.
     */
    private fun clearAllSelectedVoucherList() {
        viewModelScope.launch {
            _selectedVoucher.value = emptyList()
            _confirmSelectedVoucher.value = emptyList()
        }
    }

    internal fun clearNotEligibilityItemList() {
        _voucherInfoNotEligibleDisplayModelList.value = null
        _voucherInfoNotEligibleVoucherTitle.value = null
        _voucherInfoNotEligibleVoucherSubtitle.value = null
    }

    /**
     * Replaces the list with a new one rather than changing it, so any list already read elsewhere
     * keeps its contents.
     */
    private fun clearUserInputVoucherCode() {
        _voucherCodeList.value = List(MAX_VOUCHER) { "" }
    }

    /**
     * Counts non-blank slots, duplicates included; onClickApplyVoucher uses it as its gate.
     */
    internal fun validVoucherSize() = _voucherCodeList.value.filter { it.isNotBlank() }.size

    /**
     * Accepts exactly 19 ASCII-range digits: "1234" fails, and so does a 19-digit code with a
     * space.
     */
    private fun isValidVoucherCode(voucherCode: String) =
        voucherCode.matches(VOUCHER_REGEX.toRegex())

    /**
     * Returns -1 when no slot is blank.
     */
    private fun firstIndexOfEmptyVoucherCode() =
        _voucherCodeList.value.indexOfFirst { it.isBlank() }

    /**
     * A code counts as repeated if it equals the last rejected scan or already sits in a slot.
     */
    private fun isRepeatedQrCode(qrCode: String) =
        (_currentScanValue.value == qrCode) || (_voucherCodeList.value.contains(qrCode))

    /**
     * One item per voucher, each labelled with the same localized text. Sorting by id compares the
     * code strings; since valid codes all have 19 digits, this is the same as numeric order.
     */
    internal fun mapToVoucherDisplayModelList(
        vouchers: List<VoucherEntity>
    ): List<VoucherInfoItemDisplayModel> {
        return vouchers
            .map {
                val itemVoucherLabel = applicationContext.localize("page_detail.label.voucher_item.text")
                VoucherInfoItemDisplayModel(
                    id = it.code,
                    label = itemVoucherLabel,
                    title = it.code.shortenStringWithEllipsis(),
                    voucherInfoCheckboxItemDisplayModelList = mapToEligibilityDisplayModelList(
                        it.eligibilityList,
                        it.code
                    ),
                    headerContentDescription = AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_LBL_TITLE.applyValue(
                        mapOf("{voucherCode}" to it.code)
                    )
                )
            }
            .sortedBy { it.id }
    }

    /**
     * The title is localized from a key built on the eligibility type id, and the subtitle joins
     * the valid-till label with the expiry date from yyyyMmDd.
     */
    private fun mapToEligibilityDisplayModelList(
        eligibilityList: List<EligibilityEntity>,
        voucherCode: String
    ): List<VoucherInfoCheckboxItemDisplayModel> {
        return eligibilityList.map {
            // Both placeholders are filled into each automation id, so every checkbox row gets its
            // own content description.
            val map = mapOf(
                "{voucherCode}" to voucherCode,
                "{eligibilityId}" to it.eligibilityId,
            )
            VoucherInfoCheckboxItemDisplayModel(
                id = it.eligibilityId,
                title = applicationContext.localize("type_id." + it.eligibilityTypeId + ".name.text"),
                subtitle = "${applicationContext.localize("page_detail.label.voucher_valid_till.text")} ${it.expiryDate.yyyyMmDd()}",
                containerContentDescription = AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID.applyValue(
                    map
                ),
                checkboxContentDescription = AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_CHK.applyValue(
                    map
                ),
                titleContentDescription = AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_TITLE.applyValue(
                    map
                ),
                subtitleContentDescription = AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_DESCR.applyValue(
                    map
                )
            )
        }
    }

    //endregion

    companion object {
        /**
         * Sets the number of code slots, the number of manual fields and the full-slot condition
         * for the scan hint.
         */
        private const val MAX_VOUCHER = 5
        /**
         * Must agree with maxInput 19 on the manual fields, or typed codes could never validate.
         */
        private const val VOUCHER_REGEX = "^\\d{19}$"

        /**
         * Reads the Application from the creation extras; checkNotNull throws if it is absent.
         * Construction is delegated to VoucherViewModelFactory.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                VoucherViewModelFactory(application).create(VoucherViewModel::class.java)
            }
        }
    }

    //region public functions
    fun onChangeTab(position: Int?) {
        _currentTabPosition.value = position
    }

    /**
     * Fetches the UI config on each call and passes it to the page tracker along with the
     * manual-page flag.
     */
    fun trackPageEvent(listingId: String, isManualPage: Boolean) {
        AnalyticsPageHelper.trackVoucherPageEvent(
            analyticsTracker = analyticsTracker,
            listingId = listingId,
            uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
            isManualPage = isManualPage
        )
    }

    /**
     * The new value feeds both init combines, so it updates the loading state and the scan hint
     * and sends a camera init event.
     */
    fun onCameraPermissionChanged(isGranted: Boolean) {
        viewModelScope.launch {
            _cameraPermissionStatus.value = isGranted
        }
    }

    /**
     * Clearing matters because StateFlow drops equal values. Two different invalid codes both
     * produce Pair(false, invalid text), so without this reset the second prompt would never be
     * emitted.
     */
    fun onPromptShown() {
        viewModelScope.launch {
            _scanPrompt.value = null
        }
    }

    /**
     * Only sends the event; the collector decides how to open the settings screen.
     */
    fun onClickPermissionButton() {
        viewModelScope.launch {
            _routeToSettingEvent.send(Unit)
        }
    }

    /** validate voucher code
     * if valid add to valid code list and show prompt
     * if invalid show error prompt
     * */
    fun onScanQrCode(qrCode: String) {
        // A new valid code fills the first free slot and prompts success. A new invalid code
        // prompts failure and is remembered. Any repeat gives no prompt and forgets the remembered
        // code, so scanning bad code X three times prompts on the first and third scans only.
        val isRepeated = isRepeatedQrCode(qrCode)
        val isValid = isValidVoucherCode(qrCode) && !isRepeated
        val hasInvalid = !isValidVoucherCode(qrCode) && !isRepeatedQrCode(qrCode)

        val message = when {
            isValid -> applicationContext.localize("page_detail.label.voucher_added.text")
            hasInvalid -> applicationContext.localize("page_detail.label.invalid_voucher.text")
            else -> null
        }
        if (isValid) {
            updateManualTextField(qrCode)
            // The list is copied, the code is written into the first blank slot, and the copy is
            // assigned, so the StateFlow emits a new list.
            _voucherCodeList.value = _voucherCodeList.value.toMutableList().also {
                it[firstIndexOfEmptyVoucherCode()] = qrCode
            }
        }
        if (message != null) {
            _scanPrompt.value = Pair(isValid, message)
        }
        // Only a rejected, non-repeated code is kept as the last scan.
        _currentScanValue.value = if (isValid || isRepeated) {
            null
        } else {
            qrCode
        }
    }

    /**
     * The copy is taken before the coroutine starts. An invalid entry blanks its slot so it
     * neither counts in validVoucherSize nor gets queried. index must be within 0 until
     * MAX_VOUCHER.
     */
    fun onManualInputCode(isValid: Boolean, index: Int, code: String) {
        val newList = _voucherCodeList.value.toMutableList()
        viewModelScope.launch {
            if (isValid) {
                newList[index] = code
            } else {
                newList[index] = ""
            }
            _voucherCodeList.value = newList
        }
    }

    /**
     * Does nothing while every slot is blank. Otherwise it tracks the click and sends the route
     * event; the query itself happens through retrieveVoucher, not here.
     */
    fun onClickApplyVoucher(listingId: String) {
        viewModelScope.launch {
            when (validVoucherSize() > 0) {
                true -> {
                    AnalyticsActionHelper.trackActionOnClickApplyVoucher(
                        analyticsTracker = analyticsTracker,
                        listingId = listingId,
                        uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
                        isManual = when (_currentTabPosition.value) {
                            0 -> false
                            1 -> true
                            else -> false
                        }
                    )
                    _routeToApplyVoucherEvent.send(Unit)
                }

                false -> return@launch
            }
        }
    }

    /**
     * Toggles one eligibility in the selection. For voucher A with e1 and e2, clicking e1, e2, e1,
     * e2 in turn gives [A(e1)], [A(e1,e2)], [A(e2)], then [].
     */
    fun onClickEligibilityItem(id: String) {
        viewModelScope.launch {
            // The first fetched voucher that contains the id is used; an unknown id changes
            // nothing.
            val voucher = _voucherEntityList.value.find {
                it.eligibilityList.map { eligibility -> eligibility.eligibilityId }
                    .contains(id)
            } ?: return@launch
            val eligibility = voucher.eligibilityList.find {
                it.eligibilityId == id
            } ?: return@launch
            val newSelectedVoucher = _selectedVoucher.value.toMutableList()
            val voucherOnList = newSelectedVoucher.find { it.code == voucher.code }
            val selectedEligibilityList = voucherOnList?.eligibilityList
            when {
                voucherOnList == null -> {
                    // A voucher not yet selected is added with just the clicked eligibility.
                    newSelectedVoucher.add(VoucherEntity(voucher.code, listOf(eligibility)))
                }

                else -> {
                    val newEligibilityList = selectedEligibilityList?.run {
                        when (this.any { it.eligibilityId == eligibility.eligibilityId }) {
                            true -> filter { it.eligibilityId != eligibility.eligibilityId }
                            false -> {
                                toMutableList().also {
                                    it.add(eligibility)
                                }
                            }
                        }
                    } ?: listOf(eligibility)

                    val newVoucher = voucherOnList.copy(eligibilityList = newEligibilityList)
                    // A voucher left with no eligibilities is removed, so the selection never
                    // holds an entry with an empty eligibility list.
                    if (newEligibilityList.isNotEmpty()) {
                        newSelectedVoucher.replaceAll { if (it.code == newVoucher.code) newVoucher else it }
                    } else {
                        newSelectedVoucher.removeAll { it.code == newVoucher.code }
                    }

                }
            }
            // A new list is assigned, so the StateFlow emits once per click.
            _selectedVoucher.value = newSelectedVoucher
        }
    }

    /**
     * The selection is copied into the snapshot first. Only the ApplyVoucher entry point refuses
     * an empty confirm; other entry points may send an empty list to checkout.
     */
    fun onClickConfirm() {
        viewModelScope.launch {
            val entryPoint = _entryPoint.value ?: return@launch
            _confirmSelectedVoucher.value = _selectedVoucher.value

            if (entryPoint == VoucherInfoEntryPoint.ApplyVoucher) {
                if (_confirmSelectedVoucher.value.isEmpty()) {
                    return@launch
                }
            }

            AnalyticsActionHelper.trackActionOnClickConfirmVoucher(
                analyticsTracker = analyticsTracker,
                listingId = _listingId.value,
                uiConfig = commerceResourceManager.uiConfigUseCase.getUiConfig(),
                discountListDisplayString = _confirmSelectedVoucher.value.map {
                    // Each selected eligibility becomes its localized type name, and the names are
                    // flattened and joined with joinToString's default ", ".
                    it.eligibilityList.map { eligibility ->
                        applicationContext.localize("type_id." + eligibility.eligibilityTypeId + ".name.text")
                    }
                }
                    .flatten()
                    .joinToString()
            )

            // The event is sent before cleanAllData. The reset assigns new lists instead of
            // changing the sent one, so the vouchers passed to checkout are kept.
            _backToCheckoutPageEvent.send(Pair(_confirmSelectedVoucher.value, entryPoint.name))
            cleanAllData()
        }
    }

    /**
     * Drops slots, selection and not-eligible info so the screen reopens blank.
     */
    fun onClickBack() {
        cleanAllData()
    }
    //endregion

    class VoucherViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        /**
         * The modelClass argument is ignored and a VoucherViewModel is always built; the unchecked
         * cast returns it as T. Each call creates a new AnalyticsTracker over the commons
         * analytics helper.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The application must implement CommonsComponentProvider, and its context the commerce
            // and core component providers. Otherwise these casts throw.
            val commonsComponent = (application as CommonsComponentProvider).commonsComponent
            val hkdlCommerceComponent: HKDLCommerceComponent =
                (application.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent
            val hkdlCoreComponentProvider = application.applicationContext as HKDLCoreComponentProvider
            // The maintenance use case comes from the core component, while both resource managers
            // come from the commerce component.
            return VoucherViewModel(
                applicationContext = application.applicationContext,
                commonResourceManager = hkdlCommerceComponent.commonResourceManager,
                commerceResourceManager = hkdlCommerceComponent.commerceResourceManager,
                maintenanceUseCase = hkdlCoreComponentProvider.getHKDLCoreComponent().manager().maintenanceUseCase,
                analyticsTracker = AnalyticsTracker(commonsComponent.analyticsHelper)
            ) as T
        }
    }
}
