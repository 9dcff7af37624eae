package com.evtetec.wdpro.locationservices.location_core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.y2_2

object AppScope: CoroutineScope {
    /**
     * Coroutines run on the main thread, starting without redispatch when already there.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + y2_2.b()
}
