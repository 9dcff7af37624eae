/*
 * Builds the Finder analytics attribute map for one facility item, defaulting the view type to
 * Map.
 */
package analytics2

import app.facility.list.FacilityItem

class FinderAnalyticsParams {

    companion object {
        fun buildParams(finderItem: FacilityItem, viewType: String = "Map"): Map<String, String> {
            // The id keeps only its part before the first semicolon, so "12;ab" gives "12".
            return mapOf(
                "link.category" to "Finder",
                "page.detailname" to finderItem.name,
                "onesourceid" to finderItem.id.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0],
                "entity.type" to finderItem.facilityType.name(),
                "view.type" to viewType
            )
        }
    }
}
