/*
 * Connects OkHttp response-body events to a network speed monitor's sampling.
 */
@file:JvmName("PicassoDownloaderKt")

package com.squareup.picasso

import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor

import okhttp3.Call
import okhttp3.EventListener

internal fun eventListener(speedTracker: NetworkSpeedMonitor): EventListener = object: EventListener() {
    override fun responseBodyStart(call: Call) {
        speedTracker.startSampling()
    }

    // Ignores the byte count and only signals that the body transfer has ended.
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        speedTracker.stopSampling()
    }
}
