package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as androidxMap
import androidx.lifecycle.switchMap as androidxSwitchMap

/**
 * Extension form of the androidx switchMap; the result follows the LiveData that the latest source
 * value maps to.
 */
fun <X, Y> LiveData<X>.switchMap(function: (X) -> LiveData<Y>): LiveData<Y> =
        this.androidxSwitchMap(function)

/**
 * Extension form of the androidx map; the function runs on each source change while observed.
 */
fun <X, Y> LiveData<X>.map(function: (X) -> Y): LiveData<Y> =
        this.androidxMap(function)

/**
 * Returns a new LiveData instance immediately containing the provided value.
 */
fun <X> immediately(item: X) : LiveData<X> = MediatorLiveData<X>().also { it.value = item }
/**
 * Holds back events while throttling is enabled and emits the latest one
 * once throttling is disabled.
 */

fun <X> LiveData<X>.throttle(initial: Boolean = false) : ThrottleLiveData<X> = Transformations.throttle(this, initial)
