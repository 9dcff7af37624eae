/*
 * Delivers each value to each observer at most once. `observe` wraps every observer in a wrapper
 * that has its own pending flag. `setValue` raises every flag, and a wrapper forwards a value only
 * while it can clear its flag. Re-delivery on lifecycle reactivation is dropped, and a new
 * observer does not get the value already held. The two maps share one lock and are kept in step
 * by `observe` and `removeObserver`.
 */
package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPendingObservers = mutableMapOf<Observer<in T>, AtomicBoolean>()

    private val mWrappedObservers = mutableMapOf<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val o = object : Observer<T> {
            override fun onChanged(t: T) {
                synchronized(mPendingObservers) {
                     // `this` is the wrapper object, so its own flag is looked up; once removed,
                     // the lookup returns null and nothing is forwarded.
                     mPendingObservers[this]?.run {
                         if (compareAndSet(true, false)) {
                            observer.onChanged(t)
                        }
                    }
                }
            }
        }
        synchronized(mPendingObservers) {
            mPendingObservers[o] = AtomicBoolean(false)
            mWrappedObservers[o] = observer
            super.observe(owner, o)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        synchronized(mPendingObservers) {
            // Collects every wrapper around the given observer plus the argument itself, so
            // callers can pass either the original observer or a wrapper.
            val targets = mWrappedObservers.filterValues { it == observer }.keys + observer
            for (target in targets) {
                mPendingObservers.remove(target)
                mWrappedObservers.remove(target)
                super.removeObserver(target)
            }
        }
    }

    override fun setValue(t: T?) {
        synchronized(mPendingObservers) {
            // Flags are raised before dispatch so the synchronous delivery inside `super.setValue`
            // finds them true. An inactive observer keeps its flag and gets the latest value once
            // when it becomes active.
            mPendingObservers.values.forEach { it.set(true) }
        }
        super.setValue(t)
    }

    /**
     * Sets the value to null, notifying each observer once.
     */
    fun call() {
        value = null
    }
}
