/*
 * Converts the region entity's structured fields to and from single string columns for Room. Data
 * objects and the beacon list become JSON through one shared Gson instance, while the two enums
 * are stored by constant name. Each to-method reverses its from-method, and null maps to null in
 * both directions, so nullable entity fields stay nullable in the table.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room

import androidx.room.TypeConverter
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPointData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPolygonData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionBeaconData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionLevelData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData
import com.google.gson.Gson

class RegionTypeConverters {

    /**
     * Created once per converter instance and reused by every method.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromCustomMonitoringPolicy(customMonitoringPolicy: ClientConfigMonitoringPolicyData?): String? {

        return customMonitoringPolicy?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromGeoPointData(geoPointData: GeoPointData?): String? {

        return geoPointData?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromGeoPolygonData(geoPolygonData: GeoPolygonData?): String? {

        return geoPolygonData?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromMonitoringPolicyPrecision(
        monitoringPolicyPrecision: ClientMonitoringPolicyPrecisionData?
    ): String? {

        // Stores the constant's name rather than its ordinal, so reordering the enum leaves stored
        // rows readable but renaming a constant does not.
        return monitoringPolicyPrecision?.name
    }

    @TypeConverter
    fun fromRegionBeaconDataList(regionBeaconList: List<RegionBeaconData>?): String? {

        return regionBeaconList?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromRegionLevelData(regionLevelData: RegionLevelData?): String? {

        return regionLevelData?.name
    }

    @TypeConverter
    fun toCustomMonitoringPolicy(customMonitoringPolicyString: String?): ClientConfigMonitoringPolicyData? {

        return customMonitoringPolicyString?.let {
            gson.fromJson(it, ClientConfigMonitoringPolicyData::class.java)
        }
    }

    @TypeConverter
    fun toGeoPointData(geoPointString: String?): GeoPointData? {

        return geoPointString?.let { gson.fromJson(it, GeoPointData::class.java) }
    }

    @TypeConverter
    fun toGeoPolygonData(geoPolygonDataString: String?): GeoPolygonData? {

        return geoPolygonDataString?.let {
            gson.fromJson(it, GeoPolygonData::class.java)
        }
    }

    @TypeConverter
    fun toMonitoringPolicyPrecision(
        monitoringPolicyPrecisionString: String?
    ): ClientMonitoringPolicyPrecisionData? {

        return monitoringPolicyPrecisionString?.let {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so a
            // stored value outside the enum fails the whole read.
            ClientMonitoringPolicyPrecisionData.valueOf(it)
        }
    }

    @TypeConverter
    fun toRegionBeaconDataList(regionBeaconJsonList: String?): List<RegionBeaconData>? {

        return regionBeaconJsonList?.let {
            // Parsing into an array class avoids the erased generic type of List. The JSON "[]"
            // yields an empty list, and each array element becomes one RegionBeaconData.
            gson.fromJson(it, Array<RegionBeaconData>::class.java).toList()
        }
    }

    @TypeConverter
    fun toRegionLevelData(regionLevelString: String?): RegionLevelData? {

        // Follows the same rule as the precision enum: an unknown name makes valueOf throw.
        return regionLevelString?.let { RegionLevelData.valueOf(it) }
    }
}
