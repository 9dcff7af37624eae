/*
 * Query carrying the source data that a configuration read is keyed on.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData

data class RemoteConfigQuery(val sourceData : SourceData)
