/*
 * Pairs each wait-time Result from the source LiveData with the Time given at construction, and
 * emits the pair as a WaitTimesEvent.
 */
package com.evtetec.wdpro.facilityui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent

class WaitTimesLiveData(private val waitTimesInfo: LiveData<Result<WaitTimeInfo>>, val time: Time) : MediatorLiveData<WaitTimesEvent>() {
    init {
        // The source is observed only while this mediator has active observers.
        addSource(waitTimesInfo) { result ->
            postValue(WaitTimesEvent(result, time))
        }
    }
}
