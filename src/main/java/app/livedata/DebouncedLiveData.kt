/*
 * Forwards a source LiveData's values at most once per delay window, emitting on the main thread
 * only the latest value received since the window opened.
 */
package app.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class DebouncedLiveData<E>(private val liveData: LiveData<E>, private val delayMillis: Long) : MediatorLiveData<E>() {
    private var lastEvent: E? = null

    init {
        // The first value starts the delay; later values only replace the one emitted when it ends.
        val observer: (E) -> Unit = {
           if (lastEvent == null) {
               lastEvent = it
               val handler = Handler(Looper.getMainLooper())
               // Example with delayMillis 300: values a, b and c at 0, 100 and 200 ms give one
               // emission of c at 300 ms.
               handler.postDelayed({
                   value = lastEvent
                   lastEvent = null
               }, delayMillis)
           } else {
               lastEvent = it
           }
        }
        addSource(liveData, Observer(observer))
    }
}
