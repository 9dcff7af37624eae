/*
 * Lists the four sources a GPSPointDTO can be tagged with.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class GPSPointTypeDTO {

    SARG_READER,

    GPS,

    WIFI,

    BEACON
}
