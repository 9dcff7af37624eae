/*
 * Repository contract for client config that adds a cache-only read alongside the fetch operation
 * inherited from BaseRepository, both returning ClientConfigDTO.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO

interface RemoteConfigRepository : BaseRepository<RemoteConfigRequestParams, ClientConfigDTO> {
    suspend fun getRemoteConfigCache(input: RemoteConfigRequestParams): ClientConfigDTO
}
