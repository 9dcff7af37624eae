/*
 * Forwards only the newest source value per window: the first emission starts a main-looper timer
 * of `delayMillis`, and later ones overwrite it and log. For example, with a 100 ms delay, A at 0
 * and B at 50 yield B at 100.
 */
package com.evtetec.wdpro.commons.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.dlog.DLog

class ThrottleLastLiveData<E>(private val liveData: LiveData<E>, private val delayMillis: Long) : MediatorLiveData<E>() {

    private var lastEvent: E? = null
    init {
        this.addSource(liveData) {
            // A null `lastEvent` means no window is open; clearing it after emitting lets the next
            // emission start a new window.
            if (lastEvent == null) {
                lastEvent = it
                Handler(Looper.getMainLooper()).postDelayed({
                    value = lastEvent
                    lastEvent = null
                }, delayMillis)
            } else {
                DLog.w("throttleLast: object=${hashCode()}: event swallowed\n")
                lastEvent = it
            }
        }
    }
}
