/*
 * Broadcast receiver that hands each received broadcast's context, together with an injected
 * LocationMonitor, to LocationHelper. The intent itself is not used.
 */
package com.evtetec.wdpro.park.finder

import android.content.Context
import android.content.Intent
import common.app.core.device.location.LocationHelper
import common.app.core.device.location.LocationMonitor
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class HasLocationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var locationMonitor: LocationMonitor

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver performs injection here, so this call must come first or
        // locationMonitor is uninitialised.
        super.onReceive(context, intent)
        LocationHelper.handleLocationUpdate(context, locationMonitor)
    }
}
