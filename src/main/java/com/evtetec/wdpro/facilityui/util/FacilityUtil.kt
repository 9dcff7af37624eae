/*
 * Translates a UI facility type into the data types to load, and builds a string key for sorting
 * finder items. Both are stateless companion functions.
 */
package com.evtetec.wdpro.facilityui.util

import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facilityui.model.FacilityType.FacilityTypes
import com.evtetec.wdpro.facilityui.model.FinderItem

class FacilityUtil {
    companion object {
        /**
         * Combined types return several data types. WAIT_TIMES shares ATTRACTIONS, CHARACTERS maps
         * to THEME_PARK, and SPECIAL_EVENTS maps to eight types. Any type not listed returns null,
         * which callers must handle, and each call builds a new array.
         */
        fun mapFacilityType(facilityType: FacilityTypes): Array<FacilityDataType>? {
            return when (facilityType) {
                FacilityTypes.WAIT_TIMES -> arrayOf(FacilityDataType.ATTRACTIONS)
                FacilityTypes.ATTRACTIONS -> arrayOf(FacilityDataType.ATTRACTIONS)
                FacilityTypes.DINING -> arrayOf(FacilityDataType.DINING)
                FacilityTypes.ENTERTAINMENT -> arrayOf(FacilityDataType.ENTERTAINMENT)
                FacilityTypes.EVENTS -> arrayOf(FacilityDataType.EVENTS)
                FacilityTypes.TOURS -> arrayOf(FacilityDataType.TOURS)
                FacilityTypes.EVENTS_TOURS -> arrayOf(FacilityDataType.TOURS, FacilityDataType.EVENTS)
                FacilityTypes.RECREATION -> arrayOf(FacilityDataType.RECREATION)
                FacilityTypes.SHOPPING -> arrayOf(FacilityDataType.SHOPPING)
                FacilityTypes.SPAS -> arrayOf(FacilityDataType.SPAS)
                FacilityTypes.SPAS_RECREATION -> arrayOf(FacilityDataType.SPAS, FacilityDataType.RECREATION)
                FacilityTypes.CHARACTERS -> arrayOf(FacilityDataType.THEME_PARK)
                FacilityTypes.SPECIAL_EVENTS -> arrayOf(FacilityDataType.ATTRACTIONS, FacilityDataType.DINING, FacilityDataType.ENTERTAINMENT, FacilityDataType.EVENTS, FacilityDataType.TOURS, FacilityDataType.RECREATION, FacilityDataType.SHOPPING, FacilityDataType.SPAS)
                else -> null
            }
        }

        /*  Key for sorting lists of FinderItem objects: the id followed by the hash code of the name,
            or null if either is missing */
        fun getSortingKey(item: FinderItem): String? {
            return if(item.id != null && item.name != null) {
                // Concatenates the id with the decimal hash. For example, id "abc" and a name
                // hashing to -5 give "abc-5". Items with the same id and equal name hashes share a
                // key.
                item.id!! + item.name!!.hashCode()
            } else {
                null
            }
        }
    }
}
