/*
 * Location request settings, defaulting to a 5000 ms interval, zero smallest displacement and high
 * accuracy.
 */
package com.evtetec.wdpro.locationservices.location_core

import java.util.concurrent.TimeUnit

data class LocationRequestConfig(
    val intervalInMillis: Long = TimeUnit.SECONDS.toMillis(5),
    val smallestDisplacement: Float = 0.0f,
    val accuracy: LocationRequestAccuracy = LocationRequestAccuracy.HIGH_ACCURACY
)
