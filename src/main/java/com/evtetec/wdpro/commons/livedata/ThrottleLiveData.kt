/*
 * While `throttle` is true, keeps only the latest source value in `sticky` and emits nothing.
 * Setting it false emits that held value, or otherwise re-emits the current value.
 */
package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ThrottleLiveData<E>(source: LiveData<E>, initial: Boolean) : MediatorLiveData<E>() {

    private var sticky: E? = null

    var throttle: Boolean = initial
        set(value) {
            field = value
            if (!value) {
                emitSticky()
            }
        }

    init {
        // Runs the setter, so a false `initial` calls `emitSticky`, which does nothing while
        // `sticky` and `value` are both null.
        throttle = initial
        this.addSource(source) {
            if (!throttle) {
                value = it
            } else {
                sticky = it
            }
        }
    }

    private fun emitSticky() {
        if (sticky != null) {
            value = sticky
            sticky = null
        } else if (value != null) {
            // Re-emit the current value so observers receive it again
            value = value
        }
    }
}
