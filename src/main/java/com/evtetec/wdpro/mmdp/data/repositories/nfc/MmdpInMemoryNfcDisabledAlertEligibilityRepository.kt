package com.evtetec.wdpro.mmdp.data.repositories.nfc

/**
 * Keeps the eligibility in memory only: a new instance is eligible until it is told otherwise.
 */
class MmdpInMemoryNfcDisabledAlertEligibilityRepository : MmdpNfcDisabledAlertEligibilityRepository {

    @Volatile
    private var eligible = true

    override fun isEligible(): Boolean = eligible

    override fun setNfcDialogEligibility(isEligible: Boolean) {
        eligible = isEligible
    }
}
