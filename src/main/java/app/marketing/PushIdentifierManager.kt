/*
 * Supplies a push identifier from the Identity SDK's experience cloud id, which it caches in
 * memory, and keeps the signed-in user's SWID in preferences. resendToken compares the
 * authenticated SWID with the stored one. When they differ, it resets the SDK identities and the
 * cached id, runs the caller's resend, then stores the new SWID.
 */
package app.marketing

import android.content.Context
import android.net.ConnectivityManager
import app.glue.PrefsStore
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushIdentifierManager @Inject
internal constructor(
        private val context: Context,
        private val authenticationManager: AuthenticationManager
) : PushIdentifier {
    private val SWID_KEY = "SWID_KEY"
    private var experienceCloudId: String? = null

    // False when the connectivity service is unavailable or there is no active network.
    private fun isNetworkConnected(context: Context): Boolean {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected
                ?: false
    }

    override fun resendToken(resendMobilePushIdentifierToken: () -> Unit) {
        val userSwid = authenticationManager.userSwid
        if (userSwid?.isNotEmpty() == true) {
            // An empty stored value means no SWID has been saved yet, so the first one is stored
            // without a resend.
            val currentSwid = getSwid()
            if (currentSwid.isEmpty()) {
                // There is no current Swid.
                storeSwid(userSwid)

            } else if (userSwid != currentSwid) {
                // Clearing first makes the next fetchIdentifier call request a fresh id instead of
                // returning the cached one.
                clearIdentity()

                // The user's Swid differs from the stored one, so the token has to be resent.
                resendMobilePushIdentifierToken()
                storeSwid(userSwid)

            }
        }
    }

    override fun fetchIdentifier(onComplete: (String?) -> Unit) {
        if (experienceCloudId != null) {
            onComplete(experienceCloudId)
            return
        }

        synchronized(this) {
            if (experienceCloudId != null) {
                onComplete(experienceCloudId)
                return
            }

            if (!isNetworkConnected(context)) {
                onComplete(null)
                return
            }

            // The cache is filled only when this callback runs, so calls made before then may each
            // start their own request.
            Identity.getExperienceCloudId { experienceCloudId -> onExperienceCloudIdReceived(onComplete, experienceCloudId) }
        }
    }

    private fun onExperienceCloudIdReceived(onComplete: (String?) -> Unit, experienceCloudId: String?) {
        this.experienceCloudId = experienceCloudId
        onComplete(experienceCloudId)
    }

    private fun clearIdentity() {
        MobileCore.resetIdentities()
        experienceCloudId = null
    }

    override fun getSwid(): String {
        return PrefsStore.getString(context, SWID_KEY, "") ?: ""
    }

    private fun storeSwid(swId: String) {
        PrefsStore.putEncodedString(context, SWID_KEY, swId)
    }
}
