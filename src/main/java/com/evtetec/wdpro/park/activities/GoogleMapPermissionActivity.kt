/*
 * Hosts the maps permission fragment in its own activity.
 */
package com.evtetec.wdpro.park.activities

import android.os.Bundle
import app.about.MapsPermissionFragment
import com.evtetec.wdpro.commons.BaseActivity

class GoogleMapPermissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, so recreation with saved state doesn't navigate again.
        if (savedInstanceState == null) {
            val fragment = MapsPermissionFragment.createFragment()
            navigator.to(fragment).noPush().navigate()
        }
    }

    companion object
}
