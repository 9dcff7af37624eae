/*
 * Hosts MoreLinkingFragment in the layout's fragment container, and callers build the launch
 * intent through createIntent.
 */
package com.evtetec.wdpro.park.morescreen.linking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di4.Layouts
import app.di4.ViewResources
import account.link.MoreLinkingFragment
import com.evtetec.wdpro.support.activities.BaseFoundationActivity
import com.evtetec.wdpro.support.widget.TaltaTo
import annotations.ExportedApi

class MoreLinkingActivity : BaseFoundationActivity() {

    companion object {
        @JvmStatic
        @ExportedApi
        fun createIntent(context: Context): Intent {
            return Intent(context, MoreLinkingActivity::class.java)
        }
    }

    /**
     * Looks the view up again on every read, and is null when the current layout has no view with
     * that id.
     */
    val header: TaltaTo?
        get() = findViewById(ViewResources.header)

    override fun getLayoutResourceId(): Int {
        return Layouts.more_linking_activity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a first creation, because after recreation the system
        // restores the existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            navigator.to(MoreLinkingFragment())
                .noPush()
                .withContainer(ViewResources.fragment_container).navigate()
        }
    }
}
