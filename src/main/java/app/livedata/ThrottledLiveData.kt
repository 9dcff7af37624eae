/*
 * Passes source values through, but while throttled holds only the latest and emits it once
 * throttling is turned off.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ThrottledLiveData<E>(source: LiveData<E>, initial: Boolean) : MediatorLiveData<E>() {
    private var throttle: Boolean = false
    private var sticky: E? = null

    var isThrottle: Boolean
        get() = throttle
        set(value) {
            this.throttle = value
            if (!value) flushSticky()
        }

    init {
        this.throttle = initial
        // With initial false the setter's flush finds no held or current value, so nothing is
        // emitted.
        this.isThrottle = initial
        // While throttled, only the latest value is kept until throttling ends.
        val observer: (E) -> Unit = {
            if (!isThrottle) {
                value = it
            } else {
                sticky = it
            }
        }
        addSource(source, Observer(observer))
    }

    private fun flushSticky() {
        sticky?.let {
            value = it
            sticky = null
            return
        }
        // With nothing held, the current non-null value is set again, redelivering it to active
        // observers.
        value?.let { value = it }
    }
}
