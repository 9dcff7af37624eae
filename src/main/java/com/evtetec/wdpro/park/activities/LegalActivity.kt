/*
 * Shows a titled stack screen whose content comes from a NavigationEntry carried in the launching
 * intent. On first creation only, it sets the title from the intent and then forwards the entry to
 * the navigator.
 */
package com.evtetec.wdpro.park.activities

import android.os.Bundle
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.support.activities.BaseStackActivity

class LegalActivity : BaseStackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // A missing title extra sets the title to null.
            title = intent.getStringExtra(EXTRA_TITLE)
            // The pending navigation is a parcelled NavigationEntry. Without it, no screen is
            // navigated to here.
            if (intent.hasExtra(EXTRA_PENDING_NAVIGATION_KEY)) {
                navigator.navigate(intent.getParcelableExtra<NavigationEntry<*>>(EXTRA_PENDING_NAVIGATION_KEY))
            }
        }
    }

    /**
     * The keys are private and no intent builder is defined here, so any launcher must write these
     * same literal strings.
     */
    companion object {
        private const val EXTRA_PENDING_NAVIGATION_KEY = "navigation"
        private const val EXTRA_TITLE = "title"
    }
}
