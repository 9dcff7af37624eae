package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as androidxMap

object Transformations {
    /**
     * Combines multiple [LiveData] instances into one [LiveData] that returns a list of latest values after
     * all have been initially set at least once.  The combine function will be re-executed with the arguments
     * each time one of the sources change
     */
    fun <I,R: Any> combineLatest(sources: List<LiveData<out I>>, combine: (List<I>) -> R): LiveData<R> {
        // Keyed by source index, so the map size reaches the source count only after every source
        // has emitted.
        val map = mutableMapOf<Int, I>()
        val data = MediatorLiveData<List<I>>()
        sources.forEachIndexed { idx, source ->
            data.addSource(source) { value ->
                map[idx] = value
                if (map.size == sources.size) {
                    // The list follows source order, not arrival order: with sources [a, b], b
                    // emitting first emits nothing; a then gives [a, b]. An empty source list
                    // never emits.
                    data.value = (0 until sources.size).map {
                        map[it] as I
                    }
                }
            }
        }
        return data.androidxMap { i -> combine(i) }
    }

    /**
     * LiveData mutator that holds back events while throttling is enabled and emits
     * the latest one once throttling is disabled.
     */
    fun <T> throttle(source: LiveData<T>, initial: Boolean) : ThrottleLiveData<T> =
            ThrottleLiveData(source, initial)
}
