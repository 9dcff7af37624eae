/*
 * Process-wide coroutine scope on the main dispatcher; its SupervisorJob keeps one failed child
 * from cancelling the others.
 */
package com.evtetec.wdpro.ma.support.core

import g40.a_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@a_2
object AppCoroutineScope: CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()
}
