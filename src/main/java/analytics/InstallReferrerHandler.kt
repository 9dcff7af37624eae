/*
 * Fetches the Play install referrer and reports it to analytics. fetchInstallReferrer starts a
 * client on a background thread only while no referrer is stored in preferences. The client calls
 * back into this listener. On OK, the listener reads the details, stores the raw referrer, tracks
 * it as an action, and ends the connection. referrerClient is shared between the fetch thread and
 * these callbacks.
 */
package analytics

import android.content.Context
import android.text.TextUtils
import app.glue.PrefsStore
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread

@Singleton
class InstallReferrerHandler @Inject constructor(
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    private var crashHelper: CrashHelper
) : InstallReferrerStateListener {

    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Splits a query-style string into pairs. Example: "utm_source=a&utm_medium=b&x" gives
     * {utm_source=a, utm_medium=b}. Pieces with no '=' or more than one '=' are dropped.
     */
    private fun parseReferrerUrl(referrerURL: String): HashMap<String, String> {
        val ret = HashMap<String, String>()
        val params = referrerURL.split("&")
        var aux: List<String>
        for (param in params) {
            aux = param.split("=")
            if (aux.size == 2) {
                ret[aux[0]] = aux[1]
            }
        }
        return ret
    }

    private fun processReferrer() {
        // Any failure is recorded instead of thrown. The connection is ended either way.
        runCatching {
            val referrerDetails = referrerClient.installReferrer
            val referrerInstantAppDetails = hashMapOf(
                "install_referrer_url" to referrerDetails.installReferrer,
                "install_referrer_click_time" to referrerDetails.getReferrerClickTimestampSeconds().toString(),
                "install_referrer_install_time" to referrerDetails.getInstallBeginTimestampSeconds().toString(),
                "install_referrer_instant_experience" to referrerDetails.googlePlayInstantParam.toString()
            )

            // Parsed parameters are merged in and overwrite the fixed keys above if a parameter
            // uses the same name.
            referrerInstantAppDetails.putAll(parseReferrerUrl(referrerDetails.installReferrer))
            // Once stored, the referrer makes later fetchInstallReferrer calls do nothing.
            PrefsStore.putString(
                context = context,
                key = "install_referrer",
                value = referrerDetails.installReferrer
            )

            analyticsHelper.trackAction("install_referrer", referrerInstantAppDetails)
        }.onFailure { e ->
            crashHelper.recordHandledException(ReferrerException("Error processing referrer",e))
        }
        referrerClient.endConnection()
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Other response codes end the connection. Nothing is stored, so a later fetch tries again.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                processReferrer()
            }
            else -> referrerClient.endConnection()
        }
    }

    /**
     * Reconnects with the same client and the same listener.
     */
    override fun onInstallReferrerServiceDisconnected() {
        referrerClient.startConnection(this)
    }

    fun fetchInstallReferrer() {
        // A null or empty stored value triggers a fetch.
        if (TextUtils.isEmpty(PrefsStore.getString(context, "install_referrer", null))) {
            thread {
                // The lock serializes concurrent fetches, so any existing client is ended before
                // it is replaced.
                synchronized(this@InstallReferrerHandler) {
                    if (::referrerClient.isInitialized) referrerClient.endConnection()
                    referrerClient = InstallReferrerClient.newBuilder(context).build()
                    referrerClient.startConnection(this@InstallReferrerHandler)
                }
            }
        }
    }

    companion object
}
