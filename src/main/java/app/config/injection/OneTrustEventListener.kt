/*
 * Adapts the OneTrust SDK's event callbacks to a four-method Listener. Only preference-center
 * shown, hidden, purpose consent changed and confirm choices are forwarded; banner, vendor list,
 * accept-all, reject-all, legitimate interest and dismissal callbacks are empty, so those events
 * reach no one. The wrapped Listener decides what each forwarded event means.
 */
package app.config.injection

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

class OneTrustEventListener(
    private val listener: Listener
) : OTEventListener() {

    override fun onShowBanner(reason: OTUIDisplayReason?) {}
    override fun onHideBanner() {}
    override fun onBannerClickedAcceptAll() {}
    override fun onBannerClickedRejectAll() {}

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        listener.onPreferenceCenterShown()
    }

    override fun onHidePreferenceCenter() {
        listener.onPreferenceCenterHidden()
    }

    override fun onPreferenceCenterAcceptAll() {}

    /**
     * Purpose ID and status are passed on unchanged; the receiving side chooses which to use.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, consentStatus: Int) {
        listener.onPurposeConsentChanged(purposeId, consentStatus)
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, consentStatus: Int) {}

    override fun onPreferenceCenterConfirmChoices() {
        listener.onConfirmChoices()
    }

    override fun onPreferenceCenterRejectAll() {}

    override fun onShowVendorList() {}
    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {}
    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, consentStatus: Int) {}
    override fun onHideVendorList() {}
    override fun onVendorConfirmChoices() {}
    override fun allSDKViewsDismissed(identifier: String?) {}

    /**
     * Implemented in the consent manager, which gates each call on whether this adapter is still
     * its current listener.
     */
    interface Listener {
        fun onPreferenceCenterHidden()
        fun onPreferenceCenterShown()
        fun onConfirmChoices()
        fun onPurposeConsentChanged(purposeId: String, consentStatus: Int)
    }
}
