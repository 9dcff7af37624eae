/*
 * Fetches the client configuration for a device description and stamps it with an expiry time read
 * from the response's Expires header. getRemoteConfig runs the request synchronously, takes the
 * first Expires value, parses it with getDateFrom and copies the result into the payload. A
 * missing payload yields null. A missing or unparsable header still returns the configuration,
 * with its expiry set to null.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.remote_config.RemoteConfigController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.remote_config.RemoteConfigParams
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RemoteConfigurationResourceImpl(config: ControllerConfiguration) :
    RemoteConfigurationResource {

    companion object {
        private const val EXPIRES_HEADER_KEY = "Expires"
    }

    private val controller = RemoteConfigController(config)

    /**
     * Returns null for a null input and for any parse failure, printing the stack trace instead of
     * throwing. Because a new formatter is built on each call, no SimpleDateFormat instance is
     * shared between threads.
     */
    private fun getDateFrom(timeStamp: String?): Date? {
        return try {
            // HTTP dates always use English day and month names
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            return timeStamp?.let { sdf.parse(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getRemoteConfig(
        manufacturer: String,
        model: String,
        os: String,
        platform: String,
        source: Source,
        version: String
    ): ClientConfig? {
        val response = controller.execute(
            RemoteConfigParams(
                queryParams = RemoteConfigParams.QueryParams(
                    manufacturer,
                    model,
                    os,
                    platform,
                    source,
                    version
                )
            )
        )
        val expirationDate = getDateFrom(response.headers()[EXPIRES_HEADER_KEY]?.firstOrNull())
        return response.payload?.copy(expiryDateTime = expirationDate)
    }
}
