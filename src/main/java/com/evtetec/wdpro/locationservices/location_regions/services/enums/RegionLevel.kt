/*
 * Region levels from TERRITORY to ZONE. Each ordinal follows this declaration order.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class RegionLevel {
    TERRITORY, DESTINATION, AREA, LAND, SUBLAND, LOCATION, SECTION, ZONE
}
