/*
 * Runs every injected MmdpTask in step with the app process lifecycle. initialize() registers the
 * executor with ProcessLifecycleOwner, which then calls startTasks on resume and stopTasks on
 * stop. Exceptions are recorded, not rethrown.
 */
package com.evtetec.wdpro.mmdp.data.task.executor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.tracking.CrashHelper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * An executor for starting and stopping common MMDP tasks.
 */
@Singleton
class MmdpAppStartupTaskExecutor @Inject constructor(private val tasks: Set<@JvmSuppressWildcards MmdpTask>, private val crashHelper: CrashHelper) : LifecycleObserver {

    /**
     * Sets up the executor to listen to app lifecycle events.
     */
    fun initialize() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startTasks() {
        try {
            // If one task throws, the tasks after it in set order are skipped until the next
            // resume. The catch keeps the lifecycle callback from crashing.
            tasks.forEach { it.start() }
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopTasks() {
        try {
            tasks.forEach { it.stop() }
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
        }
    }
}
