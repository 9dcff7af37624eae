/*
 * Fetches the remote app configuration with one authenticated GET: the base URL and endpoint path
 * both come from the injected ServiceConfig, and the JSON body is decoded into RemoteAppConfig.
 */
package app.auth.client

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.OAuthApiClient
import app.config.RemoteAppConfig
import app.config.ServiceConfig
import java.io.IOException
import javax.inject.Inject

class OAuthConfigFetcher @Inject constructor(
    private val vendomaticEnvironment: ServiceConfig,
    private val oAuthApiClient: OAuthApiClient,
) : ConfigFetcher {
    @Throws(IOException::class)
    override fun fetch(): RemoteAppConfig {
        // Nothing is caught here, so any failure in the request or in decoding reaches the caller,
        // and only the decoded payload is returned.
        return oAuthApiClient.get(vendomaticEnvironment.getServiceBaseUrl(), RemoteAppConfig::class.java)
            .withDefaultHeaders()
            .appendPath(vendomaticEnvironment.getEndpoint())
            .withResponseDecoder(Decoder.JsonDecoder())
            .execute()
            .payload
    }
}
