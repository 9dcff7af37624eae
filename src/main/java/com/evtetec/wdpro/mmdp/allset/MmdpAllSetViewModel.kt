/*
 * Drives the last screen of the enrollment flow. startFlow records the flow as completed, fetches
 * the screen content and publishes a UiState through uiState. On success the adapter items get two
 * callbacks: one for adding passes and one for finishing the flow. Both callbacks navigate through
 * ScreenNavigationHelper and send an analytics event. On failure only the error state is
 * published.
 */
package com.evtetec.wdpro.mmdp.allset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.allset.adapter.MmdpAllSetViewTypeFactory
import com.evtetec.wdpro.mmdp.allset.analytics.MmdpAllSetAnalyticsHelper
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for the last step of the enrollment flow, the "All Set" screen.
 * Marks the flow as completed and loads the screen content from [MmdpAllSetContentRepository].
 */
class MmdpAllSetViewModel @Inject constructor(
    private val allSetRepository: MmdpAllSetContentRepository,
    private val allSetViewTypeFactory: MmdpAllSetViewTypeFactory,
    private val themesCache: MmdpThemesCache,
    private val flowCompletionCache: MmdpEnrollmentFlowCompletionCache,
    internal val allSetAnalyticsHelper: MmdpAllSetAnalyticsHelper,
    private val screenNavigationHelper: ScreenNavigationHelper
) : ViewModel() {

    /**
     * Only startFlow writes this, so observers receive nothing until the launched coroutine has
     * its repository result.
     */
    private val _uiState = MutableLiveData<UiState>()

    val uiState: LiveData<UiState>
        get() = _uiState

    /**
     * Each call launches a new coroutine in viewModelScope, which marks completion again and
     * fetches the content again.
     */
    fun startFlow(analyticsPasses: List<MmdpAnalyticsPass>) {
        viewModelScope.launch {
            // Completion is recorded before the fetch, so it stays recorded even when the content
            // request returns Result.Failure.
            flowCompletionCache.markCompleted()
            val allSetResponse = allSetRepository.getAllSetScreenContent()
            when (allSetResponse) {
                is Result.Success -> {
                    val content = allSetResponse.data
                    // The state event is tracked only on success, with the same passes that the
                    // done callback later reports.
                    allSetAnalyticsHelper.trackState(analyticsPasses)
                    // Assigning value directly needs the main thread, which viewModelScope's
                    // default dispatcher provides.
                    _uiState.value = UiState.ScreenInfoRetrieved(
                        allSetResponse.data.screenTitle,
                        allSetResponse.data.animationContent,
                        allSetViewTypeFactory.getViewTypes(
                            content,
                            { onAddPassesSelected() },
                            {
                                // The OK result and the finish request come before the done
                                // analytics call.
                                onDoneSelected()
                                allSetAnalyticsHelper.trackActionDone(analyticsPasses)
                            }
                        )
                    )
                }
                is Result.Failure -> {
                    _uiState.value = UiState.ErrorRetrievingCMS
                }
            }
        }
    }

    /**
     * Navigation runs before the setup-new-passes event is tracked.
     */
    internal fun onAddPassesSelected() {
        screenNavigationHelper.navigateOneStepBack()
        allSetAnalyticsHelper.trackSetupNewPasses()
    }

    internal fun onDoneSelected() = screenNavigationHelper.setResultOkAndFinishContainingActivity()

    sealed class UiState {
        data class ScreenInfoRetrieved(
            val title: MmdpAccessibilityText,
            val animationAsset: MmdpAnimationContent?,
            val viewTypes: List<AdapterItem>
        ) : UiState()
        // An object with no payload, so every failure looks the same to observers.
        object ErrorRetrievingCMS : UiState()
    }
}
