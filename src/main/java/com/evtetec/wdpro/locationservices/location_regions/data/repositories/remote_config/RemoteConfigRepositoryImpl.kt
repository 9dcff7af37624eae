/*
 * Serves client config by reading the shared-preferences copy first and calling the
 * location-regions API only when that copy has expired. Cache reads and the expiry check go to a
 * RemoteConfigCacheRetriever built over the same shared preferences this repository writes to, so
 * later reads return a refreshed config. Results leave the repository as ClientConfigDTO through
 * clientConfigDTOMapper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.CacheRetriever
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.BaseDataModel
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient

import javax.inject.Inject

class RemoteConfigRepositoryImpl @Inject constructor(
    private val apiClient: LocationRegionsApiClient,
    private val clientConfigDTOMapper: RemoteConfigDTOMapper,
    private val sharedPrefs: RemoteConfigSharedPrefs,
    private val mapper: RemoteConfigDataMapper,
    private val sourceMapper: SourceMapper
) : RemoteConfigRepository, CacheRetriever<RemoteConfigRequestParams, ClientConfigData> {
    /**
     * Uses the same sharedPrefs as the update in request, so reads and writes hit one store.
     */
    private val cacheRetriever = RemoteConfigCacheRetriever(sharedPrefs)
    override suspend fun getCachedData(input: RemoteConfigRequestParams): ClientConfigData {
        return cacheRetriever.getCachedData(input)
    }

    override suspend fun request(input: RemoteConfigRequestParams): BaseRepository.FetchOperation<ClientConfigDTO> {
        return BaseRepository.FetchOperation {
            // The cache is read first so that a config exists even when the refresh is skipped or
            // returns nothing; this throws if nothing is stored.
            var data = getCachedData(input)
            // Refresh from the server only when the cached config has expired
            if (isCacheExpired(data)) {
                // A null response leaves the expired cached config in place, and that config is
                // still returned.
                apiClient.remoteConfigurationResource().getRemoteConfig(
                    input.manufacturer,
                    input.model,
                    input.os,
                    input.platform,
                    sourceMapper.map(input.source),
                    input.version
                )
                    ?.let {
                        data = mapper.mapToData(it)
                        // Persists the mapped server config so that later cache reads return it
                        // instead of the expired copy.
                        sharedPrefs.update(data)
                    }
            }
            clientConfigDTOMapper.map(data)
        }
    }

    /**
     * This is the cache-only path: it never contacts the server, even when the stored config has
     * expired.
     */
    override suspend fun getRemoteConfigCache(input: RemoteConfigRequestParams): ClientConfigDTO {
        return clientConfigDTOMapper.map(getCachedData(input))
    }

    override fun isCacheExpired(baseDataModel: BaseDataModel): Boolean {
        return cacheRetriever.isCacheExpired(baseDataModel)
    }
}
