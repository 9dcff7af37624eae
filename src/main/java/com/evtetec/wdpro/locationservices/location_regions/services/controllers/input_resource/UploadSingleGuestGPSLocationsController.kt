/*
 * Sets up the POST that uploads guest GPS locations, in the same way as the geofence upload. It
 * supplies the path, passes the request's GPSPayload unchanged as the body and declares
 * UploadResponse as the result class for BaseController, which is built with the shared
 * configuration.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource

import com.evtetec.wdpro.locationservices.location_regions.services.controllers.BaseController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import responses.UploadResponse

/**
 * This class handles the network request for the upload guest gps location controller
 */
class UploadSingleGuestGPSLocationsController(config: ControllerConfiguration) :
    BaseController<UploadSingleGuestGPSLocationsRequest, UploadResponse>(config) {
    /**
     * Fixed relative path: the parameters do not change it.
     */
    override fun endpoint(parameters: UploadSingleGuestGPSLocationsRequest): String = "inputs/gps"

    override fun getRequestBody(parameters: UploadSingleGuestGPSLocationsRequest): Any =
        parameters.requestBody

    override fun getRestRequestType(): BaseController.RestRequestType<UploadResponse> =
        RestRequestType.Post(UploadResponse::class.java)
}
