/*
 * Wraps one geofence event payload as the typed parameter that UploadGeofenceEventController posts
 * as its body.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.input_resource

import com.evtetec.wdpro.locationservices.location_regions.services.models.input.GeofenceEventPayload

data class UploadGeofenceEventRequest(val requestBody: GeofenceEventPayload)
