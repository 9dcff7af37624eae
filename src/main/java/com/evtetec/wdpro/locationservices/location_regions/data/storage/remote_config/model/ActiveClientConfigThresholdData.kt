/*
 * Pairs a stored threshold with a Boolean hasChanged flag.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

data class ActiveClientConfigThresholdData(
    val hasChanged: Boolean,
    val clientConfigThreshold: ClientConfigThresholdData
)
