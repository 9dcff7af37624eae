/*
 * Describes the device. All five fields are Strings, so positional construction must keep this
 * order.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientConfigDeviceDTO(
    val manufacturer: String,
    val model: String,
    val os: String,
    val platform: String,
    val version: String
)
