/*
 * Location fields kept as a plain value for encrypted preference storage.
 */
package com.evtetec.wdpro.park.monitor

internal data class LocationWrapper(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val accuracy: Float
)
