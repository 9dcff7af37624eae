/*
 * Holds queue settings from remote config: flush interval, flush size, maximum age and maximum
 * size.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ClientConfigQueueData(
    val flushIntervalInSeconds: Int,
    val flushSize: Int,
    val maxAgeInSeconds: Int,
    val maxSize: Int
)
