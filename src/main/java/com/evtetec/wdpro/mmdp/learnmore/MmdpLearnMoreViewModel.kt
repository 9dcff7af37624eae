/*
 * Loads the learn-more content from the repository and exposes it to the fragment as a single
 * UiState through LiveData. initScreen maps a Success result to the title, the animation and the
 * adapter items built by the view-type factory, and records a screen-load analytics event. It maps
 * a Failure to a general error whose banner dismissal navigates one step back. Back events are
 * only passed on to analytics.
 */
package com.evtetec.wdpro.mmdp.learnmore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.support.banner.BannerAction
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreScreenContent
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.learnmore.adapter.MmdpLearnMoreViewTypeFactory
import com.evtetec.wdpro.mmdp.learnmore.analytics.MmdpLearnMoreAnalyticsHelper
import javax.inject.Inject

class MmdpLearnMoreViewModel @Inject constructor(
    private val learnMoreContentRepository: MmdpLearnMoreContentRepository,
    private val learnMoreAnalyticsHelper: MmdpLearnMoreAnalyticsHelper,
    private val learnMoreViewTypeFactory: MmdpLearnMoreViewTypeFactory,
    private val navigationHelper: ScreenNavigationHelper
) : ViewModel() {

    /**
     * Written only by initScreen through value, so initScreen must be called on the main thread as
     * LiveData requires.
     */
    private val _uiState = MutableLiveData<UiState>()

    sealed class UiState {
        // animationContent may be null, and in that case the fragment does not set up the
        // animation view.
        data class ScreenInfoRetrieved(
            val title: MmdpAccessibilityText,
            val animationContent: MmdpAnimationContent?,
            val viewTypes: List<AdapterItem>
        ) : UiState()

        // The banner calls dismissListener with the action the user took.
        data class ErrorRetrievingCMS(
            val errorType: MmdpUiErrors,
            val dismissListener: (dismissAction: BannerAction) -> Unit
        ): UiState()
    }

    val uiState: LiveData<UiState>
        get() = _uiState

    fun initScreen() {
        // The repository is called directly, so the caller waits for it, and each call replaces
        // the previous state.
        _uiState.value = when(val response = learnMoreContentRepository.getScreenContent()){
            is Result.Success -> {
                // Tracked only on success, before the new state is published.
                trackAnalyticsScreenLoadState()
                UiState.ScreenInfoRetrieved(
                    response.data.title,
                    response.data.animationContent,
                    learnMoreViewTypeFactory.getViewTypes(response.data)
                )
            }
            is Result.Failure -> {
                // Only a Dismiss action navigates back, and any other banner action does nothing,
                // which leaves the user on this screen.
                UiState.ErrorRetrievingCMS(MmdpUiErrors.General()){ when(it){
                    is BannerAction.Dismiss -> navigationHelper.navigateOneStepBack()
                    else -> {}
                } }
            }
        }
    }

    fun onBackPressed(event: MmdpNavigationEventListener.NavigationEvent) {
        learnMoreAnalyticsHelper.trackBackAction(event)
    }
    private fun trackAnalyticsScreenLoadState() {
        learnMoreAnalyticsHelper.trackStateLearnMoreScreenLoad()
    }
}
