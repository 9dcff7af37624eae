package com.evtetec.wdpro.mmdp.data.repositories.nfc

/**
 * Whether the "NFC is off" dialog may still be shown.
 */
interface MmdpNfcDisabledAlertEligibilityRepository {

    fun isEligible(): Boolean

    fun setNfcDialogEligibility(isEligible: Boolean)
}
