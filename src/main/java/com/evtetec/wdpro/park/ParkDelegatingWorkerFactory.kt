/*
 * Builds a WorkManager factory that tries each non-null injected WorkerFactory in the order added,
 * logging the class of each one.
 */
package com.evtetec.wdpro.park

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import com.evtetec.wdpro.dlog.DLog

class ParkDelegatingWorkerFactory(workers: Set<WorkerFactory?>)
    : DelegatingWorkerFactory() {

    init {
        workers.filterNotNull()
            .forEach {
                addFactory(it)
                DLog.i("WorkerFactory added: %s",it.javaClass.simpleName)
            }
    }
}
