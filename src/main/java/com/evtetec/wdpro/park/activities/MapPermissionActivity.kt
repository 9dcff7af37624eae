/*
 * Hosts the maps permission fragment as the only content of its activity, added without a push on
 * first creation. createIntent launches it with no extras.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.about.MapsPermissionFragment
import com.evtetec.wdpro.support.activities.ScreenTypeActivity

class MapPermissionActivity : ScreenTypeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Added only when there is no saved state, so recreation does not add a second copy.
            navigator.toFragment(MapsPermissionFragment.createFragment())
                .noPush()
                .navigate()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MapPermissionActivity::class.java)
    }
}
