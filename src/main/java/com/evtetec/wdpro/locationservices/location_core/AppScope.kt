/*
 * A process-wide coroutine scope on the main thread's immediate dispatcher, whose SupervisorJob
 * keeps one failed child from cancelling the others.
 */
package com.evtetec.wdpro.locationservices.location_core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope: CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()
}
