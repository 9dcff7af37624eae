/*
 * Combines a set of worker factories into one DelegatingWorkerFactory that registers each one in
 * turn.
 */
package app.di4

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory

class MultiWorkerFactory(workers: Set<WorkerFactory>) : DelegatingWorkerFactory() {

    init {
        workers.filterNotNull().forEach {
            addFactory(it)
        }

    }
}
