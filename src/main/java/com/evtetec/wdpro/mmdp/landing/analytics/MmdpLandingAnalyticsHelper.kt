/*
 * Sends landing-screen analytics through the AnalyticsHelper held by the base class. State calls
 * report a page name plus the injected calling class. Action calls report only an action name.
 * Both kinds attach the base class's default map.
 */
package com.evtetec.wdpro.mmdp.landing.analytics

import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentModule
import javax.inject.Inject
import javax.inject.Named
import com.evtetec.wdpro.analytics.AnalyticsHelper

class MmdpLandingAnalyticsHelper @Inject constructor(
  analyticsHelper: AnalyticsHelper,
  @param:Named(MmdpLandingFragmentModule.CALLING_CLASS) private val callingClass: String
) : MmdpBaseAnalytics(analyticsHelper) {
  companion object {
    private const val PAGE_NAME = "tools/digitalpass/landing"
    private const val NO_NFC_PAGE_NAME = "tools/digitalpass/landing/nfcnotsupported"
    private const val ACTION_LANDING_SETUP_DIGITAL_PASS = "Landing_SetUpDigitalPass"
    private const val ACTION_DISMISS_NO_NFC = "NFCNotSuported_Continue"
  }

  /**
   * Actions send only the action name and default map, with no page or calling class, unlike the
   * state methods below.
   */
  private fun trackAction(action: String) {
    analyticsHelper.track(action, getDefaultAnalyticsMap())
  }

  fun trackActionContinueSetUpDigitalPass() {
    trackAction(ACTION_LANDING_SETUP_DIGITAL_PASS)
  }

  fun trackDismissNoNfcDialog() {
    trackAction(ACTION_DISMISS_NO_NFC)
  }

  fun trackStateLandingScreenLoad() {
    analyticsHelper.trackState(PAGE_NAME, callingClass, getDefaultAnalyticsMap())
  }

  /**
   * Reports the dialog state for devices without NFC, under its own page name, separate from the
   * landing page load.
   */
  fun trackNoNfcDialogState() {
    analyticsHelper.trackState(NO_NFC_PAGE_NAME, callingClass, getDefaultAnalyticsMap())
  }
}
