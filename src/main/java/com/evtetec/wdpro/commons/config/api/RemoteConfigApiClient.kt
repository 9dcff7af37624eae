package com.evtetec.wdpro.commons.config.api

import ae0.e_2
import com.evtetec.wdpro.vendomatic.model.RemoteConfig
import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import java.io.IOException

/**
 * API client interface to fetch the remote configurations.
 */
@e_2
interface RemoteConfigApiClient {

    /**
     * Fetches the remote configurations from the APIs.
     *
     * @return  the remote configurations.
     * @throws  IOException if failed to connect to the API.
     */
    @Cacheable
    @Throws(IOException::class)
    fun fetchConfiguration(): RemoteConfig
}
