/*
 * Bridges the OneTrust headless SDK to two app feature toggles and to analytics. initialize starts
 * the SDK and, once it succeeds, aligns both toggles with the stored consent for group C0004; on
 * failure the SDK reference is dropped so isConsentAvailable turns false.
 * registerCategoryReceiver, which needs that availability, adds an SDK event listener and a
 * broadcast receiver whose consent status sets both toggles, while preference-center events only
 * produce analytics calls. Under-age guests override this: any broadcast for them rejects all
 * consent and turns both toggles off. unregisterCategoryReceiver must be given the same activity
 * to undo the registration.
 */
package app.config.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.facility4.LiveConfigurations
import mapfeature.MapFeatureToggle
import app.onetrust.OneTrustFeatureToggle
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.id.android.OneID
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.park.settings.OneTrustBuildConfig
import com.evtetec.wdpro.profile_ui.lightbox.toProfile
import com.evtetec.wdpro.service.model.Profile
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OneTrustConsentManager @Inject constructor(
    private val context: Context,
    private val parkAppConfiguration: AppConfig,
    private val liveConfigurations: LiveConfigurations,
    private val oneTrustFeatureToggle: OneTrustFeatureToggle,
    private val mapFeatureToggle: MapFeatureToggle,
    private val analyticsHelper: AnalyticsHelper
) : ConsentManager {

    /**
     * Null until initialize runs and again after startSDK fails; every SDK call goes through ?. so
     * those calls do nothing while it is null.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    /**
     * Guards against registering the receiver and event listener twice; set after registration,
     * cleared before unregistering.
     */
    private val isCategoryReceiverRegistered = AtomicBoolean(false)
    /**
     * The one event listener allowed to forward callbacks; older listeners still held by the SDK
     * compare against it and fall silent once it changes or is cleared.
     */
    private var listener: OneTrustEventListener? = null

    private val categoryReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Under-age guests never reach the consent value: the broadcast instead forces
                // reject-all and turns both toggles off.
                if (isGuestUnderAge()) {
                    rejectAllIfUnderAge()
                    return
                }
                // A missing extra yields -1, which applyConsentToggles treats like any non-1
                // value, so both toggles go off.
                val consent = intent.getIntExtra("OTT_EVENT_STATUS", -1)
                onConsentBroadcast(consent)
            }
        }

    override fun registerCategoryReceiver(activity: AppCompatActivity, category: String) {
        // Does nothing before a successful initialize, when live configuration disables OneTrust,
        // or while already registered; a second call with another activity is ignored until
        // unregistered.
        if (isConsentAvailable() && !isCategoryReceiverRegistered.get()) {
            registerEventListener()
            val intentFilter = IntentFilter(category)
            // The receiver is tied to this activity and not exported, so broadcasts from other
            // apps cannot reach it; the same activity must later be passed to
            // unregisterCategoryReceiver.
            ContextCompat.registerReceiver(
                activity,
                categoryReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isCategoryReceiverRegistered.set(true)
        }
    }

    /**
     * Needs both the live configuration switch and a started SDK; the SDK reference is null before
     * initialize and after startSDK fails.
     */
    override fun isConsentAvailable(): Boolean =
        otPublishersHeadlessSDK != null && liveConfigurations.isOneTrustEnabled()

    override fun showPreferenceCenter(activity: AppCompatActivity) {
        otPublishersHeadlessSDK?.showPreferenceCenterUI(activity)
    }

    override fun unregisterCategoryReceiver(activity: AppCompatActivity) {
        try {
            // The flag is cleared before unregisterReceiver, so if Android throws for a receiver
            // not registered on that activity, the flag still reads false and a later register can
            // run again.
            if (isCategoryReceiverRegistered.get()) {
                isCategoryReceiverRegistered.set(false)
                activity.unregisterReceiver(categoryReceiver)
                // This class never removes the listener from the SDK, so clearing the field is
                // what silences it.
                clearListener()
            }
        } catch (e: Exception) {
            isCategoryReceiverRegistered.get()
        }
    }

    override fun initialize() {
        // The instance is stored before startSDK, so isConsentAvailable can be true while the
        // start is still pending.
        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        val sdkParamsBuilder = OTSdkParams.SdkParamsBuilder.newInstance()
        // Default parameters; no builder options are set.
        val oneParams = sdkParamsBuilder.build()

        // Throws ClassCastException if the app's build config is not a OneTrustBuildConfig.
        val buildConfig = parkAppConfiguration.buildConfig as OneTrustBuildConfig
        val domainIdentifier = buildConfig.domainIdentifier
        val storageLocation = buildConfig.storageLocation
        val languageCode = buildConfig.languageCode

        otPublishersHeadlessSDK?.startSDK(
            storageLocation,
            domainIdentifier,
            languageCode,
            oneParams,
            object : OTCallback {

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    otSuccessResponse.toString()
                    // Only after a successful start are the toggles aligned with stored consent.
                    refreshConsentState()
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    otErrorResponse.responseData
                    // Dropping the instance makes isConsentAvailable false and turns every later
                    // SDK call into a no-op.
                    otPublishersHeadlessSDK = null
                }
            }
        )
    }

    /**
     * Public so callers outside the receiver can apply the same rule; toggles are disabled even
     * when the SDK is null, in which case no consent is saved.
     */
    fun rejectAllIfUnderAge() {
        if (isGuestUnderAge()) {
            otPublishersHeadlessSDK?.saveConsent("Preference Center - Reject All")
            // Both the OneTrust toggle and the map toggle are turned off here.
            oneTrustFeatureToggle.setEnabled(false)
            mapFeatureToggle.setEnabled(false)
        }
    }

    // region Private

    private fun clearListener() {
        listener = null
    }

    private fun registerEventListener() {
        // lateinit lets the anonymous listener compare itself with the field, since the object
        // must exist before the variable can hold it.
        lateinit var eventListener: OneTrustEventListener
        eventListener = OneTrustEventListener(object : OneTrustEventListener.Listener {
            override fun onPreferenceCenterHidden() {
                // Each callback forwards only while this instance is the current listener, so
                // stale listeners left in the SDK after re-registration or unregistration stay
                // silent.
                if (listener === eventListener) this@OneTrustConsentManager.onPreferenceCenterHidden()
            }

            override fun onPreferenceCenterShown() {
                if (listener === eventListener) this@OneTrustConsentManager.onPreferenceCenterShown()
            }

            override fun onConfirmChoices() {
                if (listener === eventListener) this@OneTrustConsentManager.onConfirmChoices()
            }

            override fun onPurposeConsentChanged(purposeId: String, consentStatus: Int) {
                // Resolves to the class's one-argument handler; purposeId is dropped.
                if (listener === eventListener) onPurposeConsentChanged(consentStatus)
            }
        })
        listener = eventListener
        otPublishersHeadlessSDK?.addEventListener(eventListener)
    }

    private fun isGuestUnderAge(): Boolean {
        val currentGuest = OneID.shared().getGuest()
        val profile: Profile? = currentGuest?.toProfile()
        // Returns false when OneID has no guest or the guest yields no profile.
        return profile != null && profile.isUnderAge()
    }

    private fun refreshConsentState() {
        // Nothing changes when the SDK is null or returns no status for this group.
        otPublishersHeadlessSDK?.getConsentStatusForGroupId("C0004")?.let { consent ->
            syncFeatureToggles(consent)
        }
    }

    private fun trackOptOutToggle(consent: Int) {
        val params = buildLinkParams()
        params["permission.state"] = buildPermissionState(consent)
        analyticsHelper.trackAction("OptOutToggle", params)
    }

    private fun trackConfirmChoices() {
        // Tracks nothing if the SDK is null or has no status for the group; the detail name
        // overrides the default from buildLinkParams.
        otPublishersHeadlessSDK?.getConsentStatusForGroupId("C0004")?.let { consent ->
            val params = buildLinkParams()
            params["permission.state"] = buildPermissionState(consent)
            params["page.detailname"] = "Location Reminder"
            analyticsHelper.trackAction("ConfirmChoices", params)
        }
    }

    private fun trackDismiss() {
        val params = buildLinkParams()
        analyticsHelper.trackAction("Dismiss", params)
    }

    private fun trackMapsNoticeShown() {
        val params = buildLinkParams()
        val pageName = "content/permissions/maps/noticetooptout"
        // Records a state rather than an action, passing this class's simple name as the second
        // argument.
        analyticsHelper.trackState(pageName, this::class.java.simpleName, params)
    }

    // A consent status of 1 means consent was given
    private fun applyConsentToggles(consent: Int) {
        // Any other value, including the -1 default from a broadcast without the extra, disables
        // both.
        val enabled = consent == 1
        oneTrustFeatureToggle.setEnabled(enabled)
        mapFeatureToggle.setEnabled(enabled)
    }

    private fun syncFeatureToggles(consent: Int) {
        // Compares against the OneTrust toggle only: for consent 1 with that toggle already on,
        // nothing is applied and the map toggle keeps its value; for consent 0 with it on, both
        // are switched off.
        val desiredEnabled = consent == 1
        if (desiredEnabled != oneTrustFeatureToggle.isEnabled()) {
            applyConsentToggles(consent)
        }
    }

    private fun onConsentBroadcast(consent: Int) {
        // Under-age filtering has already happened in the receiver, so the value is applied
        // directly.
        applyConsentToggles(consent)
    }

    private fun onPreferenceCenterHidden() {
        trackDismiss()
    }

    private fun onPreferenceCenterShown() {
        trackMapsNoticeShown()
    }

    private fun onConfirmChoices() {
        trackConfirmChoices()
    }

    private fun onPurposeConsentChanged(consent: Int) {
        trackOptOutToggle(consent)
    }

    // endregion

    companion object {
        /**
         * For example, 1 gives MapsSharingPermission_ON, while 0 or -1 gives
         * MapsSharingPermission_OFF.
         */
        private fun buildPermissionState(consent: Int): String =
            "MapsSharingPermission_${if (consent == 1) "ON" else "OFF"}"

        /**
         * Builds a fresh mutable map on each call so callers can add or overwrite keys without
         * affecting other events.
         */
        private fun buildLinkParams(): HashMap<String, String> {
            return hashMapOf(
                "link.category" to "MapPermissions",
                "page.detailname" to "Maps Notice of Right to Opt Out"
            )
        }
    }
}
