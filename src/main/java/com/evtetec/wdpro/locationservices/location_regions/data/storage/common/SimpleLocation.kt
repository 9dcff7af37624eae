/*
 * Value holder for one location fix; provider may be null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

data class SimpleLocation(
    val latitude: Double,
    val longitude: Double,
    val provider: String?,
    val time: Long
)
