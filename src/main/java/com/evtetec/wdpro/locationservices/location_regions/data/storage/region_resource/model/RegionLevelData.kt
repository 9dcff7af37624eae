/*
 * Lists the levels a stored region can be tagged with, UNKNOWN among them.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

enum class RegionLevelData {
    TERRITORY,
    DESTINATION,
    AREA,
    LAND,
    SUBLAND,
    LOCATION,
    SECTION,
    UNKNOWN,
    ZONE;
}
