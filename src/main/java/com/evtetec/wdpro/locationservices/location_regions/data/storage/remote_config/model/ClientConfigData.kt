/*
 * Stored form of a whole client configuration, with fields in the same order as the arguments the
 * default holder passes to ClientConfig. expiryDateTime overrides BaseDataModel and may be null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.BaseDataModel
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import java.util.Date

data class ClientConfigData(
    val configurations: List<ClientConfigThresholdData>,
    val device: ClientConfigDeviceData,
    val enabled: Boolean,
    val id: String,
    val queue: ClientConfigQueueData,
    val source: SourceData,
    override val expiryDateTime: Date?
) : BaseDataModel
