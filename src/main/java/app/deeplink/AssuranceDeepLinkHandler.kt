/*
 * Starts an Adobe Assurance session when the config flag is on and the deep link carries the
 * validation session parameter. Otherwise it returns false, reporting the link as not consumed.
 */
package app.deeplink

import app.dashboard3.AppConfig
import com.adobe.marketing.mobile.Assurance
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssuranceDeepLinkHandler @Inject constructor(
    private val parkLibSecretConfig: AppConfig
) : DeepLinkConsumer {

    companion object {
        private const val PARAM_NAME = "adb_validation_sessionid"
    }

    override fun handleDeepLink(deepLinkData: DeepLinkData): Boolean {
        // Only the parameter's presence is checked, so an empty value still qualifies, and the
        // whole URI is passed on.
        if (parkLibSecretConfig.isAdobeAssuranceEnabled && deepLinkData.uri.getQueryParameter(PARAM_NAME) != null) {
            Assurance.startSession(deepLinkData.uri.toString())
            return true
        }
        return false
    }
}
