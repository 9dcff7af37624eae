/*
 * Drives the digital pass landing screen. startFlow can first run gating checks: whether the pass
 * is enabled for this app version, then whether the local CMS document is present and valid. It
 * then loads screen content from the repository and publishes exactly one UiState through
 * LiveData. Content that loads is cached in screenContent, which later feeds the one-time
 * NFC-not-supported dialog. The setup button callback, handed to the adapter items, reads
 * startedAsStackFlow at click time, so callers must set that flag before the user taps. Error
 * states carry a banner listener that closes the containing activity when the banner is dismissed.
 */
package com.evtetec.wdpro.mmdp.landing.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.support.banner.BannerAction
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingScreenContent
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.domain.MmdpNfcState
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase
import com.evtetec.wdpro.mmdp.errors.DigitalPassContentValidationException
import com.evtetec.wdpro.mmdp.errors.DigitalPassDisabledException
import com.evtetec.wdpro.mmdp.errors.DigitalPassNoContentException
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.landing.LandingNavigator
import com.evtetec.wdpro.mmdp.landing.adapter.MmdpLandingViewTypeFactory
import com.evtetec.wdpro.mmdp.landing.analytics.MmdpLandingAnalyticsHelper
import javax.inject.Inject

class MmdpLandingViewModel @Inject constructor(
    private val landingContentRepository: MmdpLandingContentRepository,
    private val navigateActions: LandingNavigator,
    private val landingViewTypeFactory: MmdpLandingViewTypeFactory,
    private val analyticsHelper: MmdpLandingAnalyticsHelper,
    private val navigationHelper: ScreenNavigationHelper,
    private val cmsDynamicData: MmdpDynamicData<MmdpCMSDocument>,
    private val getDigitalPassEnabledForAppVersion: MmdpIsDigitalPassEnabledForAppVersionUseCase,
    private val crashHelper: CrashHelper,
    private val getNfcState: MmdpGetNfcStateUseCase,
) : ViewModel() {

    /**
     * Read only inside onSetupButtonClicked, so a change after startFlow still affects the next
     * click.
     */
    var startedAsStackFlow = false
    /**
     * Set only when content loads; it stays null after a gating failure, and a null value skips
     * the NFC check.
     */
    private var screenContent: MmdpLandingScreenContent? = null

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState>
        get() = _uiState

    /**
     * Written at most once per view model, because checkNfcState only assigns it while its value
     * is still null.
     */
    private val _nfcNotSupportedEvent =
        MutableLiveData<MAConsumeOnceEvent<NfcNotSupportedDialog>>()
    val nfcNotSupportedEvent: LiveData<MAConsumeOnceEvent<NfcNotSupportedDialog>>
        get() = _nfcNotSupportedEvent

    private fun checkNfcState(content: MmdpLandingScreenContent) {
        // The null guard stops a repeated startFlow from sending the dialog again or tracking it a
        // second time.
        if (getNfcState.invoke() == MmdpNfcState.NOT_SUPPORTED &&
            _nfcNotSupportedEvent.value == null
        ) {
            _nfcNotSupportedEvent.value =
                MAConsumeOnceEvent(
                    NfcNotSupportedDialog(
                        content.noNfcDialogContent.message,
                        content.noNfcDialogContent.ctaText
                    )
                )
            analyticsHelper.trackNoNfcDialogState()
        }
    }

    /**
     * The version check runs first, so a disabled pass reports DigitalPassDisabledException even
     * when the CMS document is missing or invalid. startFlow gives only that exception its own
     * state.
     */
    private fun checkPreconditions(): Result<Unit> {
        // 1 - Digital pass is enabled for the current app version
        if (!getDigitalPassEnabledForAppVersion.invoke()) {
            return Result.Failure(DigitalPassDisabledException())
        }
        // 2 - Local CMS document is there
        val document = cmsDynamicData.document
        // 3 - Local CMS document is valid
        document?.isValid()?.let { validationResult ->
            when (validationResult) {
                is MmdpDocumentValidation.ValidationResult.Failed -> {
                    // missingFields is turned into a string so that the handled exception recorded
                    // in startFlow names the absent fields.
                    return Result.Failure(
                        DigitalPassContentValidationException(
                            validationResult.missingFields.toString()
                        )
                    )
                }
                else -> return Result.Success(Unit)
            }
        }
        // Reached only when the document or its isValid() result is null, because both branches
        // inside let return.
        return Result.Failure(DigitalPassNoContentException())
    }

    /**
     * Caches the content and tracks the load only on success; on failure, screenContent keeps its
     * previous value.
     */
    private fun loadLandingContent(): UiState {
        val screenContent = landingContentRepository.getScreenContent()
        return when (screenContent) {
            is Result.Success -> {
                this.screenContent = screenContent.data
                trackAnalyticsScreenLoadState()
                UiState.ScreenInfoRetrieved(
                    title = screenContent.data.title,
                    subTitle = screenContent.data.subtitle,
                    setUpDigitalPassCta = screenContent.data.ctaButton,
                    viewTypes = landingViewTypeFactory.getViewTypes(screenContent.data) {
                        // This lambda becomes the click handler of the setup button built by the
                        // view type factory.
                        onSetupButtonClicked()
                    }
                )
            }
            is Result.Failure -> {
                UiState.ErrorRetrievingCMS(
                    errorType = MmdpUiErrors.General(),
                    dismissListener = bannerActionDismiss
                )
            }
        }
    }

    /**
     * The same view model can be started with or without gating, for example when a caller has
     * already checked the preconditions.
     */
    fun startFlow(
        // When true, the gating preconditions are checked before the content is loaded
        runFlowGatingValidations: Boolean

    ) {
        val uiResult: UiState
        if (runFlowGatingValidations) {
            when (val gatingResult = checkPreconditions()) {
                is Result.Success -> {
                    uiResult = loadLandingContent()
                }
                is Result.Failure -> {
                    // Every gating failure is recorded as a handled exception. A disabled pass
                    // maps to a bannerless state, while missing or invalid content shares the
                    // general CMS error banner.
                    crashHelper.recordHandledException(gatingResult.exception)
                    uiResult = if (gatingResult.exception is DigitalPassDisabledException) {
                        UiState.DigitalPassDisabled
                    } else {
                        UiState.ErrorRetrievingCMS(
                            errorType = MmdpUiErrors.General(),
                            dismissListener = bannerActionDismiss
                        )
                    }
                }
            }
        } else {
            uiResult = loadLandingContent()
        }
        // The state is published before the NFC check, so observers get the screen content before
        // any dialog event.
        _uiState.value = uiResult
        // Runs only when content has been cached, so error and disabled states never raise the NFC
        // dialog.
        screenContent?.let { checkNfcState(it) }
    }

    private fun onSetupButtonClicked() {
        analyticsHelper.trackActionContinueSetUpDigitalPass()

        // A flow already started as a stack opens party selection as the next screen; otherwise
        // party selection is opened as a new stack.
        if (startedAsStackFlow) {
            navigateActions.toPartySelectionScreenAsNext()
        } else {
            navigateActions.toPartySelectionScreenAsStack()
        }
    }

    private fun trackAnalyticsScreenLoadState() {
        analyticsHelper.trackStateLandingScreenLoad()
    }

    /**
     * Banner actions other than Dismiss are ignored. Dismiss finishes the whole containing
     * activity, not just this screen.
     */
    private val bannerActionDismiss: (action: BannerAction) -> Unit = { action ->
        if (action is BannerAction.Dismiss) {
            navigationHelper.finishContainingActivity()
        }
    }

    fun onBackNavigationEvent(event: MmdpNavigationEventListener.NavigationEvent) {
        analyticsHelper.trackBackAction(event)
    }

    fun onNoNfcDismissed() {
        analyticsHelper.trackDismissNoNfcDialog()
    }

    /**
     * Each startFlow call emits exactly one of these three states.
     */
    sealed class UiState {
        data class ScreenInfoRetrieved(
            val title: MmdpAccessibilityText,
            val subTitle: MmdpAccessibilityText,
            val setUpDigitalPassCta: MmdpAccessibilityText,
            val viewTypes: List<AdapterItem>
        ) : UiState()

        /**
         * Used both for repository load failures and for gating failures other than a disabled
         * pass.
         */
        data class ErrorRetrievingCMS(
            val errorType: MmdpUiErrors,
            val dismissListener: (action: BannerAction) -> Unit
        ) : UiState()

        object DigitalPassDisabled : UiState()
    }

    /**
     * Built from the cached content's noNfcDialogContent message and call-to-action text.
     */
    data class NfcNotSupportedDialog(
        val message: String,
        val closeCta: String
    )
}
