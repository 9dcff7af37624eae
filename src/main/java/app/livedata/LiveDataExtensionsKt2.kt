/*
 * Thin wrappers over the androidx LiveData map, switchMap and throttling helpers, plus a holder
 * for a fixed item.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

fun <X> liveDataOf(item: X): LiveData<X> {
    // Uses setValue, so call liveDataOf on the main thread.
    return MediatorLiveData<X>().apply { value = item }
}

fun <X, Y> LiveData<X>.mapLiveData(function: (X) -> Y) =
    map(function)

fun <X, Y> LiveData<X>.switchMapLiveData(function: (X) -> LiveData<Y>): LiveData<Y> =
    switchMap(function)

fun <X> LiveData<X>.asThrottled(initial: Boolean
= false): ThrottledLiveData<X> = LiveDataCombiner.throttle(this, initial)
