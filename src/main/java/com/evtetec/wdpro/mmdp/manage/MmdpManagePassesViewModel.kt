/*
 * Drives the manage-passes screen by publishing every UI change as a ManagePassesState on one
 * LiveData. retrieveScreenContent loads the screen text and sets up the NFC dialog.
 * initializePasses or fetchPassesData then supply the passes, which showPasses turns into adapter
 * items through the views factory. The fields provisionedPasses, screenContent,
 * designChangeRequester and managePassesJob hold the state shared across calls. Screen content has
 * to load successfully before any passes are rendered, because screenContent is lateinit and
 * reading it earlier throws. A design change runs in two steps: getThemeSelectionAction stores the
 * pass, then updateThemeForSelectedGuest applies the chosen theme to it.
 */
package com.evtetec.wdpro.mmdp.manage

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.support.banner.BannerAction
import com.evtetec.wdpro.ma.support.connectivity.errors.NoConnectionException
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.common.ext.update
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener.NavigationEvent
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.ext.passes.filterActivePasses
import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpPassError
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsViewGooglePassesCtaEnabledUseCase
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors.CantChangeDesign
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors.ConnectionError
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors.General
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors.SomePassesHaveErrors
import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesViewModel.ManagePassesState.ErrorState
import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesViewModel.ManagePassesState.ScreenContentRetrieved
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.analytics.MmdpManagePassesAnalyticsHelper
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactory
import com.evtetec.wdpro.mmdp.manage.model.MmdpManagePassesScreenType
import com.evtetec.wdpro.mmdp.manage.model.MmdpViewGooglePassesConfig
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesDestination
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesNavigationHelper
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies are constructor-injected. NFC dialog output is delegated to the nested
 * nfcDisabledDialogViewModel, and everything else reaches the UI through stateLiveData.
 */
class MmdpManagePassesViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val managePassesContentRepository: MmdpManagePassesContentRepository,
    private val themesCache: MmdpThemesCache,
    private val digitalPassInformationRepository: MmdpGuestDigitalPassInformationRepository,
    private val guestPassesDetail: MmdpGuestPassesDetailRepository,
    private val managePassesAnalyticsHelper: MmdpManagePassesAnalyticsHelper,
    internal val screenNavigationHelper: ScreenNavigationHelper,
    private val managePassesNavigationHelper: MmdpManagePassesNavigationHelper,
    private val managePassesViewsFactory: MmdpManagePassesViewFactory,
    private val isViewGooglePassesCtaEnabled: MmdpIsViewGooglePassesCtaEnabledUseCase,
    private val nfcDisabledDialogViewModel: MmdpNfcDisabledDialogViewModel
) : ViewModel() {

    /** Single source of truth for the state of the manage passes screen. */
    sealed class ManagePassesState {
        /**
         * In this class it is set only by retryToFetchPassData, not by the first fetch or by
         * pull-to-refresh.
         */
        object LoadingState : ManagePassesState()
        /**
         * Emitted only when an add-passes click cancels a coroutine that is still running.
         */
        object AddPassesInvokedWhileLoadingState : ManagePassesState()
        /**
         * Carries the header title and the content description for the right header view.
         */
        class ScreenContentRetrieved(val title: String, val rightViewContentDescription: String) : ManagePassesState()
        class RenderScreenViews(val models: List<MADiffUtilAdapterItem>) : ManagePassesState()
        /**
         * Holds the same items RenderScreenViews would show, plus the SomePassesHaveErrors flag.
         */
        class SomePassesWithErrorsState(val models: List<MADiffUtilAdapterItem>, val errorType: MmdpUiErrors) :
            ManagePassesState()

        /**
         * A null bannerListener means banner actions do nothing here. A failed fetch attaches
         * Retry handling, and a failed content load finishes the activity on Dismiss.
         */
        class ErrorState(
            val errorType: MmdpUiErrors,
            val bannerListener: ((BannerAction) -> Unit)? = null
        ) : ManagePassesState()

        /**
         * Emitted when a pass's design is tapped; updateThemeForSelectedGuest later works on the
         * pass stored in designChangeRequester at that same moment.
         */
        class WaitForChangeThemeResultState(val currentThemeId: String?, val passId: String, val currentGuest: MmdpGuest) :
            ManagePassesState()
    }

    /**
     * Every state is written with value, so writes happen on the main thread, which is where
     * viewModelScope coroutines run by default.
     */
    private val _stateLiveData = MutableLiveData<ManagePassesState>()
    val stateLiveData: LiveData<ManagePassesState> = _stateLiveData
    /**
     * Read through to the dialog view model on each access rather than cached here.
     */
    val showNfcOffDialogLiveData: LiveData<MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>>
        get() = nfcDisabledDialogViewModel.showNfcOffDialogLiveData

    /**
     * Null means passes were never loaded, and an empty list means they loaded but none are
     * active. After showPasses it holds only the output of filterActivePasses.
     */
    private var provisionedPasses: List<MmdpDigitalPassInformation>? = null
    /**
     * Holds the fetch or theme-update coroutine so an add-passes click can cancel it. Early-return
     * paths leave a finished job here, but its isActive is false, so cancelling skips it.
     */
    private var managePassesJob: Job? = null

    /**
     * Null when the tapped passId matches no provisioned pass, which makes the later theme update
     * fail with CantChangeDesign.
     */
    private var designChangeRequester: MmdpDigitalPassInformation? = null
    /**
     * Assigned only when retrieveScreenContent succeeds.
     */
    private lateinit var screenContent: MmdpManagePassesScreenContent

    /**
     * Only a job that is still active is cancelled and reported; a missing or finished job leaves
     * the state untouched.
     */
    private fun cancelManagePassesJobIfActive() {
        managePassesJob?.run {
            if (isActive) {
                cancel()
                managePassesJob = null
                _stateLiveData.value = ManagePassesState.AddPassesInvokedWhileLoadingState
            }
        }
    }

    /**
     * For example, three passes with one entry in passErrors give SomePassesWithErrorsState with
     * all three items, while an empty error list returns showPasses unchanged.
     */
    private fun checkForPassErrors(
        showPasses: ManagePassesState.RenderScreenViews,
        passErrors: List<MmdpPassError>
    ): ManagePassesState {
        return if (passErrors.isEmpty()) {
            showPasses
        } else {
            ManagePassesState.SomePassesWithErrorsState(showPasses.models, SomePassesHaveErrors)
        }
    }

    @VisibleForTesting
    internal fun getLearnMoreAction(destination: MmdpLearnMoreCard.LearnMoreCardDestination) {
        managePassesNavigationHelper.navigateTo(MmdpManagePassesDestination.LearnMore(destination))
        managePassesAnalyticsHelper.trackLearnAboutDigitalPassAction()
    }

    /**
     * Set the current [MmdpManagePassesScreenType] allowing to display the appropriate Screen
     * based on the current success state provided.
     */
    private fun getScreenType(
        allDesigns: List<MmdpPassTheme>,
        viewGooglePassesConfig: MmdpViewGooglePassesConfig?
    ): MmdpManagePassesScreenType {
        // This local shadows the field. takeIf turns an empty list into null, so both never-loaded
        // and no-active-passes show NoPasses.
        val provisionedPasses = provisionedPasses?.takeIf { it.isNotEmpty() }
        return if (provisionedPasses != null) {
            MmdpManagePassesScreenType.WithPasses(
                provisionedPasses,
                allDesigns,
                ::getThemeSelectionAction,
                viewGooglePassesConfig,
                screenContent,
                ::getLearnMoreAction
            )
        } else {
            MmdpManagePassesScreenType.NoPasses(screenContent, ::getLearnMoreAction)
        }
    }

    @VisibleForTesting
    internal fun getThemeSelectionAction(themeViewModel: GuestDigitalPassDelegateAdapter.Model) {
        // Matches the tapped item to a cached pass by passId; the first match wins.
        designChangeRequester = provisionedPasses?.firstOrNull { it.passId == themeViewModel.passId }
        _stateLiveData.value = ManagePassesState.WaitForChangeThemeResultState(
            currentThemeId = themeViewModel.themeInformation?.themeId,
            passId = themeViewModel.passId,
            currentGuest = themeViewModel.guest
        )

        // Analytics are sent only when the item has theme information.
        themeViewModel.themeInformation?.run { managePassesAnalyticsHelper.trackChangeDesignAction(assetId) }
    }

    @VisibleForTesting
    internal fun getViewGooglePassesClickAction(intent: IntentNavigationEntry) {
        // The safe call skips navigation when there is no navigator, but the CTA click is still
        // tracked.
        screenNavigationHelper.navigator?.navigate(intent)
        managePassesAnalyticsHelper.trackViewGooglePassesCtaAction()
    }

    private fun getViewGooglePassesCtaConfig(): MmdpViewGooglePassesConfig? {
        // The config exists only when the content defines the CTA and the use case returns true;
        // otherwise the screen type receives null.
        return screenContent.viewGooglePassesCtaContent
            ?.takeIf { isViewGooglePassesCtaEnabled() }
            ?.let {
                MmdpViewGooglePassesConfig(
                    content = it,
                    navigationAction = ::getViewGooglePassesClickAction
                )
            }
    }

    @VisibleForTesting
    internal fun retryToFetchPassData() {
        // Loading is emitted before refetching so the screen reflects the retry.
        _stateLiveData.value = ManagePassesState.LoadingState
        fetchPassesData()
    }

    private fun showPasses(
        passInfoList: List<MmdpDigitalPassInformation>,
        allDesigns: List<MmdpPassTheme>,
        shouldRefreshProvisionedPasses: Boolean = true
    ): ManagePassesState.RenderScreenViews {
        if (shouldRefreshProvisionedPasses) {
            // When this is false the cached provisionedPasses are kept, and passInfoList is not
            // used, since getScreenType reads the field.
            provisionedPasses = passInfoList.filterActivePasses()
        }

        // Both calls read screenContent, so this throws if the content has not been retrieved.
        val screenType = getScreenType(allDesigns, getViewGooglePassesCtaConfig())
        val items = managePassesViewsFactory.createManagePassesViews(screenType)
        return ManagePassesState.RenderScreenViews(items)
    }

    private fun trackState(
        themeList: List<MmdpPassTheme>,
        provisionedPasses: List<MmdpDigitalPassInformation>
    ) {
        managePassesAnalyticsHelper.trackState(themeList, provisionedPasses)
    }

    /** Fetch guest digital passes and display data on the screen. */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchPassesData() {
        // Stored so that onAddPassesIconClicked can cancel an in-flight fetch.
        managePassesJob = viewModelScope.launch {
            val themes = themesCache.themes
            // With no cached themes nothing can be rendered, so a general error with no banner
            // listener is shown.
            if (themes.isEmpty()) {
                _stateLiveData.value = ManagePassesState.ErrorState(MmdpUiErrors.General())
                return@launch
            }
            val result = guestPassesDetail.getGuestPassesDetail(
                guestIds = listOf(authenticationManager.getUserSwid() ?: "")
            )
            if (result is Result.Success) {
                managePassesJob = null
                result.data.let { data ->
                    _stateLiveData.value = showPasses(data.guestPasses, themes)
                        .let { checkForPassErrors(it, data.passErrors) }
                }
            } else if (result is Result.Failure) {
                managePassesJob = null
                // A connection error gets no retry listener and is tracked without a status code.
                val state = if (result.exception is NoConnectionException) {
                    ManagePassesState.ErrorState(ConnectionError).also {
                        managePassesAnalyticsHelper.trackError(it.errorType)
                    }
                } else {
                    // Retry calls retryToFetchPassData, which shows Loading and runs this fetch
                    // again; Dismiss does nothing.
                    ManagePassesState.ErrorState(General(true)) {
                        when (it) {
                            is BannerAction.Retry -> retryToFetchPassData()
                            is BannerAction.Dismiss -> Unit
                        }
                    }.also {
                        // A status code is reported only for HttpStatusException; any other
                        // failure is tracked with null.
                        val statusCode = (result.exception as? HttpStatusException)?.statusCode
                        managePassesAnalyticsHelper.trackError(it.errorType, statusCode)
                    }
                }
                _stateLiveData.value = state
            }
        }
    }

    /**
     * Initialize the list of passes based on the data provided. The provisioned passes are only
     * taken from the data when none are cached yet.
     */
    fun initializePasses(guestPassesDetail: MmdpGuestPassesDetail?) {
        viewModelScope.launch {
            val themes = themesCache.themes
            // A missing detail or an empty theme cache produces a general error with no banner
            // listener.
            if (guestPassesDetail == null || themes.isEmpty()) {
                /** No data retrieved, show error UI */
                _stateLiveData.value = ManagePassesState.ErrorState(MmdpUiErrors.General())
                return@launch
            }

            // Example: once updateThemeForSelectedGuest has refreshed the cache, a later call
            // keeps those passes, but passErrors still come from the argument.
            val shouldRefreshProvisionedPasses = provisionedPasses == null
            val renderScreenViews =
                showPasses(guestPassesDetail.guestPasses, themes, shouldRefreshProvisionedPasses)
            _stateLiveData.value = checkForPassErrors(renderScreenViews, guestPassesDetail.passErrors)

            // Tracks the cached active passes, which may not be the passes just handed in.
            provisionedPasses?.let { trackState(themes, it) }
        }
    }

    fun onAddPassesIconClicked() {
        // The tap is tracked whether or not a job gets cancelled.
        managePassesAnalyticsHelper.trackAddGuestAction()
        cancelManagePassesJobIfActive()
    }

    fun onBackPressed(event: NavigationEvent) {
        managePassesAnalyticsHelper.trackBackAction(event)
    }

    fun onPullToRefresh() {
        // Reports the number of active cached passes, or 0 before any load.
        managePassesAnalyticsHelper.trackPullToRefresh(provisionedPasses?.size ?: 0)
        // Unlike retryToFetchPassData, this emits no LoadingState first.
        fetchPassesData()
    }

    /**
     * Retrieve the content from the MmdpManagePassesContentRepository and update the screen.
     */
    fun retrieveScreenContent() {
        viewModelScope.launch {
            when (val result = managePassesContentRepository.getManagePassesScreenContent()) {
                is Result.Success -> {
                    screenContent = result.data
                    // The title comes from result.data and the description from screenContent,
                    // which is the same object just assigned.
                    _stateLiveData.value = ScreenContentRetrieved(
                        title = result.data.screenTitle.text,
                        rightViewContentDescription = screenContent.rightHeaderViewContentDescription
                    )

                    // The dialog content is set before the NFC state check that may show it.
                    nfcDisabledDialogViewModel.init(screenContent.nfcDisabledDialogContent)
                    nfcDisabledDialogViewModel.checkNfcState()
                }

                is Result.Failure -> {
                    // Only Dismiss finishes the containing activity; other banner actions are
                    // ignored.
                    _stateLiveData.value = ErrorState(General()) {
                        if (it is BannerAction.Dismiss) {
                            screenNavigationHelper.finishContainingActivity()
                        }
                    }
                }
            }
        }
    }

    /**
     * Update the selected guest's pass with a new theme and update the list on the screen.
     */
    fun updateThemeForSelectedGuest(newThemeId: String?) {
        // Stored so an add-passes click can also cancel a pending theme update.
        managePassesJob = viewModelScope.launch {
            // Read once into a local so the null check and the copy use the same pass.
            val passToUpdate = designChangeRequester
            // The new theme has to exist in the themes cache and a requesting pass has to be
            // known; otherwise CantChangeDesign is shown.
            if (newThemeId == null || themesCache.getThemeById(newThemeId) == null || passToUpdate == null) {
                _stateLiveData.value = ErrorState(CantChangeDesign)
                return@launch
            }

            val newThemedPass = passToUpdate.copy(
                themeId = newThemeId
            )

            // Only the single re-themed pass is sent to the repository.
            when (val result = digitalPassInformationRepository.updatePassTheme(listOf(newThemedPass))) {
                is Result.Success -> {
                    managePassesJob = null

                    // The list from update goes to showPasses, which filters it and stores it as
                    // the new provisionedPasses. Nothing renders if the cache is null, and pass
                    // errors are not rechecked here.
                    provisionedPasses?.update(
                        searchPredicate = { it.passId == newThemedPass.passId },
                        updateOperation = { it.copy(themeId = newThemeId) }
                    )?.let { updatedPasses ->
                        _stateLiveData.value = showPasses(
                            updatedPasses,
                            themesCache.themes
                        )
                    }
                }

                is Result.Failure -> {
                    managePassesJob = null
                    // Unlike fetchPassesData, a connection failure here is not sent to analytics.
                    val state = if (result.exception is NoConnectionException) {
                        ErrorState(ConnectionError)
                    } else {
                        val statusCode = (result.exception as? HttpStatusException)?.statusCode
                        ErrorState(CantChangeDesign).also {
                            managePassesAnalyticsHelper.trackError(it.errorType, statusCode)
                        }
                    }
                    _stateLiveData.value = state
                }
            }
        }
    }
}
