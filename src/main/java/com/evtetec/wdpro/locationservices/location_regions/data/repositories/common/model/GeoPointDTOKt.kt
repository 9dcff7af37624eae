package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates

// Coordinates are stored as [longitude, latitude]
fun GeoPointDTO.toCoordinates(): Coordinates? {
    // Only the first two entries are read; fewer than two, even empty, gives null.
    if (coordinates.size >= 2) {
        return Coordinates(
            coordinates[1],
            coordinates.first()
        )
    }
    return null
}
