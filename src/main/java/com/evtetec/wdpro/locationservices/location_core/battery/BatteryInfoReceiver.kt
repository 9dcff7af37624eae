/*
 * Reads battery charge as a level-over-scale fraction. The companion's getBatteryLevel takes a
 * one-off snapshot from the sticky battery broadcast without keeping a registration, and falls
 * back to a fixed half-charge reading when no intent is available. onReceive ignores any intent
 * other than battery-change.
 */
package com.evtetec.wdpro.locationservices.location_core.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryInfoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != Intent.ACTION_BATTERY_CHANGED) {
            return
        }
        getBatteryInfo(intent)
    }

    companion object {
        /**
         * Divides the level extra by the scale extra; for example, level 80 with scale 100 yields
         * 0.8. The -1 defaults apply when an extra is absent.
         */
        private fun getBatteryInfo(intent: Intent): BatteryInfo {
            val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            return BatteryInfo(batteryLevel.toFloat() / batteryScale)
        }

        /**
         * Returns a single reading rather than updates; BatteryInfoLiveData is the path that
         * follows changes over time.
         */
        fun getBatteryLevel(context: Context): BatteryInfo {
            // Sticky broadcast: a null receiver returns the last battery intent without registering
            val intent = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            // When no battery intent is returned, a fixed BatteryInfo(0.5f) is used instead.
            return intent?.let {
                return getBatteryInfo(it)
            } ?: BatteryInfo(0.5f)
        }
    }
}
