/*
 * Pairs a Date stamp with an array of Region values. equals and hashCode are overridden so that
 * equal stamps and element-wise equal arrays count as equal.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models

import java.util.Date

data class AvailableRegions(
    val regionsTimestamp: Date,
    val availableRegions: Array<Region>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also returns false for a null other, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as AvailableRegions

        if (regionsTimestamp != other.regionsTimestamp) return false
        if (!availableRegions.contentEquals(other.availableRegions)) return false

        return true
    }

    /**
     * hashCode matches equals because contentHashCode hashes the elements rather than the array
     * identity.
     */
    override fun hashCode(): Int {
        var result = regionsTimestamp.hashCode()
        result = 31 * result + availableRegions.contentHashCode()
        return result
    }
}
