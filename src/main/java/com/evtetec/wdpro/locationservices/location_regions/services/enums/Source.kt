/*
 * Source identifiers. Their constant names appear as text in config query strings.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class Source {
    LRR,
    ROVER,
    CAST_APP,
    WDW_PARK_APP,
    DLR_PARK_APP,
    HKDL_PARK_APP,
    PLAY_APP,
    OPSHEET
}
