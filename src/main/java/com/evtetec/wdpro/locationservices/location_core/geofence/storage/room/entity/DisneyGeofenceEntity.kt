/*
 * Room row for one stored geofence: a circle given by its centre coordinates and radius, plus its
 * transition types, keyed by id so each id appears at most once.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_table")
data class DisneyGeofenceEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "radius")
    val radius: Float,
    @ColumnInfo(name = "transition_types")
    val transitionTypes: List<Int>
)
