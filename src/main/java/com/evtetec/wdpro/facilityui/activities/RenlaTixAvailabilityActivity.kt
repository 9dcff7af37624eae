/*
 * Hosts the RenlaTix availability screen. onCreate inflates the activity layout and then asks the
 * navigator to place the fragment from RenlaTixAvailabilityFragment.create() into that layout's
 * container, with noPush() applied before navigate(). createIntent gives callers the Intent that
 * opens this screen.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.facilityui.R
import app.renlatix.RenlaTixAvailabilityFragment

class RenlaTixAvailabilityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_renlatix_availability)

        // The layout has to be set first, because the fragment is placed into
        // renlaTixFragmentContainer, which that layout supplies.
        navigator.to(RenlaTixAvailabilityFragment.create() as Fragment)
                 .withContainerId(R.id.renlaTixFragmentContainer)
                 .noPush()
                 .navigate()
    }

    companion object {
        /**
         * Builds an explicit Intent with no extras, so a caller needs only a Context to open this
         * screen.
         */
        fun createIntent(context: Context) :Intent {
            return Intent(context, RenlaTixAvailabilityActivity::class.java)
        }
    }
}
