/*
 * Lets a BroadcastReceiver run suspend work after onReceive returns, keeping the broadcast pending
 * until the coroutine ends.
 */
package com.evtetec.wdpro.locationservices.location_core.extensions

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BroadcastReceiver.goAsync(
    coroutineScope: CoroutineScope = GlobalScope,
    block: suspend () -> Unit
) {
    val pendingResult = goAsync()
    coroutineScope.launch {
        try {
            block()
        } finally {
            // Finishing in finally releases the broadcast even when block throws.
            pendingResult.finish()
        }
    }
}
