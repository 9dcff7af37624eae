/*
 * Names the two geofence transitions: entering a region and leaving it.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class GeofenceEventTypeDTO {

    ENTER,

    EXIT,

}
