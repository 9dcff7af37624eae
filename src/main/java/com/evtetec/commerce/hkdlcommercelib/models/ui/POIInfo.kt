package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.content.Context
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One point of interest (ride or show) of a product's item, with the facility it stands for.
 */
@Parcelize
class POIInfo(
    val name: String?,
    val poiCode: String,
    val facilityId: String,
    val type: POIType?,
    val timeslot: Date?,
    val displayOrder: Int?,
    val hasSelectableTimeslot: Boolean?
) : Parcelable {

    /**
     * The facility of this POI from the park's facility data, or null when it is not known.
     */
    fun facilityInfo(context: Context): Facility? = try {
        context.asCommerceComponent().facilityRepository.findWithId(facilityId)
    } catch (e: Throwable) {
        null
    }

    /**
     * The schedules (show times) of this POI's facility; none when they cannot be read.
     */
    fun facilitySchedules(context: Context): List<Schedule> = try {
        context.asCommerceComponent().facilityScheduleRepository.getSchedulesById(facilityId)
    } catch (e: Throwable) {
        emptyList()
    }
}
