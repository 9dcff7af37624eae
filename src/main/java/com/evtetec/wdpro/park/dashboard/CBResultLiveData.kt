/*
 * Bridges a CBResultList to LiveData. The change listener is attached only while the LiveData has
 * active observers, and each result it reports is posted as the new value, which LiveData delivers
 * on the main thread.
 */
package com.evtetec.wdpro.park.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.CBResultList

internal class CBResultLiveData<E>(private val cbResultList: CBResultList<E>) : LiveData<List<E>>() {

    private val listener: ChangeListener<Result<E>> = object : ChangeListener<Result<E>> {
        override fun onChange(result: Result<E>) {
            postValue(result)
        }
    }

    override fun onActive() {
        super.onActive()
        cbResultList.addChangeListener(listener)
    }

    override fun onInactive() {
        cbResultList.removeChangeListener(listener)
        super.onInactive()
    }

}
