/*
 * Fixed set of source identifiers; no behavior beyond the enum constants.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model

enum class SourceData {
    LRR, ROVER, CAST_APP, WDW_PARK_APP, DLR_PARK_APP, HKDL_PARK_APP, PLAY_APP, OPSHEET
}
