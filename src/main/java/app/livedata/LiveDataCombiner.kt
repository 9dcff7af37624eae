/*
 * Merges LiveData sources into one that applies combine to their latest values, and wraps sources
 * in ThrottledLiveData.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

object LiveDataCombiner {
    fun <I, R> combineSources(sources: List<LiveData<out I>>, combine: (List<I?>) -> R): LiveData<R> {
        // Keyed by source index, so its size counts the sources that have emitted; an empty list
        // makes the result never emit.
        val values = mutableMapOf<Int, I?>()
        val liveDataMerger = MediatorLiveData<List<I?>>()
        sources.forEachIndexed { index, liveData ->
            // Emits the values in source order once every source has delivered at least one.
            val observer: (I?) -> Unit = {
                values[index] = it
                if (values.size == sources.size) {
                    // Example: A emits 1 and nothing is sent, B emits 2 and [1, 2] is sent, then A
                    // emits 3 and [3, 2] is sent.
                    liveDataMerger.value = sources.indices.map { i -> values[i] }
                }
            }
            liveDataMerger.addSource(liveData, Observer(observer))
        }
        return liveDataMerger.map { combine(it) }
    }

    fun <T>throttle(source: LiveData<T>, initial: Boolean): ThrottledLiveData<T> {
        return ThrottledLiveData(source,initial)
    }
}
