/*
 * Hosts HubFragment in a FoundationBaseActivity: callers start it with the Intent from
 * createIntent, and onCreate shows the fragment through the inherited navigator.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.park.fragments.HubFragment
import com.evtetec.wdpro.support.activities.FoundationBaseActivity

class HubActivity : FoundationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation runs only on first creation, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            navigator.to(HubFragment.getInstance())
                .noPush()
                .navigate()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HubActivity::class.java)
        }
    }
}
