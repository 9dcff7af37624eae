/*
 * Holds a coordinate array and a type label, replacing the data-class defaults so that two
 * separately built points with the same numbers count as equal.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

data class GeoPoint(
    val coordinates: Array<Double>,
    val type: String
) {
    // Arrays are compared, hashed and printed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeoPoint
        if (!coordinates.contentEquals(other.coordinates)) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Consistent with equals: two distinct arrays both holding [1.0, 2.0] with the same type give
     * the same hash, so such points collide correctly as set or map keys.
     */
    override fun hashCode(): Int = coordinates.contentHashCode() * 31 + type.hashCode()

    override fun toString(): String = "GeoPoint(coordinates=${coordinates.contentToString()}, type=$type)"
}
