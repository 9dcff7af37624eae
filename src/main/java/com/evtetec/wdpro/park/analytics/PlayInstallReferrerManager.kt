/*
 * Reads the Google Play install referrer and reports it as an analytics action. checkReferrer does
 * nothing when a referrer is already stored in shared preferences; otherwise it connects on a
 * background thread, and the client calls back into this listener. On success, processReferer
 * builds a map of the referrer string, timestamps, instant flag and the referrer's own key=value
 * pairs. It then stores the referrer, tracks the action and closes the connection. A service
 * disconnect triggers a reconnect.
 */
package com.evtetec.wdpro.park.analytics

import android.content.Context
import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.dlog.DLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread

@Singleton
class PlayInstallReferrerManager @Inject constructor(
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper
) : InstallReferrerStateListener {

    /**
     * Assigned only on the thread started by checkReferrer; the listener callbacks use it
     * afterwards, so they rely on startConnection having run first.
     */
    private lateinit var referrerClient: InstallReferrerClient

    fun checkReferrer() {
        // An empty stored string counts as absent, so the lookup repeats until a non-empty
        // referrer has been saved.
        if (TextUtils.isEmpty(SharedPreferenceUtility.getString(context, INSTALL_REFERRER_URL_KEY, null)))
            thread {
                referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(this)
            }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other response code is not logged. Every code but OK ends the connection here.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established
                processReferer()
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                DLog.e("Referrer feature is not supported")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                DLog.e("Referrer service is not available")
            }
        }
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Reconnects with the same client and listener, so the setup result is delivered to
        // onInstallReferrerSetupFinished again.
        referrerClient.startConnection(this)
    }

    private fun processReferer() {
        val response: ReferrerDetails = referrerClient.getInstallReferrer()
        // The fixed keys go in first and the referrer's parameters are merged over them, so a
        // parameter with the same name as a fixed key replaces its value.
        val notificationData = hashMapOf(
            INTALL_REFERRER_URL to response.getInstallReferrer(),
            INSTALL_REFERRER_CLICK_TIME_KEY to response.getReferrerClickTimestampSeconds().toString(), // long value represent time in seconds
            INSTALL_REFERRER_INSTALL_TIME_KEY to response.getInstallBeginTimestampSeconds().toString(), // long value represent time in seconds
            INSTALL_REFERRER_INSTANT_EXPERIENCE to response.getGooglePlayInstantParam().toString() // boolean value
        )

        // add custom values
        notificationData.putAll(parseReferrerURLToMap(response.getInstallReferrer()))

        // Saving the referrer is what makes later checkReferrer calls skip the lookup.
        SharedPreferenceUtility.putString(context, INSTALL_REFERRER_URL_KEY, response.getInstallReferrer())

        analyticsHelper.trackAction(INSTALL_REFERRER_ACTION_KEY, notificationData)

        referrerClient.endConnection()
    }

    /**
     * Splits on "&" and then "=", keeping only pieces with exactly one "="; for example,
     * "utm_source=a&x&y=1=2" gives {utm_source=a}. Values are not URL-decoded.
     */
    private fun parseReferrerURLToMap(referrerURL: String) =
        hashMapOf<String, String>().also {
            referrerURL.split("&").forEach { keyValue ->
                val kv = keyValue.split("=")
                if (kv.size == 2)
                    it[kv[0]] = kv[1]
            }
        }

    companion object {
        private const val INTALL_REFERRER_URL = "install_referrer_url"
        private const val INSTALL_REFERRER_CLICK_TIME_KEY = "install_referrer_click_time"
        private const val INSTALL_REFERRER_INSTALL_TIME_KEY = "install_referrer_install_time"
        private const val INSTALL_REFERRER_INSTANT_EXPERIENCE = "install_referrer_instant_experience"
        /**
         * Has the same value as INSTALL_REFERRER_ACTION_KEY, but this one is a preferences key
         * while the other is the tracked action name.
         */
        private const val INSTALL_REFERRER_URL_KEY = "install_referrer"
        private const val INSTALL_REFERRER_ACTION_KEY = "install_referrer"

    }
}
