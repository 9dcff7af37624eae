/*
 * Holds a client's remote configuration: threshold list, device, queue settings, source, id and an
 * enabled flag.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.BaseServiceModel
import java.util.Date

/**
 * Implements BaseServiceModel, and expiryDateTime defaults to null when no expiry is given.
 */
data class ClientConfig(
    val configurations: List<ClientConfigThreshold>,
    val device: ClientConfigDevice,
    val enabled: Boolean,
    val id: String,
    val queue: ClientConfigQueue,
    val source: Source,
    override val expiryDateTime: Date? = null
) : BaseServiceModel
