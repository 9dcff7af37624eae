/*
 * Declares member-injection entry points: each inject call fills the injectable members of an
 * existing boot-completed geofence receiver or upload job scheduler.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.geofence.DisneyLocationRegionsGeofenceBootCompletedReceiver
import com.evtetec.wdpro.locationservices.location_regions.upload.DisneyUploadLocationJobScheduler

interface DisneyLocationRegionsComponent {
    fun inject(bootCompletedReceiver: DisneyLocationRegionsGeofenceBootCompletedReceiver)

    fun inject(uploadJobScheduler: DisneyUploadLocationJobScheduler)
}
