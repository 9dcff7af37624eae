/*
 * Immutable holder for four integer queue settings; as a data class, two instances are equal only
 * when all four values match.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

data class ClientConfigQueueDTO(
    val flushIntervalInSeconds: Int,
    val flushSize: Int,
    val maxAgeInSeconds: Int,
    val maxSize: Int
)
