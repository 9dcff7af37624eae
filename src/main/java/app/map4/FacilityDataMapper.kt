/*
 * Static helpers that read an entityType value out of a ';'-separated facility id, build a cache
 * key from a facility item's id and name, and map a FacilityCategory to the facility data types it
 * covers. The functions are independent of one another and keep no state.
 */
package app.map4

import app.facility.list.FacilityItem
import app.facility.list.FacilityType.FacilityCategory
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType

/**
 * Helpers for facility ids, cache keys and facility data types.
 */
class FacilityDataMapper {

    companion object {
        // Reads the entityType value from the part of the id after the first ';'
        fun extractEntityType(id: String): String {
            // If the id has no ';', substringAfter returns the whole id, so the check below runs
            // on the full string.
            val typeField = id.substringAfter(';')
            if (!typeField.contains("entityType=")) return ""
            // Takes the text after the first '=' up to the next ';', e.g.
            // "123;entityType=Attraction;x" gives "Attraction".
            return typeField.substringAfter('=').substringBefore(';')
        }

        /**
         * Null when either id or name is null; otherwise the name's decimal hashCode is appended
         * to the id, e.g. id "a1" and name "ab" (hash 3105) give "a13105".
         */
        fun buildCacheKey(facilityItem: FacilityItem): String? = facilityItem.id?.let { facilityId ->
            facilityItem.name?.let { facilityName ->
                facilityId + facilityName.hashCode()
            }
        }

        /**
         * Returns null for any category not listed; combined categories expand to several data
         * types in the order written.
         */
        fun toDataTypes(facilityType: FacilityCategory): Array<FacilityDataType>? {
            return when (facilityType) {
                // Characters are looked up as theme park data.
                FacilityCategory.CHARACTERS -> arrayOf(FacilityDataType.THEME_PARK)
                FacilityCategory.ATTRACTIONS -> arrayOf(FacilityDataType.ATTRACTIONS)
                FacilityCategory.DINING -> arrayOf(FacilityDataType.DINING)
                FacilityCategory.ENTERTAINMENT -> arrayOf(FacilityDataType.ENTERTAINMENT)
                FacilityCategory.EVENTS -> arrayOf(FacilityDataType.EVENTS)
                FacilityCategory.TOURS -> arrayOf(FacilityDataType.TOURS)
                FacilityCategory.EVENTS_TOURS -> arrayOf(FacilityDataType.TOURS, FacilityDataType.EVENTS)
                FacilityCategory.RECREATION -> arrayOf(FacilityDataType.RECREATION)
                FacilityCategory.RECREATION_ACTIVITY -> arrayOf(FacilityDataType.RECREATION_ACTIVITY)
                FacilityCategory.SHOPPING -> arrayOf(FacilityDataType.SHOPPING)
                FacilityCategory.SPAS -> arrayOf(FacilityDataType.SPAS)
                FacilityCategory.SPAS_RECREATION -> arrayOf(FacilityDataType.SPAS, FacilityDataType.RECREATION)
                FacilityCategory.WAIT_TIMES -> arrayOf(FacilityDataType.ATTRACTIONS)
                // Eight data types: every type used above except THEME_PARK and
                // RECREATION_ACTIVITY.
                FacilityCategory.SPECIAL_EVENTS -> arrayOf(
                    FacilityDataType.ATTRACTIONS,
                    FacilityDataType.DINING,
                    FacilityDataType.ENTERTAINMENT,
                    FacilityDataType.EVENTS,
                    FacilityDataType.TOURS,
                    FacilityDataType.RECREATION,
                    FacilityDataType.SHOPPING,
                    FacilityDataType.SPAS,
                )
                else -> null
            }
        }
    }
}
