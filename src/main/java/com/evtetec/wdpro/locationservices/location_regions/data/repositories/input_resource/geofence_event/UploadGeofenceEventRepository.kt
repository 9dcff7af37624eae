package com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.BaseRepository
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.geofence_event.model.UploadGeofenceEventRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse

/** Uploads one geofence event of the guest. */
interface UploadGeofenceEventRepository : BaseRepository<UploadGeofenceEventRequestParams, BaseServiceResponse>
