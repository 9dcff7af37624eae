/*
 * Groups a facility with its schedules, operating status and wait time info.
 */
package com.evtetec.wdpro.facility.model

import android.annotation.SuppressLint

@SuppressLint("VisibleForTests")
class FacilityInfo {

    var facility: Facility? = null

    var schedules: List<Schedule>? = null
    var operatingStatus: OperatingStatus? = null

    var waitTimeInfo: WaitTimeInfo? = null

    /**
     * Equality and hash use only the facility id, so two instances without facilities are equal
     * whatever else they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FacilityInfo) {
            return false
        }
        return facility?.id == other.facility?.id
    }

    override fun hashCode(): Int {
        return facility?.id?.hashCode() ?: 0
    }
}
