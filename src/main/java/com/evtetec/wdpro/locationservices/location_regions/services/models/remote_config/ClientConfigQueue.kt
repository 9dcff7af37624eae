package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

/**
 * Contains configuration for batching pings/events to the API.
 *
 * @property flushIntervalInSeconds The frequency at which a batch of pings/events is "flushed" and sent to the API.
 * @property flushSize The size of the batch of events to be sent to the API.
 * @property maxAgeInSeconds The max time a ping/event is allowed to be in the queue.
 * @property maxSize The max number of events allowed to be in the queue.
 */
data class ClientConfigQueue(
    val flushIntervalInSeconds: Int,
    val flushSize: Int,
    val maxAgeInSeconds: Int,
    val maxSize: Int
)
