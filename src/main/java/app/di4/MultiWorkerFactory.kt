package app.di4

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import h40.s

class MultiWorkerFactory(workers: Set<WorkerFactory>) : DelegatingWorkerFactory() {

    init {
        // Delegates are tried in the order added. The first non-null worker wins.
        s.k0(workers).forEach {
            addFactory(it)
        }

    }
}
