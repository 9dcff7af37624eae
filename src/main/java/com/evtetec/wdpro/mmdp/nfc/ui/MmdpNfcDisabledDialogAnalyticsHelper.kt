package com.evtetec.wdpro.mmdp.nfc.ui

/**
 * Analytics of the "NFC is off" dialog: when it is shown and which of its buttons is tapped.
 */
interface MmdpNfcDisabledDialogAnalyticsHelper {

    fun trackNfcDialogState()

    fun trackNfcDialogCloseAction()

    fun trackNfcDialogSettingsAction()
}
