/*
 * Wraps a CBResultList in a new LiveData that follows its changes while observed.
 */
@file:JvmName("CBResultLiveDataKt")

package com.evtetec.wdpro.park.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.dash.couchbase.CBResultList

fun <E> CBResultList<E>.asLiveData(): LiveData<List<E>> {
    return CBResultLiveData(this)
}
