package com.evtetec.wdpro.ma.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * AppCoroutineScope
 * Scope to throw your unit of work that must be completed but can potentially be a long running task.
 * For special situations, to make sure the work completes.
 */
@Suppress("OPT_IN_USAGE")
object AppCoroutineScope : CoroutineScope {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     * Main.immediate skips redispatch when already on the main thread.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main.immediate + SupervisorJob()
}
