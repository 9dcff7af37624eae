/*
 * Drives a screen where guests pick passes to save to Google Pay, posting every screen state as a
 * PartySelectionStates value to one LiveData the UI observes. initView loads the screen content
 * for a flow type and then asks the pass manager to load passes, turning the result into a pass
 * list or an error banner. Row callbacks send selection and theme events to the pass manager and
 * rebuild the list through the adapter models factory, telling it when the configured party limit
 * is reached. Saving sends the selected passes through the pass manager, opens the Google Pay
 * entry on success and sets a flag that navigateToNextStepIfNeeded consumes later. initView must
 * succeed first, because flowType and screenContent are lateinit and every list rebuild reads
 * screenContent.
 */
package com.evtetec.wdpro.mmdp.partyselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.ma.support.banner.BannerAction
import com.evtetec.wdpro.ma.support.connectivity.errors.NoConnectionException
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionAnalyticsHelper
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactory
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * When nfcDisabledDialogViewModel is null, the NFC dialog is never set up and
 * getNfcDisabledEventLiveData returns null.
 */
class MmdpPartySelectionViewModel @Inject constructor(
    private val passManager: MmdpPassManager,
    private val partySelectionContentRepository: MmdpPartySelectionContentRepository,
    private val partySelectionModelFactory: PartySelectionAdapterModelsFactory,
    private val partySelectionAnalyticsHelper: MmdpPartySelectionAnalyticsHelper,
    private val configurationProvider: MmdpConfigurationProvider,
    val screenNavigationHelper: ScreenNavigationHelper,
    private val gpayNavigationEntryProvider: GPayNavigationEntryProvider,
    private val analyticsPassMapper: ModelMapper<MmdpUiPass, MmdpAnalyticsPass>,
    private val easterStateMachine: MmdpEasterStateMachine,
    private val screenVariationMapper: ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation>,
    private val nfcDisabledDialogViewModel: MmdpNfcDisabledDialogViewModel?
) : ViewModel() {

    /**
     * In the PartySelectionViewModel we manage all the flow of this feature.
     * We have:
     * - [initView] which is going to obtain the appropriated variation of the content for the screen
     * - [retrievePassInformation] which is going to retrieve the passes through the pass manager
     * and, based on what we get, we are going to present a list of passes if everything is correct,
     * or show an error in case of having a problem.
     * - [navigateToNextStepIfNeeded] is our way to navigate to the next step, but first we have
     * verified that user came back from the previous step, which is the result from google pay
     * - [newThemeSelected] that is the way we have to execute the correct update if user changes
     * its current pass' design with one theme
     * - [onBackPressed], where we just notify to the analytics file that user went back and the
     * way user did it, but we don't handle any business logic.
     * - [onSaveCtaClicked] that is used to notify to the system that user wants to save the chosen
     * card/s into Google Pay. We notify user if no guest is selected or if saving fails.
     *
     * Every state is set in [partySelectionStateModel], the Live Data which notifies the UI.
     */

    private lateinit var flowType: FlowType
    /**
     * Set only after a save reaches a Google Pay navigation entry, and cleared by
     * navigateToNextStepIfNeeded, so the next step fires at most once per successful save.
     */
    private var navigatedToGooglePay = false

    /**
     * Assigned only when initView gets content, so updateUi, initNfcDialog and newThemeSelected
     * throw UninitializedPropertyAccessException if called before that.
     */
    private lateinit var screenContent: MmdpPartySelectionScreenVariationContent

    /**
     * Written with value, which LiveData only allows on the main thread; the coroutines here run
     * in viewModelScope, which uses the main dispatcher.
     */
    private val _partySelectionStateModel = MutableLiveData<PartySelectionStates>()

    /**
     * selectedForProvision already holds the row's new state, so it picks the event to send; only
     * selections are tracked in analytics, not deselections.
     */
    private val userSelectionListener: (GuestSelectionRowDA.Model) -> Unit = { passView ->
        val event = if (passView.selectedForProvision) {
            partySelectionAnalyticsHelper.trackGuestSelectionAction()
            MmdpPassManager.PassEvent.PassSelected(passView.pass.id)
        } else {
            MmdpPassManager.PassEvent.PassUnselected(passView.pass.id)
        }
        passManager.onPassEvent(event)
        checkForMaxPartySelection()
    }

    /**
     * The pass is marked for theme change before the UI waits for a choice, because the later
     * PassThemeChanged event carries only the theme id.
     */
    private val changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit = { it ->
        passManager.onPassEvent(MmdpPassManager.PassEvent.PassSelectedForThemeChange(it.pass.id))
        _partySelectionStateModel.value = PartySelectionStates.WaitForThemeChangeState(
            currentDesignId = it.pass.theme.themeId,
            currentGuest = it.pass.owner
        )

        partySelectionAnalyticsHelper.trackChangeThemeAction()
    }

    /**
     * The limit is inclusive: with a maximum of 4, selecting a fourth pass gives 4 >= 4 and the
     * rebuilt list is told the limit is reached, while dropping back to 3 gives false.
     */
    private fun checkForMaxPartySelection() {
        val maxPartySize = configurationProvider.getMaxPartySizeForSelection()
        val currentSelectedSize = passManager.selectedPasses.size
        _partySelectionStateModel.value = updateUi(currentSelectedSize >= maxPartySize)
    }

    /**
     * Callers get null when no NFC dialog view model was injected and should observe only a
     * non-null result.
     */
    fun getNfcDisabledEventLiveData(): LiveData<MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>>? {
        return nfcDisabledDialogViewModel?.showNfcOffDialogLiveData
    }

    /**
     * Runs only for enrollment content that carries an nfcDisabledDialog config; init receives
     * that content before checkNfcState runs.
     */
    private fun initNfcDialog() {
        nfcDisabledDialogViewModel?.let {
            (screenContent as? MmdpEnrollmentScreenVariationContent)?.let {
                it.nfcDisabledDialog?.let { nfcContent ->
                    nfcDisabledDialogViewModel.init(nfcContent)
                    nfcDisabledDialogViewModel.checkNfcState()
                }
            }
        }
    }

    /**
     * On success the full pass list is tracked, and the list is built with the limit flag false
     * whatever is already selected. On failure a missing connection gives a connection error with
     * no retry and no error tracking. Any other exception gives a retryable general error that is
     * tracked.
     */
    private fun retrievePassInformation(flowType: FlowType) = viewModelScope.launch {
        val passManagerInitializationResult = passManager.init(flowType)
        if (passManagerInitializationResult is Result.Success) {
            val allNewPasses = passManager.completePassList
            partySelectionAnalyticsHelper.trackState(allNewPasses)
            val updatedModel = updateUi(maxPartySelectionReached = false)
            // SuccessfulWithWarnings still shows the list just built, but wrapped with the
            // SomePassesHaveErrors error type.
            _partySelectionStateModel.value = if (passManagerInitializationResult.data is MmdpPassManager.InitializationResult.SuccessfulWithWarnings) {
                PartySelectionStates.SomePassesWithErrorsState(updatedModel.viewList, MmdpUiErrors.SomePassesHaveErrors)
            } else updatedModel
        } else if (passManagerInitializationResult is Result.Failure) {
            val errorState = when (val exception = passManagerInitializationResult.exception) {
                is NoConnectionException -> PartySelectionStates.ErrorState(MmdpUiErrors.ConnectionError)
                else -> PartySelectionStates.ErrorState(MmdpUiErrors.General(withRetry = true), bannerActionListener = {
                    if (it is BannerAction.Retry) {
                        retryPassInformationRetrieval()
                    }
                }).also {
                    // The status code is null for any failure that is not an HttpStatusException,
                    // and the error is tracked either way.
                    val httpCallCode = (exception as? HttpStatusException)?.statusCode()
                    partySelectionAnalyticsHelper.trackError(it.errorType, httpCallCode)
                }
            }
            _partySelectionStateModel.value = errorState
        }
    }

    /**
     * Reuses the flowType stored by initView, so it must not run before initView.
     */
    internal fun retryPassInformationRetrieval() {
        retrievePassInformation(flowType)
    }

    /**
     * Retrying goes through the whole save path again, so it reads the selection as it is now, not
     * as it was at the failed attempt.
     */
    internal fun retrySave() {
        onSaveCtaClicked()
    }

    /**
     * Each call builds a fresh list from completePassList with both row listeners attached, so
     * every row keeps feeding events back into this view model.
     */
    private fun updateUi(maxPartySelectionReached: Boolean) = PartySelectionStates.PresentPassList(
        partySelectionModelFactory.createViews(
            screenStaticContent = screenContent,
            userSelectionListener = userSelectionListener,
            changeThemeClickListener = changeThemeClickListener,
            passes = passManager.completePassList,
            maxPartySelectionReached = maxPartySelectionReached
        )
    )

    val partySelectionStateModel: LiveData<PartySelectionStates>
        get() = _partySelectionStateModel

    /**
     * flowType is stored before the content request suspends, so retries can reuse it. On success
     * the header state is emitted first, then the NFC dialog is set up, and passes load in a
     * separate coroutine. On failure a general error with no retry is shown, and dismissing it
     * goes one step back.
     */
    fun initView(flowType: FlowType): Job = viewModelScope.launch {
        this@MmdpPartySelectionViewModel.flowType = flowType
        val screenVariationForContent = screenVariationMapper.map(flowType)
        when (val contentResult = partySelectionContentRepository.getPartySelectionContent(screenVariationForContent)) {
            is Result.Success -> {
                screenContent = contentResult.data
                val screenTitle = screenContent.commonContent.screenTitle

                _partySelectionStateModel.value = PartySelectionStates.ScreenContentRetrieved(
                    headerTitle = screenTitle.text,
                    headerTitleAccessibility = screenTitle.accessibilityText
                )
                initNfcDialog()
                retrievePassInformation(flowType)
            }

            is Result.Failure -> {
                _partySelectionStateModel.value = PartySelectionStates.ErrorState(
                    errorType = MmdpUiErrors.General(),
                    bannerActionListener = {
                        if (it is BannerAction.Dismiss) {
                            screenNavigationHelper.navigateOneStepBack()
                        }
                    }
                )
            }
        }
    }

    /**
     * Does nothing unless the last save navigated to Google Pay. The flag is cleared before the
     * callback, which receives the currently selected passes mapped to analytics models.
     */
    fun navigateToNextStepIfNeeded(nextStepNavigation: (List<MmdpAnalyticsPass>) -> Unit) {
        if (navigatedToGooglePay) {
            navigatedToGooglePay = false
            val selectedPasses = passManager.selectedPasses.map {
                analyticsPassMapper.map(it)
            }
            nextStepNavigation(selectedPasses)
        }
    }

    /**
     * A null themeId returns early with no pass event and no new state.
     */
    fun newThemeSelected(themeId: String?) {
        themeId?.let {
            passManager.onPassEvent(MmdpPassManager.PassEvent.PassThemeChanged(it))
        } ?: return

        // When the easter state machine says to play, PresentEaster replaces the usual
        // PresentPassList and the method returns before checkForMaxPartySelection runs.
        if (easterStateMachine.shouldPlay()) {
            // show the easter egg together with the refreshed guest list
            val maxPartySize = configurationProvider.getMaxPartySizeForSelection()
            val currentSelectedSize = passManager.selectedPasses.size
            // Same inclusive limit rule as checkForMaxPartySelection.
            val exceedsMax = currentSelectedSize >= maxPartySize
            _partySelectionStateModel.value = PartySelectionStates.PresentEaster(
                guestList = partySelectionModelFactory.createViews(
                    screenStaticContent = screenContent,
                    userSelectionListener = userSelectionListener,
                    changeThemeClickListener = changeThemeClickListener,
                    passes = passManager.completePassList,
                    maxPartySelectionReached = exceedsMax
                ),
                easterEggLottieUrl = (screenContent as MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithEasterEgg).easterEggLottieJsonUrl
            )
            return
        }

        checkForMaxPartySelection()
    }

    /**
     * Only records the back action in analytics; navigation itself is left to the caller.
     */
    fun onBackPressed(event: MmdpNavigationEventListener.NavigationEvent) {
        partySelectionAnalyticsHelper.trackBackAction(event)
    }

    /**
     * With nothing selected, a NoGuestSelected error is tracked and shown with no loading state.
     * Otherwise LoadingState is shown while saveAllPasses suspends, and the outcome replaces it.
     * Both branches track the click with the full pass list after setting the state.
     */
    fun onSaveCtaClicked(): Job = viewModelScope.launch {
        val woProvisionRequestList = passManager.selectedPasses

        if (woProvisionRequestList.isEmpty()) {
            val emptySelectionError = PartySelectionStates.ErrorState(MmdpUiErrors.NoGuestSelected)
            partySelectionAnalyticsHelper.trackError(emptySelectionError.errorType)
            _partySelectionStateModel.value = emptySelectionError
            partySelectionAnalyticsHelper.trackGooglePayClickAction(passManager.completePassList)
        } else {
            _partySelectionStateModel.value = PartySelectionStates.LoadingState
            val newState = when (val apiOutput = passManager.saveAllPasses()) {
                is Result.Success -> {
                    // The success payload is handed to the navigation entry provider; a null entry
                    // gives a general error with no retry and leaves navigatedToGooglePay false.
                    gpayNavigationEntryProvider.getGPayNavigationEntry(apiOutput.data as String)?.let {
                        screenNavigationHelper.navigator?.navigate(it)
                        navigatedToGooglePay = true
                        PartySelectionStates.ReadyForGoogleState
                    } ?: PartySelectionStates.ErrorState(MmdpUiErrors.General())
                }
                is Result.Failure -> {
                    // A missing connection gives a connection error with no retry. Any other
                    // failure gives FailToAddToWallet with a Retry action, tracked with the HTTP
                    // status code when there is one.
                    when (val networkException = apiOutput.exception) {
                        is NoConnectionException -> PartySelectionStates.ErrorState(MmdpUiErrors.ConnectionError).also {
                            partySelectionAnalyticsHelper.trackError(it.errorType)
                        }
                        else -> PartySelectionStates.ErrorState(MmdpUiErrors.FailToAddToWallet, bannerActionListener = {
                            if (it is BannerAction.Retry) {
                                retrySave()
                            }
                        }).also {
                            val httpCallCode = (networkException as? HttpStatusException)?.statusCode()
                            partySelectionAnalyticsHelper.trackError(it.errorType, httpCallCode)
                        }
                    }
                }
            }
            _partySelectionStateModel.value = newState
            // Tracked after the new state is set, whatever the save result was.
            partySelectionAnalyticsHelper.trackGooglePayClickAction(passManager.completePassList)
        }
    }

    /**
     * States of the party selection screen that are emitted to the UI.
     */
    sealed class PartySelectionStates {
        class ScreenContentRetrieved(val headerTitle: String, val headerTitleAccessibility: String): PartySelectionStates()
        class PresentPassList(
            val viewList: List<MADiffUtilAdapterItem>
        ) : PartySelectionStates()

        /**
         * Emitted only while saveAllPasses is running in onSaveCtaClicked.
         */
        object LoadingState : PartySelectionStates()

        class WaitForThemeChangeState(
            val currentDesignId: String,
            val currentGuest: MmdpGuest
        ) : PartySelectionStates()

        /**
         * bannerActionListener stays null for the connection and no-guest errors, which set no
         * retry or dismiss handling here.
         */
        class ErrorState(
            val errorType: MmdpUiErrors,
            val bannerActionListener: ((BannerAction) -> Unit)? = null
        ) : PartySelectionStates()

        /**
         * Emitted only after a Google Pay navigation entry was found and passed to the navigator.
         */
        object ReadyForGoogleState : PartySelectionStates()

        /**
         * Carries the rebuilt guest list along with the animation URL, so one state both refreshes
         * the rows and starts the easter egg.
         */
        class PresentEaster(
            val guestList: List<MADiffUtilAdapterItem>,
            val easterEggLottieUrl: String
        ) : PartySelectionStates()

        /**
         * Used only when pass loading succeeds with warnings; viewList is the same list a plain
         * PresentPassList would have held.
         */
        class SomePassesWithErrorsState(
            val viewList: List<MADiffUtilAdapterItem>,
            val errorType: MmdpUiErrors
        ) : PartySelectionStates()
    }
}
