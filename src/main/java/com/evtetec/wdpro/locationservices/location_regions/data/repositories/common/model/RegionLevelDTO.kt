/*
 * Names the levels a RegionDTO reports, plus an UNKNOWN entry.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class RegionLevelDTO {
	TERRITORY,
	DESTINATION,
	AREA,
	LAND,
	SUBLAND,
	LOCATION,
	SECTION,
	ZONE,
	UNKNOWN
}
