/*
 * Describes a device by manufacturer, model, OS, platform and version, each a plain string rather
 * than an enum.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

data class ClientConfigDevice(
    val manufacturer: String,
    val model: String,
    val os: String,
    val platform: String,
    val version: String
)
