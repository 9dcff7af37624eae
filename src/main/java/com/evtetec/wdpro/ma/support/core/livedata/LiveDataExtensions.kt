package com.evtetec.wdpro.ma.support.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * It's a extension method for the [LifecycleOwner], to automatically unsubscribe itself when you
 * don't need it anymore, since it has a LifecycleOwner.
 *
 * i.e: it will handle the callback for you, if is an Activity, whenever the activity gets destroyed,
 * it will automatically unsubscribe that observer.
 *
 * @param [liveData] The observable which you are waiting for value changes.
 * @param [body] The callback.
 */
inline fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, crossinline body: (T) -> Unit) {
    // The observer is removed when the owner is destroyed. The body only runs while the owner is
    // at least started.
    liveData.observe(this, Observer<T> { body(it) })
}

/**
 * Observe LiveData to be used only once
 *
 * @param [observerCallback] This block will be executed only once for the first emitted value after start listening.
 *
 */
inline fun <T> LiveData<T>.observeOnce(
    crossinline observerCallback: (T) -> Unit
) = this.observeForever(
    object : Observer<T> {
        // If a value is already set, this runs right away. If no value ever arrives, the observer
        // stays registered, since observeForever ignores lifecycles.
        override fun onChanged(t: T) {
            observerCallback(t)
            this@observeOnce.removeObserver(this)
        }
    }
)

/**
 * Unobserve LiveData and remove all observers of the given [LifecycleOwner]
 */
fun <T, L : LiveData<T>> LifecycleOwner.unObserve(liveData: L) {
    // Only observers registered with this owner are removed. Observers added with observeForever
    // stay.
    liveData.removeObservers(this)
}
