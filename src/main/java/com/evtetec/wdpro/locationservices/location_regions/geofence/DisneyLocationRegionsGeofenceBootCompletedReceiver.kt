/*
 * Supplies the base boot receiver with the geofences held by the injected repository, and fills
 * that repository field inside onReceive before handing the broadcast to the base class.
 */
package com.evtetec.wdpro.locationservices.location_regions.geofence

import android.content.Context
import android.content.Intent
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.on_boot.DisneyGeofenceBootCompletedReceiver
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponentProvider
import javax.inject.Inject

class DisneyLocationRegionsGeofenceBootCompletedReceiver: DisneyGeofenceBootCompletedReceiver(){

    @Inject
    lateinit var geofenceRepository: DisneyLocationGeofenceRepository

    override suspend fun getGeofences(): List<DisneyGeofence> {
        return geofenceRepository.getGeofences()
    }

    /**
     * The cast expects the application context to implement
     * DisneyLocationRegionsComponentProvider; a null context or any other application type throws
     * here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        ((context?.applicationContext) as DisneyLocationRegionsComponentProvider)
            .disneyLocationRegionsComponent.inject(this)
        // Injection has to come first: getGeofences reads the lateinit repository field and fails
        // if it is still unset.
        super.onReceive(context, intent)
    }
}
