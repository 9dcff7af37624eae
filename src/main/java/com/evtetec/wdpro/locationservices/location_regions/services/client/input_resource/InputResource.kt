/*
 * Declares the two upload calls a client can make: one sends a single guest's GPS locations and
 * one sends a geofence event, and each returns the HTTP response carrying an upload result.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.input_resource

import com.evtetec.wdpro.httpclient.HttpResponse
import responses.UploadResponse
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadGeofenceEventRequest
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource.UploadSingleGuestGPSLocationsRequest

interface InputResource {

    fun uploadSingleGuestGPSLocations(request: UploadSingleGuestGPSLocationsRequest): HttpResponse<UploadResponse>
    fun uploadGeofenceEvent(request: UploadGeofenceEventRequest): HttpResponse<UploadResponse>

}
