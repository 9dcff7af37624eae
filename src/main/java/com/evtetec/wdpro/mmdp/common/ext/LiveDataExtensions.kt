package com.evtetec.wdpro.mmdp.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Removes the given observer from the LiveData and registers it again with the given lifecycleOwner.
 */
fun <T> LiveData<T>.removeObserverAndObserveAgain(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // LiveData rejects re-adding an observer under a different owner, so it is removed first.
    removeObserver(observer)
    observe(lifecycleOwner, observer)
}
