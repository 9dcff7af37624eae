/*
 * Reports analytics for the NFC-disabled dialog: a state event when the dialog appears, and an
 * action event for each of its close and settings buttons.
 */
package com.evtetec.wdpro.mmdp.nfc.ui

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics

class MmdpBaseNfcDisabledDialogAnalyticsHelper(
    analyticsHelper: AnalyticsHelper,
    private val callingClass: String,
    private val pageName: String
) : MmdpBaseAnalytics(analyticsHelper), MmdpNfcDisabledDialogAnalyticsHelper {

    override fun trackNfcDialogState() {
        // The state event is keyed by the page name given at construction and tagged with the
        // calling class; every event carries the base class's default map.
        analyticsHelper.trackState(pageName, callingClass, getDefaultAnalyticsMap())
    }

    override fun trackNfcDialogCloseAction() {
        analyticsHelper.trackAction(NFC_DIALOG_CLOSE_ACTION, getDefaultAnalyticsMap())
    }

    override fun trackNfcDialogSettingsAction() {
        analyticsHelper.trackAction(NFC_DIALOG_SETTINGS_ACTION, getDefaultAnalyticsMap())
    }

    companion object {
        private const val NFC_DIALOG_CLOSE_ACTION = "NFCOff_Close"
        private const val NFC_DIALOG_SETTINGS_ACTION = "NFCOff_Settings"
    }
}
