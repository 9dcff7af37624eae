/*
 * Acts as an Initializer. When the user is already logged in, it asks the profile service provider
 * to auto-login and then refreshes notification subscriptions, whether that call succeeds or
 * fails. On success it also records the locale's language as the custom string attribute
 * "language" through brazeHelper before fetching.
 */
package app.syrovik.account

import android.content.Context
import analytics3.BrazeService
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import app.di4.Initializer
import locale.LocaleKey
import messaging.subscriptions.SubscriptionListsManager
import javax.inject.Inject

class HkdlAutoLoginHandler @Inject constructor(
    private val context: Context,
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val hKDLProfileConfiguration: HKDLProfileConfiguration,
    private val subscriptionListsManager: SubscriptionListsManager,
    private val brazeHelper: BrazeService,
    private val disneyLocale: LocaleKey
) : Initializer {

    /**
     * Both callbacks end with the same fetch, so subscriptions refresh even after a failed
     * auto-login. The message strings are not used.
     */
    private val hkdldapiCallInterface = object : HKDLDAPICallInterface {
        override fun onFailure(errorMessage: String) {
            subscriptionListsManager.fetchSubscriptions()
        }

        override fun onSuccess(successMessage: String) {
            val lang = disneyLocale.language
            brazeHelper.setCustomStringAttribute("language", lang)
            subscriptionListsManager.fetchSubscriptions()
        }
    }

    override fun initialize() {
        // A logged-out user triggers nothing, not even a subscription fetch.
        if (authenticationDataProvider.isUserLoggedIn) {
            val profileServiceApiProvider =
                hKDLProfileConfiguration.hkdllProfileServiceProvider
            profileServiceApiProvider.autoLogin(
                context, hkdldapiCallInterface,
            )
        }
    }
}
