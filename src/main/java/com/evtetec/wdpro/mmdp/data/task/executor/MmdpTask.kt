package com.evtetec.wdpro.mmdp.data.task.executor

/**
 * Work that [MmdpAppStartupTaskExecutor] starts when the app comes to the foreground and stops
 * when it leaves.
 */
interface MmdpTask {

    fun start()

    fun stop()
}
