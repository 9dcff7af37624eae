/*
 * Sets up the POST that uploads one geofence event. The subclass supplies only the relative path,
 * the payload to send as body and the expected response class. BaseController, built with the
 * shared ControllerConfiguration, uses these hooks to run the call.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource

import com.evtetec.wdpro.locationservices.location_regions.services.controllers.BaseController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import responses.UploadResponse

/**
 * This class handles the network request for the upload geofence event controller
 *
 */
class UploadGeofenceEventController(config: ControllerConfiguration) :
    BaseController<UploadGeofenceEventRequest, UploadResponse>(config) {
    /**
     * Fixed relative path: the parameters never change it.
     */
    override fun endpoint(parameters: UploadGeofenceEventRequest): String = "inputs/geofence"

    override fun getRequestBody(parameters: UploadGeofenceEventRequest): Any =
        parameters.requestBody

    override fun getRestRequestType(): BaseController.RestRequestType<UploadResponse> =
        RestRequestType.Post(UploadResponse::class.java)
}
