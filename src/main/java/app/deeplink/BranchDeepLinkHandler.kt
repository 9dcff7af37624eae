/*
 * Resolves incoming launch links through the Branch SDK. handleDynamicLink sets up delayed session
 * start and reports whether a link should go through Branch. resolveDynamicLink fetches the
 * marketing cloud id first, then either starts a Branch session or passes the launch URI straight
 * back. The session's callback turns Branch's referring parameters into an app deep link or a
 * web-only URI. branchSessionInitialized is shared between calls, so later non-Branch links skip
 * the id fetch. Failures go to reportBranchError with device and network details attached.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import app.core.EnergyStateTracker
import app.core.appendAllQueryParameters
import app.core.isHierarchicalUri
import app.dashboard3.AppConfig
import app.di4.StringResources
import app.glue.PrefsStore
import app.marketing.PushIdentifier
import app.tracking.CrashHelper
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class BranchDeepLinkHandler @Inject constructor(
    private val crashHelper: CrashHelper,
    private val mobileAdobeIdentity: PushIdentifier,
    private val parkLibSecretConfig: AppConfig,
    private val performanceTrackingUtil: EnergyStateTracker,
    private val context: Context
) : DynamicDeepLinkProcessor {

    /**
     * Set only inside the id-fetch callback at the end of resolveDynamicLink. Until then, a
     * non-Branch link still starts a plain Branch session.
     */
    private var branchSessionInitialized: Boolean = false

    private fun initBranchSdk() {

        // Delaying session initialisation lets resolveDynamicLink start the session itself, after
        // the visitor id metadata has been set.
        Branch.expectDelayedSessionInitialization(true)
        fetchMarketingCloudId()
    }

    /**
     * func runs after the identifier callback returns, whether or not an id was found. The
     * metadata is set only for a non-null id, and always before func starts a session.
     */
    private fun fetchMarketingCloudId(
        func: () -> Unit = {}
    ) {
        mobileAdobeIdentity.fetchIdentifier {
            it?.let { Branch.getInstance().setRequestMetadata("\$marketing_cloud_visitor_id", it) }
            func.invoke()
        }
    }

    /**
     * Any error or empty response yields onComplete(null). A web_only response prefers a non-empty
     * $canonical_url over $fallback_url. Otherwise "~referring_link" and one of the two path keys
     * must all hold hierarchical URIs. A web_only response with neither URL falls through to the
     * path extraction below. If no path is found there, onComplete receives null.
     */
    private fun newReferringCallback(
        onComplete: (Uri?) -> Unit,
        onGetWebOnlyUri: (Uri) -> Unit
    ): Branch.BranchReferralInitListener {
        return Branch.BranchReferralInitListener { referringParams, error ->
            referringParams.toString()
            if (error != null) {
                reportBranchError(referringParams, error, "branchServiceError")
                onComplete.invoke(null)
                return@BranchReferralInitListener
            }
            if (referringParams == null || referringParams.toString().isBlank()) {
                reportBranchError(null, null, "noParamsError")
                onComplete.invoke(null)
                return@BranchReferralInitListener
            }
            val isWebLink: Boolean =
                referringParams.has("web_only") && referringParams.getBoolean("web_only")
            if (isWebLink) {
                val canonicalUrl = referringParams.getStringOrNull("\$canonical_url")
                canonicalUrl?.takeIf { it.isNotEmpty() }?.let {
                    onGetWebOnlyUri.invoke(Uri.parse(it))
                    return@BranchReferralInitListener
                }
                val fallbackUrl = referringParams.getStringOrNull("\$fallback_url")
                fallbackUrl?.takeIf { it.isNotEmpty() }?.let {
                    onGetWebOnlyUri.invoke(Uri.parse(it))
                    return@BranchReferralInitListener
                }
            } else if (!hasNonEmptyValue(referringParams, "~referring_link") ||
                (
                        !hasNonEmptyValue(referringParams, REFERRAL_PATH) &&
                                !hasNonEmptyValue(referringParams, REFERRAL_ANDROID_PATH)
                        )
            ) {
                reportBranchError(referringParams, null, "noDeeplinkInResponseError")
                onComplete.invoke(null)
                return@BranchReferralInitListener
            }
            // $deeplink_path takes precedence over $android_deeplink_path when both are present.
            val deepLinkPath =
                if (hasNonEmptyValue(referringParams, REFERRAL_PATH)) {
                    Uri.parse(referringParams.getString(REFERRAL_PATH))
                } else if (hasNonEmptyValue(referringParams, REFERRAL_ANDROID_PATH)) {
                    Uri.parse(referringParams.getString(REFERRAL_ANDROID_PATH))
                } else {
                    null
                }
            val referringLink = referringParams.getStringOrNull("~referring_link")?.let { Uri.parse(it) }
            val deepLinkBuilder = deepLinkPath?.buildUpon()
            // The referring link's query parameters are added to the chosen path through
            // appendAllQueryParameters. With no referring link the path is used as is, and with no
            // path the result is null.
            val newDeepLink = (if (referringLink != null) deepLinkBuilder?.appendAllQueryParameters(referringLink) else deepLinkBuilder)?.build()
            newDeepLink.toString()
            onComplete.invoke(newDeepLink)
        }
    }

    private fun JSONObject.getStringOrNull(key: String) = if (this.has(key)) this.getString(key) else null

    /**
     * Picks a message from eventName, using the SDK's own message for service errors. A handled
     * exception is recorded only when a BranchError exists, while the custom event is recorded
     * every time. The event carries the deep link, or "None, see params", along with OS version,
     * network, battery and speed statistics.
     */
    private fun reportBranchError(
        referringParams: JSONObject?,
        error: BranchError?,
        eventName: String
    ) {
        val deeplink =
            referringParams?.getStringOrNull(REFERRAL_PATH)
                ?: referringParams?.getStringOrNull(REFERRAL_ANDROID_PATH)

        val errorMessage =
            when (eventName) {
                "branchServiceError" -> error?.message ?: ""
                "noParamsError" -> "There are no parameters in the branch response"
                "noDeeplinkInResponseError" -> "No usable deeplink found in branch parameters dictionary"
                else -> {
                    ""
                }
            }
        referringParams?.toString()
        error?.let {
            crashHelper.recordHandledException(IllegalStateException(errorMessage))
        }
        val params: Map<String, Any?> =
            mapOf(
                "errorMessage" to errorMessage,
                "deeplink" to (deeplink ?: "None, see params"),
                "params" to "$referringParams",
                "osVersion" to Build.VERSION.SDK_INT,
                "networkType" to performanceTrackingUtil.getNetworkType2(context, context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
                "batteryLevel" to (performanceTrackingUtil.getLastKnownBatteryLevelPercentage() ?: "Unknown"),
                "lowPowerModeEnabled" to performanceTrackingUtil.isPowerSaveOn(context),
                "batteryState" to (performanceTrackingUtil.getLastKnownBatteryStatus() ?: "Unknown"),
                "avgWifiKbps" to performanceTrackingUtil.collectSpeedStats()["avgWifiKbps"],
                "avgCellKbps" to performanceTrackingUtil.collectSpeedStats()["avgCellKbps"]
            )
        crashHelper.recordCustomEvent("BranchDeeplinkError", eventName, params)
    }

    /**
     * True only when the key exists and isHierarchicalUri accepts its string value.
     */
    private fun hasNonEmptyValue(
        referringParams: JSONObject,
        key: String
    ) = referringParams.has(key) &&
            isHierarchicalUri(referringParams.getString(key))

    /**
     * Does nothing if the activity has been released. Otherwise it resets the user session and
     * marks the intent's link as not yet used by Branch, then starts a session from the intent's
     * data with the given callback.
     */
    private fun startBranchLinkSession(
        currentActivity: WeakReference<Activity>,
        referringParamsCallback: Branch.BranchReferralInitListener
    ) {
        currentActivity.get()?.let {
            Branch.getInstance().resetUserSession()
            it.intent?.putExtra(Defines.IntentKeys.BranchLinkUsed.key, false)
            val session = Branch.sessionBuilder(it)
            session.withCallback(referringParamsCallback).withData(it.intent?.data).init()
        }
    }

    /**
     * The preference defaults to true, so a fresh install with no link counts as a first launch.
     */
    private fun isFirstLaunchWithoutLink(defaultDeepLink: Uri?, activity: Activity): Boolean =
            PrefsStore.getBoolean(activity, IS_FIRST_LAUNCH, true) && defaultDeepLink == null

    /**
     * True on a first launch with no link. It is also true when the link host exactly matches the
     * live Branch host or the live QR host. The two test hosts count only while
     * isBranchIoTestEnabled is set.
     */
    private fun isValidDeepLink(
        defaultDeepLink: Uri?,
        activity: Activity
    ): Boolean {
        val isFirstLaunchWithoutLink = isFirstLaunchWithoutLink(defaultDeepLink, activity)
        val BranchHostLiveAndroid = activity.getString(StringResources.deeplink_branch_host)
        val BranchHostTestAndroid = activity.getString(StringResources.deeplink_branch_host_test)
        val BranchQRHostLiveAndroid = activity.getString(StringResources.qr_deeplink_branch_host)
        val BranchQRHostTestAndroid = activity.getString(StringResources.qr_deeplink_branch_host_test)
        return isFirstLaunchWithoutLink ||
                (defaultDeepLink?.host?.equals(BranchHostLiveAndroid) ?: false) ||
                (
                        parkLibSecretConfig.isBranchIoTestEnabled &&
                                (defaultDeepLink?.host?.equals(BranchHostTestAndroid) ?: false)
                        ) ||
                (defaultDeepLink?.host?.equals(BranchQRHostLiveAndroid) ?: false) ||
                (
                        parkLibSecretConfig.isBranchIoTestEnabled &&
                                (defaultDeepLink?.host?.equals(BranchQRHostTestAndroid) ?: false)
                        )
    }

    /**
     * Prepares the SDK and reports the routing decision. Resolving the link is left to
     * resolveDynamicLink.
     */
    override fun handleDynamicLink(
        defaultDeepLink: Uri?,
        activity: Activity
    ): Boolean {
        initBranchSdk()
        return isValidDeepLink(defaultDeepLink, activity)
    }

    override fun resolveDynamicLink(
        activity: Activity,
        onComplete: (Uri?) -> Unit,
        onGetWebOnlyUri: (Uri) -> Unit
    ) {
        val defaultDeepLink: Uri? = activity.intent.data.also { it?.toString() }
        // This must be evaluated before the first-launch flag is cleared below. Otherwise a first
        // launch without a link would never be routed through Branch.
        val isValidDeepLink = isValidDeepLink(defaultDeepLink, activity)
        // Marking first launch as false
        PrefsStore.putBoolean(activity, IS_FIRST_LAUNCH, false)
        // Fast path: once a session exists, non-Branch links are returned at once without fetching
        // the id again.
        if (branchSessionInitialized && !isValidDeepLink) {
            onComplete(defaultDeepLink)
            return
        }
        // The activity is held weakly across the async id fetch. If it is gone when the callback
        // runs, a Branch link produces no onComplete call at all. A non-Branch link is still
        // passed back through onComplete.
        val weakReferenceActivity = WeakReference(activity)
        fetchMarketingCloudId {
            if (isValidDeepLink) {
                startBranchLinkSession(weakReferenceActivity, newReferringCallback(onComplete, onGetWebOnlyUri))
            } else {
                // A plain session with no callback is started once, on the first non-Branch
                // resolve.
                if (!branchSessionInitialized) {
                    weakReferenceActivity.get()?.let {
                        val session = Branch.sessionBuilder(it)
                        session.init()
                    }
                }
                onComplete(defaultDeepLink)
            }
            // Set only after the async fetch finishes, so two calls made before then both take the
            // full path.
            branchSessionInitialized = true
        }
    }

    /**
     * JSON keys read from Branch's referring parameters, plus the preference key for the
     * first-launch flag.
     */
    companion object {
        private const val REFERRAL_PATH = "\$deeplink_path"
        private const val REFERRAL_ANDROID_PATH = "\$android_deeplink_path"
        private const val IS_FIRST_LAUNCH = "is_first_launch"
    }
}
