/*
 * Stored device identity, in the same field order the default holder copies from DeviceInfo.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ClientConfigDeviceData(
    val manufacturer: String,
    val model: String,
    val os: String,
    val platform: String,
    val version: String
)
