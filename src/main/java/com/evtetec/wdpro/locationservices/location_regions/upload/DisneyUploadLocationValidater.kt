/*
 * Decides whether queued GPS points should be uploaded now, using the configured flush size and
 * the age of the oldest queued point.
 */
package com.evtetec.wdpro.locationservices.location_regions.upload

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import java.util.concurrent.TimeUnit

fun shouldUpload(activeConfig: ClientConfigDTO, guestsLocations: GuestLocationsDTO): Boolean {
    // An empty point list gives null here and falls through to false; otherwise the point with the
    // smallest timestamp drives the age check.
    guestsLocations.gpsPoints.minByOrNull { it.eventTimestamp.time }?.let {
        val timeDiff = System.currentTimeMillis() - it.eventTimestamp.time
        val hasFifteenSecondsPassed = timeDiff >= TimeUnit.SECONDS.toMillis(activeConfig.queue.flushIntervalInSeconds.toLong())
        // Either rule suffices: with flushSize 10 and an interval of 15 seconds, 3 points whose
        // oldest is 20 seconds old still upload.
        return guestsLocations.gpsPoints.size >= activeConfig.queue.flushSize || hasFifteenSecondsPassed
    } ?: return false
}
