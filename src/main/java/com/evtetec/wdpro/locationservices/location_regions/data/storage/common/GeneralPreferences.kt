/*
 * The parent region id, stored as plain JSON by LocationRegionsGeneralPrefs.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

data class GeneralPreferences(
        val parentRegionId: String
)
