/*
 * Publishes battery charge as LiveData, listening for battery-change broadcasts only while the
 * LiveData has active observers. onActive registers the inner receiver through the weakly held
 * context, and onInactive unregisters that same receiver. Each received broadcast is turned into a
 * level-over-scale fraction and posted to observers.
 */
package com.evtetec.wdpro.locationservices.location_core.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

class BatteryInfoLiveData (private val appContext: WeakReference<Context>) : MutableLiveData<BatteryInfo>() {

    private inner class BatteryInfoReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != Intent.ACTION_BATTERY_CHANGED) {
                return
            }
            // postValue hands the reading to the main thread, which then delivers it to observers.
            postValue(getBatteryInfo(intent))
        }

        private fun getBatteryInfo(intent: Intent): BatteryInfo {
            val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 with scale 100 gives 0.45.
            return BatteryInfo(batteryLevel.toFloat() / batteryScale)
        }
    }

    /**
     * A single instance is kept so that the receiver unregistered in onInactive is the one
     * registered in onActive.
     */
    private val batteryInfoReceiver = BatteryInfoReceiver()

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Battery-change is a sticky broadcast, so registering delivers the latest battery intent
        // at once and observers get a value soon after becoming active. Nothing is registered if
        // the context has been collected.
        appContext.get()?.registerReceiver(batteryInfoReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        appContext.get()?.unregisterReceiver(batteryInfoReceiver)
    }
}
