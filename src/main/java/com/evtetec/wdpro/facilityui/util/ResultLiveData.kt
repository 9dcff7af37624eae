/*
 * Bridges a Result to LiveData: while the LiveData is observed, each change the Result reports is
 * posted as its new value.
 */
package com.evtetec.wdpro.facilityui.util

import androidx.lifecycle.LiveData

import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result

open class ResultLiveData<E>(private val resultList: Result<E>) : LiveData<Result<E>>() {
    private val listener = object : ChangeListener<Result<E>> {
        override fun onChange(result: Result<E>) {
            // postValue lets the listener fire from any thread, and observers still get the value
            // on the main thread.
            postValue(result)
        }
    }

    override fun onActive() {
        super.onActive()
        // The listener is attached only while there are active observers.
        resultList.addChangeListener(listener)
    }

    override fun onInactive() {
        resultList.removeChangeListener(listener)
        super.onInactive()
    }

}
