/*
 * Implements the upload calls by passing each request straight to its own controller. Both
 * controllers are built from the same configuration when the object is created. Each call runs
 * synchronously through the controller's execute and returns its HTTP response unchanged, so
 * status and error handling are left to the caller.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.input_resource

import com.evtetec.wdpro.httpclient.HttpResponse
import responses.UploadResponse
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadGeofenceEventController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadGeofenceEventRequest
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadSingleGuestGPSLocationsController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadSingleGuestGPSLocationsRequest

class InputResourceImpl(config: ControllerConfiguration) : InputResource {

    /**
     * Created once per instance and reused for every GPS upload; the geofence controller below
     * follows the same pattern.
     */
    private val uploadGPSLocationsController =
        UploadSingleGuestGPSLocationsController(config)
    private val uploadGeofenceEventController =
        UploadGeofenceEventController(config)

    override fun uploadSingleGuestGPSLocations(request: UploadSingleGuestGPSLocationsRequest): HttpResponse<UploadResponse> = uploadGPSLocationsController.execute(request)
    override fun uploadGeofenceEvent(request: UploadGeofenceEventRequest): HttpResponse<UploadResponse> = uploadGeofenceEventController.execute(request)

}
