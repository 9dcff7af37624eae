/*
 * Holds two user type constants, HUB_ID and PERNR, with nothing else.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class UserTypeDTO {
	HUB_ID,
	PERNR
}
