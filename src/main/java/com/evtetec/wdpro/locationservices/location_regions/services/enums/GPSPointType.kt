/*
 * Lists the kinds of reading a GPSPoint can carry in its type field.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class GPSPointType {
    SARG_READER,
    GPS,
    WIFI,
    BEACON,
}
