/*
 * Provides the client config for given request parameters in two ways: execute builds a repository
 * request and fetches it, while getRemoteConfigCache returns the repository's cached copy without
 * fetching.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseIOUseCase
import javax.inject.Inject

class GetRemoteConfigUseCase @Inject constructor(private val repo: RemoteConfigRepository) :
    BaseIOUseCase<RemoteConfigRequestParams, ClientConfigDTO>() {
    override suspend fun execute(parameters: RemoteConfigRequestParams): ClientConfigDTO {
        // request(parameters) returns an object whose fetch() does the retrieval, so every execute
        // call performs a new fetch.
        return repo.request(parameters).fetch()
    }

    /** Returns the cached remote config from the repository. */
    suspend fun getRemoteConfigCache(
        parameters: RemoteConfigRequestParams
    ): ClientConfigDTO {
        return repo.getRemoteConfigCache(parameters)
    }
}
