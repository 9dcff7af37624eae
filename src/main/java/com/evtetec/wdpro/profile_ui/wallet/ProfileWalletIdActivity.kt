/*
 * Hosts the wallet payments screen. On first creation it shows ProfileWalletIdFragment without
 * pushing it onto the back stack. Callers reach it through the companion builder, which adds a
 * login check and a slide-up animation.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation

class ProfileWalletIdActivity : ProfileFoundationSecondLevelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taltaTo = findViewById(R.id.snowball_header)
        // On recreation the saved state is not null, so the fragment is not navigated to a second
        // time.
        if (savedInstanceState == null) {
            navigator.to(ProfileWalletIdFragment())
                .noPush()
                .navigate()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileWalletIdActivity::class.java)
        }

        /**
         * Wraps the plain intent so that navigation first requires a logged-in user and then
         * slides the screen up.
         */
        fun navigationEntryBuilder(context: Context): IntentNavigationEntry.Builder {
            return IntentNavigationEntry.Builder(createIntent(context))
                .withLoginCheck()
                .withAnimations(SlidingUpAnimation())
        }
    }
}
