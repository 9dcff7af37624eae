package com.evtetec.wdpro.locationservices.location_core.geofence

import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.entity.DisneyGeofenceEntity
import javax.inject.Inject

/**
 * Set of convenience functions that can be used to translate to and from the [DisneyGeofence] and
 * [DisneyGeofenceEntity] objects
 */
class DisneyGeofenceToEntityMapper @Inject constructor() {
    /**
     * Translates a collection of [DisneyGeofence] objects into a list of [DisneyGeofenceEntity] objects
     */
    fun Collection<DisneyGeofence>.toEntitiesList() = map { item -> item.toEntity() }

    /**
     * Translates a single [DisneyGeofence] object into a [DisneyGeofenceEntity] object
     */
    fun DisneyGeofence.toEntity() =
        DisneyGeofenceEntity(
            id = id,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            transitionTypes = transitionTypes,
        )

    /**
     * Translates a single [DisneyGeofenceEntity] object into a [DisneyGeofence] object
     */
    fun DisneyGeofenceEntity.toModel() =
        DisneyGeofence(
            id = id,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            transitionTypes = transitionTypes,
        )

    /**
     * Translates a collection of [DisneyGeofenceEntity] objects into a list of [DisneyGeofence] objects
     */
    fun Collection<DisneyGeofenceEntity>.toModelsList() = map { item -> item.toModel() }
}
