/*
 * Supplies BaseController with the relative path and query string for a config request built from
 * RemoteConfigParams, and declares the call a GET whose result is read as a ClientConfig.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.remote_config

import com.evtetec.wdpro.locationservices.location_regions.services.controllers.BaseController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import java.net.URLEncoder

class RemoteConfigController(config: ControllerConfiguration) :
    BaseController<RemoteConfigParams, ClientConfig>(config) {

    /**
     * Only manufacturer and model pass through encodeQueryValue, so "A 1&B" becomes "A+1%26B". The
     * other fields are inserted by toString, so source gives the constant name, such as CAST_APP.
     */
    override fun endpoint(parameters: RemoteConfigParams): String =
        "config?" +
            "manufacturer=${encodeQueryValue(parameters.queryParams.manufacturer)}" +
            "&model=${encodeQueryValue(parameters.queryParams.model)}" +
            "&os=${parameters.queryParams.os}" +
            "&platform=${parameters.queryParams.platform}" +
            "&source=${parameters.queryParams.source}" +
            "&version=${parameters.queryParams.version}"

    private fun encodeQueryValue(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    override fun getRestRequestType(): RestRequestType<ClientConfig> = RestRequestType.Get(ClientConfig::class.java)

    companion object {
        private const val HEADER_DEVICE_ID_KEY = "deviceId"
    }
}
