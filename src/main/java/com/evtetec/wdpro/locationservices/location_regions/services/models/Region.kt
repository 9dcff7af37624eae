/*
 * Holds a region record: an outline polygon, an optional entrance point, parent ids, beacons, a
 * level, names, identifiers and monitoring-policy settings, most of them nullable. Equality and
 * hashing are written out by hand so array fields count by content, while the nested GeoPolygon
 * and GeoPoint values defer to their own content-based checks. Any field added to the constructor
 * must also be added to equals, hashCode and toString, or those methods will ignore it.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicy
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicyPrecision

data class Region(
    val abandonTimeoutMinutes: Int?,
    val capacity: Int?,
    val distance: Double?,
    val geoPolygon: GeoPolygon,
    val guestEntrance: GeoPoint?,
    val parentRegionIds: Array<String>?,
    val regionBeacons: Array<RegionBeacon>?,
    val regionId: String,
    val regionLevel: RegionLevel?,
    val regionName: String,
    val sourceId: String?,
    val thirdPartyIdentifiers: Map<String, String>?,
    val monitoringPolicyPrecision: ClientMonitoringPolicyPrecision?,
    val customMonitoringPolicy: ClientMonitoringPolicy?,
) {
    // Arrays are compared, hashed and printed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Region
        if (abandonTimeoutMinutes != other.abandonTimeoutMinutes) return false
        if (capacity != other.capacity) return false
        if (distance != other.distance) return false
        // Delegates to GeoPolygon.equals, which compares nested coordinates deeply; guestEntrance
        // likewise relies on GeoPoint's content comparison.
        if (geoPolygon != other.geoPolygon) return false
        if (guestEntrance != other.guestEntrance) return false
        // The nullable-array overload treats two nulls as equal but null versus an empty array as
        // different.
        if (!parentRegionIds.contentEquals(other.parentRegionIds)) return false
        if (!regionBeacons.contentEquals(other.regionBeacons)) return false
        if (regionId != other.regionId) return false
        if (regionLevel != other.regionLevel) return false
        if (regionName != other.regionName) return false
        if (sourceId != other.sourceId) return false
        // Map equality compares entries, so the map implementation type and insertion order do not
        // matter.
        if (thirdPartyIdentifiers != other.thirdPartyIdentifiers) return false
        if (monitoringPolicyPrecision != other.monitoringPolicyPrecision) return false
        if (customMonitoringPolicy != other.customMonitoringPolicy) return false
        return true
    }

    override fun hashCode(): Int {
        // Absent nullable fields contribute 0; for example, abandonTimeoutMinutes null and
        // capacity 5 give 31*0+5 = 5 after the second step. Int arithmetic wraps silently on
        // overflow.
        var result = abandonTimeoutMinutes ?: 0
        result = 31 * result + (capacity ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + geoPolygon.hashCode()
        result = 31 * result + (guestEntrance?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals used in equals; an identity hash here would
        // give equal regions different hashes.
        result = 31 * result + (parentRegionIds?.contentHashCode() ?: 0)
        result = 31 * result + (regionBeacons?.contentHashCode() ?: 0)
        result = 31 * result + regionId.hashCode()
        result = 31 * result + (regionLevel?.hashCode() ?: 0)
        result = 31 * result + regionName.hashCode()
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (thirdPartyIdentifiers?.hashCode() ?: 0)
        result = 31 * result + (monitoringPolicyPrecision?.hashCode() ?: 0)
        result = 31 * result + (customMonitoringPolicy?.hashCode() ?: 0)
        return result
    }

    /**
     * A missing array prints as "null" through contentToString, and the polygon and entrance use
     * their own toString.
     */
    override fun toString(): String =
        "Region(abandonTimeoutMinutes=$abandonTimeoutMinutes, capacity=$capacity, distance=$distance, " +
            "geoPolygon=$geoPolygon, guestEntrance=$guestEntrance, " +
            "parentRegionIds=${parentRegionIds.contentToString()}, regionBeacons=${regionBeacons.contentToString()}, " +
            "regionId=$regionId, regionLevel=$regionLevel, regionName=$regionName, sourceId=$sourceId, " +
            "thirdPartyIdentifiers=$thirdPartyIdentifiers, monitoringPolicyPrecision=$monitoringPolicyPrecision, " +
            "customMonitoringPolicy=$customMonitoringPolicy)"
}
