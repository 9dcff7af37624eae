/*
 * Holds the GPSPayload that UploadSingleGuestGPSLocationsController posts unchanged as its body.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource

import com.evtetec.wdpro.locationservices.location_regions.services.models.GPSPayload

data class UploadSingleGuestGPSLocationsRequest(val requestBody: GPSPayload)
