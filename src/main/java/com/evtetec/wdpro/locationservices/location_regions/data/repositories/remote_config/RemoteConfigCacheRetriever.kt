/*
 * Reads the stored client config for one request source from shared preferences, turning the
 * request's source value into the storage layer's source value to build the query. A missing entry
 * is treated as a broken invariant and throws rather than returning null.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.CacheRetriever
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigQuery
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData

class RemoteConfigCacheRetriever(
    private val sharedPrefs: RemoteConfigSharedPrefs,
    ) : CacheRetriever<RemoteConfigRequestParams, ClientConfigData> {
        override suspend fun getCachedData(input: RemoteConfigRequestParams): ClientConfigData {
            val query = RemoteConfigQuery(transformToSourceData(input.source))
            // error() throws IllegalStateException, so callers never get null; a default config
            // must already be stored before any read.
            return sharedPrefs.read(query)
                ?: error("There should always be at least a default config in the system")
        }

        private fun transformToSourceData(sourceDTO: SourceDTO): SourceData {
            // This is a when expression with no else branch, so adding a SourceDTO value without a
            // SourceData counterpart fails to compile.
            return when (sourceDTO) {
                SourceDTO.DLR_PARK_APP -> SourceData.DLR_PARK_APP
                SourceDTO.WDW_PARK_APP -> SourceData.WDW_PARK_APP
                SourceDTO.HKDL_PARK_APP -> SourceData.HKDL_PARK_APP
                SourceDTO.ROVER -> SourceData.ROVER
                SourceDTO.PLAY_APP -> SourceData.PLAY_APP
                SourceDTO.LRR -> SourceData.LRR
                SourceDTO.CAST_APP -> SourceData.CAST_APP
                SourceDTO.OPSHEET -> SourceData.OPSHEET
            }
        }
    }
