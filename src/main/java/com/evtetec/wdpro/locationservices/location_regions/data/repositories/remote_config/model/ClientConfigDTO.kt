/*
 * Top-level client configuration built by RemoteConfigDTOMapper.map. Its threshold list may be
 * empty, and the mapper passes fields positionally in this order.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO

data class ClientConfigDTO(
    val configurations: List<ClientConfigThresholdDTO>,
    val device: ClientConfigDeviceDTO,
    val enabled: Boolean,
    val id: String,
    val queue: ClientConfigQueueDTO,
    val source: SourceDTO
)
