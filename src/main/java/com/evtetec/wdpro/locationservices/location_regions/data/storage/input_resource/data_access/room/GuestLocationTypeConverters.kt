/*
 * Converts between stored strings and the model types used for guest location rows. Enums are
 * stored by their constant name, and CoordinatesData is stored as Gson JSON. Each from/to pair is
 * the inverse of the other, and every method maps null to null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GPSPointTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestIDTypeData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.UserTypeData
import com.google.gson.Gson

class GuestLocationTypeConverters {
    /**
     * A single Gson instance is shared by both JSON conversions.
     */
    private val gson = Gson()

    fun fromCoordinatesData(value: CoordinatesData?): String? = value?.let { gson.toJson(it) }

    fun fromGPSPointTypeData(value: GPSPointTypeData?): String? = value?.name

    fun fromGuestIDTypeData(value: GuestIDTypeData?): String? = value?.name

    fun fromUserTypeData(value: UserTypeData?): String? = value?.name

    fun toCoordinatesData(value: String?): CoordinatesData? = value?.let { gson.fromJson(it, CoordinatesData::class.java) }

    /**
     * valueOf throws IllegalArgumentException when the text matches no constant exactly, so
     * renaming an enum constant makes rows stored under the old name unreadable. The same holds
     * for the two methods below.
     */
    fun toGPSPointTypeData(value: String?): GPSPointTypeData? = value?.let { GPSPointTypeData.valueOf(it) }

    fun toGuestIDTypeData(value: String?): GuestIDTypeData? = value?.let { GuestIDTypeData.valueOf(it) }

    fun toUserTypeData(value: String?): UserTypeData? = value?.let { UserTypeData.valueOf(it) }
}
