/*
 * Mirrors login state into Braze through BrazeService as OAuth events arrive. On login with a
 * known SWID it switches the Braze user, sets the loggedIn and language attributes and logs a
 * signed-in event; logout clears loggedIn and logs a signed-out event, while logout from the
 * current app only clears the flag. Each event carries the SWID and, when present, the value from
 * PermissionStatus.getPermissionType.
 */
package app.injection2

import analytics3.BrazeService
import app.permissions3.PermissionStatus
import com.braze.models.outgoing.BrazeProperties
import com.evtetec.hkdlprofile.hkdlauthentication.OAuthListener
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import locale.LocaleKey
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class LoginEventListener @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val brazeHelper: BrazeService,
    private val disneyLocale: LocaleKey,
    private val apptentiveSignInHandler: PermissionStatus
) : OAuthListener {
    companion object {
    }

    override fun onLogin() {
        val swid = authenticationManager.userSwid
        // With a null SWID the whole login update is skipped, including the event.
        if (swid != null) {
            brazeHelper.changeUser(swid)
            brazeHelper.setCustomBooleanAttribute("loggedIn", true)
            brazeHelper.setCustomStringAttribute("language", disneyLocale.language)

            sendBrazeEvent("MDHK_SIGNED_IN")
        }
    }

    override fun onNewUserData() = Unit

    override fun showSignIn() = Unit

    override fun onLogout() {
        brazeHelper.setCustomBooleanAttribute("loggedIn", false)

        sendBrazeEvent("MDHK_SIGNED_OUT")
    }

    override fun onLogoutFromCurrentApp() {
        brazeHelper.setCustomBooleanAttribute("loggedIn", false)
    }

    /**
     * JSON failures while building the properties are rethrown unchecked, so they propagate out of
     * the OAuth callback.
     */
    private fun sendBrazeEvent(eventName: String) {
        try {
            brazeHelper.logCustomEvent(eventName, buildBrazeProperties())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    private fun buildBrazeProperties(): BrazeProperties {
        val json = JSONObject()
        json.put("Swid", authenticationManager.userSwid)
        apptentiveSignInHandler.getPermissionType()?.also {
            json.put("MagicAccessIds", it)
        }
        return BrazeProperties(json)
    }
}
