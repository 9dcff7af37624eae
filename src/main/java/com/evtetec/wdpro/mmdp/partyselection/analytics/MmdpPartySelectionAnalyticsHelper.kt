package com.evtetec.wdpro.mmdp.partyselection.analytics

import com.evtetec.wdpro.mmdp.common.analytics.error.MmdpUiErrorsAnalyticsTracker
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener

/**
 * Contract for party selection analytics: back navigation, theme change, guest selection, the
 * Google Pay click and page state, each taking the passes or event to report, on top of UI error
 * tracking.
 */
interface MmdpPartySelectionAnalyticsHelper :
    MmdpUiErrorsAnalyticsTracker {

    fun trackBackAction(event: MmdpNavigationEventListener.NavigationEvent)
    fun trackChangeThemeAction()
    fun trackGuestSelectionAction()
    fun trackGooglePayClickAction(passInformation: List<MmdpUiPass>)
    fun trackState(passes: List<MmdpUiPass>)
}
