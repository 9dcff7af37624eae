/*
 * Holds three levels of nested Double arrays and a type label, replacing the data-class defaults
 * that would compare those arrays by reference.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

data class GeoPolygon(
    val coordinates: Array<Array<Array<Double>>>,
    val type: String
) {
    // Nested arrays are compared and hashed deeply; toString prints only the outer level
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeoPolygon
        // contentDeepEquals descends through every nesting level, so polygons built separately
        // with identical rings match; plain contentEquals would compare the inner arrays by
        // reference and fail.
        if (!coordinates.contentDeepEquals(other.coordinates)) return false
        if (type != other.type) return false
        return true
    }

    /**
     * contentDeepHashCode keeps the hash consistent with the deep equality above.
     */
    override fun hashCode(): Int = coordinates.contentDeepHashCode() * 31 + type.hashCode()

    override fun toString(): String = "GeoPolygon(coordinates=${coordinates.contentToString()}, type=$type)"
}
