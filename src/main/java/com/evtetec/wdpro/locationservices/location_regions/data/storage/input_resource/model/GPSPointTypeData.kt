/*
 * Lists the kinds of source a GPS point can come from.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model

enum class GPSPointTypeData {
    SARG_READER,
    GPS,
    WIFI,
    BEACON
}
