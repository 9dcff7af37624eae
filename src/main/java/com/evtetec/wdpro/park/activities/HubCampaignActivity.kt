/*
 * Shows a campaign fragment for the campaign id carried in the launching intent. On first creation
 * it hides the stack header without animation when the screen type is STACK, then navigates to the
 * fragment without a push. If no campaign id is present, it finishes immediately.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.about.HubCampaignFragment2
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.support.activities.ScreenTypeActivity

class HubCampaignActivity : ScreenTypeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (type == ScreenType.STACK) {
                stackComponent.hideHeaderNoAnimation()
            }
            // The tab id may be null and is passed through as is. Only a missing campaign id
            // closes the activity.
            intent.getStringExtra(CAMPAIGN_ID)?.let { campaignId ->
                navigator
                    .toFragment(HubCampaignFragment2.newInstance(campaignId, intent.getStringExtra(TAB_ID)))
                    .noPush()
                    .navigate()

            } ?: finish()
        }
    }

    override fun useThirdLevelAnimation(): Boolean = false

    companion object {
        private const val CAMPAIGN_ID = "campaignId"
        private const val TAB_ID = "tabId"

        /**
         * A null campaignId is accepted here but makes onCreate finish right away.
         */
        fun createIntent(context: Context, campaignId: String?, tabId: String?): Intent {
            return Intent(context, HubCampaignActivity::class.java)
                .putExtra(CAMPAIGN_ID, campaignId)
                .putExtra(TAB_ID, tabId)
        }
    }
}
