/*
 * Builds a sign-in analytics event and sends it through AnalyticsHelper. Each event is marked
 * complete or unsuccessful, tagged with the login type, and given the "SignIn" category.
 * Successful events also carry the user's swid from AuthenticationManager, and one instance is
 * injected as a singleton.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import androidx.annotation.IntDef
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class LoginAnalytics @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val authenticationManager: AuthenticationManager,
    private val context: Context) {

    companion object {
        public const val MANUAL: Int = 0
        public const val FINGERPRINT: Int = 1
    }

    public fun trackSignInEvent(successEvent: Boolean, @LoginType loginType: Int, isShowingPassword: Boolean) {
        val trackingName = if (successEvent) "SignInComplete" else "SignInUnsuccessful"
        var loginTypeString = "Manual"
        // Any loginType other than FINGERPRINT, including values outside LoginType, is reported as
        // "Manual".
        when (loginType) {
            MANUAL -> loginTypeString = loginTypeString
            FINGERPRINT -> loginTypeString = "Fingerprint"
        }
        val eventBuilder = AnalyticsModel.Builder(trackingName)
            .addContextEntry("link.category", "SignIn")
            .addContextEntry("login.type", loginTypeString)
            .addContextEntry("touchid.enabled", "0")
        // Success adds password visibility as "1" or "0", a login count of 1 and the swid; failure
        // adds only a failure count of 1.
        if (successEvent) {
            eventBuilder.addContextEntry("password.shown", if (isShowingPassword) "1" else "0")
            eventBuilder.addContextEntry("login.count", "1")
            eventBuilder.addContextEntry("guest.swid", authenticationManager.getUserSwid())
        } else {
            eventBuilder.addContextEntry("loginfail.count", "1")
        }
        val event = eventBuilder.build()
        analyticsHelper.trackAction(event)
    }

    /**
     * With source retention, lint checks the allowed values but nothing checks them at runtime.
     */
    @IntDef(MANUAL, FINGERPRINT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginType
}
