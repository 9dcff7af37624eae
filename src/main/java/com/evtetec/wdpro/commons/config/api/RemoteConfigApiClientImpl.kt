/*
 * Fetches the remote configuration with one blocking GET. The request starts at the environment's
 * service base URL, uses public authentication, appends the already-encoded configuration path,
 * decodes the body with Gson and returns the payload.
 */
package com.evtetec.wdpro.commons.config.api

import com.evtetec.wdpro.vendomatic.model.RemoteConfig
import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.OAuthApiClient

import java.io.IOException

import javax.inject.Inject

class RemoteConfigApiClientImpl @Inject constructor(private val vendomaticEnvironment: RemoteConfigEnvironment,
                                                    private val oAuthApiClient: OAuthApiClient) : RemoteConfigApiClient {

    /**
     * Any IOException from execution reaches the caller unhandled.
     */
    @Throws(IOException::class)
    override fun fetchConfiguration(): RemoteConfig {
        return oAuthApiClient.get(vendomaticEnvironment.getServiceBaseUrl(), RemoteConfig::class.java)
                .withPublicAuthentication()
                .appendEncodedPath(vendomaticEnvironment.getRemoteConfigurationUrl())
                .withResponseDecoder(Decoder.GsonDecoder())
                .execute().payload
    }
}
