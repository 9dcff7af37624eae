package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observer gets only values set after it subscribed, and each value at most once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPendingObservers = mutableMapOf<Observer<in T>, AtomicBoolean>()

    private val mWrappedObservers = mutableMapOf<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrappingObserver = object : Observer<T> {
            override fun onChanged(t: T) {
                synchronized(mPendingObservers) {
                    // 2. Check if the observer is known
                    val pending = mPendingObservers[this]
                    // 3. If the pending flag is up, let the original observer know that it has to handle this event.
                    //    Set the flag to false so that this observer never receives this particular event again.
                    if (pending?.compareAndSet(true, false) == true) observer.onChanged(t)
                }
            }
        }

        synchronized(mPendingObservers) {
            // 1. Hook the observer up with a wrapping observer that controls when to forward events to the original
            //    observer. This wrapping observer will receive all the events.
            mPendingObservers[wrappingObserver] = AtomicBoolean(false)
            mWrappedObservers[wrappingObserver] = observer
            super.observe(owner, wrappingObserver)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        synchronized(mPendingObservers) {
            val targets = mWrappedObservers.filterValues { it == observer }.keys + observer
            for (target in targets) {
                mPendingObservers.remove(target)
                mWrappedObservers.remove(target)
                super.removeObserver(target)
            }
        }
    }

    /**
     * Flags are raised before dispatch, so every wrapper registered now forwards this value
     * exactly once. postValue also ends up here.
     */
    override fun setValue(t: T?) {
        synchronized(mPendingObservers) {
            // 4. Mark the pending flag to `true` for all observers.
            for (pending in mPendingObservers.values) pending.set(true)
        }
        super.setValue(t)
    }

    /**
     * Emits a null value.
     */
    fun call() = setValue(null)
}
