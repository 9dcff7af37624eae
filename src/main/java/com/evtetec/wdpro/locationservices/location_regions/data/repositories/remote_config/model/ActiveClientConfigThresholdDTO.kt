/*
 * Pairs one threshold DTO with a flag saying whether it changed.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ActiveClientConfigThresholdDTO(
    val hasChanged: Boolean,
    val clientConfigThreshold: ClientConfigThresholdDTO
)
