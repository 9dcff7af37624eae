/*
 * Lists eight named source values as plain enum constants.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class SourceDTO {
	LRR,
	ROVER,
	CAST_APP,
	WDW_PARK_APP,
	DLR_PARK_APP,
	HKDL_PARK_APP,
	PLAY_APP,
	OPSHEET
}
