/*
 * Extension that wraps a Result in a ResultLiveData.
 */
@file:JvmName("ResultLiveDataKt")

package com.evtetec.wdpro.facilityui.util

import androidx.lifecycle.LiveData

import com.evtetec.wdpro.dash.Result

fun <E> Result<E>.asLiveData(): LiveData<Result<E>> = ResultLiveData(this)
