/*
 * Forwards sign-in and sign-out to SubscriptionManager: startCampaign calls onAuthenticated and
 * stopCampaign calls onLoggedOut, with no state of its own.
 */
package app.injection2

import app.marketing.SubscriptionManager
import javax.inject.Inject

class AdobeCampaignController @Inject constructor(
    private val mobileAdobeCampaignHelper: SubscriptionManager
) {

    fun startCampaign() {
        mobileAdobeCampaignHelper.onAuthenticated()
    }

    fun stopCampaign() {
        mobileAdobeCampaignHelper.onLoggedOut()
    }
}
