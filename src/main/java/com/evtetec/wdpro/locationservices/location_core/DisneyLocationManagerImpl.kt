/*
 * Runs background location polling through the fused location provider and keeps stored geofences
 * in step with those registered by the helper. start saves the request config, turns it into a
 * LocationRequest and sends updates to the receiver's pending intent. stopLocationPolling removes
 * that same intent, and stop also clears all geofences on a background scope. Each geofence change
 * writes the repository first and then hands the whole stored list to the helper.
 * getImmediateLocation asks for one high-accuracy fix on the main looper and gives null when
 * permissions are missing or no fix comes within 20 seconds.
 */
package com.evtetec.wdpro.locationservices.location_core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationReceiver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@Instrumented
public class DisneyLocationManagerImpl (
  private val config: LocationManagerConfig,
  private val geofenceRepository: DisneyLocationGeofenceRepository,
) : DisneyLocationManager, DefaultLifecycleObserver {
  /**
   * Construction throws if config.appContext.get() returns null, so the context must still be
   * available when the manager is built.
   */
  private val appContext: Context = requireNotNull(config.appContext.get())

  internal val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)

  private val geofenceHelper: GeofenceHelper = GeofenceHelper(appContext)

  /**
   * Only start and stopLocationPolling change this; isActive reads it.
   */
  private var pollingState: PollingState = PollingState.Stopped

  /**
   * Calling start(null) or getActiveLocationRequestConfig() before any non-null config has been
   * passed to start throws, because this is still uninitialized.
   */
  private lateinit var currentRequestConfig: LocationRequestConfig

  override fun getActiveLocationRequestConfig(): LocationRequestConfig = currentRequestConfig

  sealed class PollingState {
    public object Stopped : PollingState()
    public object Running : PollingState()
  }

  override fun isActive(): Boolean = pollingState == PollingState.Running

  @SuppressLint("MissingPermission")
  override fun start(locationRequestConfig: LocationRequestConfig?) {
    LogInstrumentation.d("LocationManager","resuming")
    if (hasPermissions().not()) return
    pollingState = PollingState.Running

    if (locationRequestConfig != null) {
      currentRequestConfig = locationRequestConfig
    }
    val locationRequest = getLocationRequest(currentRequestConfig)
    fusedLocationClient.requestLocationUpdates(
      locationRequest,
      DisneyLocationReceiver.getLocationPendingIntent(appContext)
    )
  }

  override fun stop() {
    stopLocationPolling()
    // Geofence removal suspends, so it is launched on AppScope and stop returns before the
    // repository has been cleared.
    AppScope.launch {
      removeAllGeofences()
    }
  }

   override fun stopLocationPolling() {
    fusedLocationClient.removeLocationUpdates(DisneyLocationReceiver.getLocationPendingIntent(appContext))
    pollingState = PollingState.Stopped
  }


  override suspend fun addGeofences(geofences: List<DisneyGeofence>) {
    // Repository calls run on IO. After the upsert, the full stored list goes to the helper, not
    // just the geofences passed in, so two stored geofences plus one new one hands three to the
    // helper.
    val list = withContext(Dispatchers.IO) {
      geofenceRepository.upsertGeofences(geofences)
      geofenceRepository.getGeofences()
    }

    geofenceHelper.addGeofences(list)
  }

  override suspend fun removeAllGeofences(geofenceIds: List<String>) {
    // Calls the helper's removeGeofences first, then deletes the given IDs from the repository and
    // gives the remaining stored geofences to the helper again. If none remain, nothing is added
    // back.
    geofenceHelper.removeGeofences()
    geofenceRepository.removeGeofences(geofenceIds)
    val list = geofenceRepository.getGeofences()
    if (list.isEmpty()) return

    geofenceHelper.addGeofences(list)
  }

  override suspend fun removeAllGeofences() {
    // Calls the helper's removeGeofences and clears the repository, so nothing is left to add back
    // later.
    geofenceHelper.removeGeofences()
    geofenceRepository.removeAllGeofences()
  }

  override suspend fun getAllGeofences(): MutableList<DisneyGeofence> {
    return geofenceRepository.getGeofences().toMutableList()
  }

  @SuppressLint("MissingPermission")
  override suspend fun getImmediateLocation(): Location? {
    return withContext(Dispatchers.Main) {
      // If no fix arrives within 20000 ms, the block is cancelled and the function returns null.
      withTimeoutOrNull(20000L) {
      suspendCancellableCoroutine<Location?> { continuation ->
        // Ensures the continuation is resumed only once
        var resumed = false
        if (!hasPermissions()) {
          if (!resumed) {
            continuation.resume(null)
          }
          resumed = true
          return@suspendCancellableCoroutine
        }
        val request = LocationRequest.create().apply {
          this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
          this.interval = 0
          this.fastestInterval = 0
          this.setExpirationDuration(20000)
          this.smallestDisplacement = 0f
        }
        // The callback removes itself on its first result, so only one fix is delivered. The main
        // looper matches Dispatchers.Main, so the resumed flag is read and written on one thread.
        fusedLocationClient.requestLocationUpdates(request, object : LocationCallback() {
          override fun onLocationResult(p0: LocationResult) {
            fusedLocationClient.removeLocationUpdates(this)
            if (!resumed) {
              continuation.resume(p0.lastLocation)
            }
           resumed = true
          }
        }, Looper.getMainLooper())
      }
      }
    }
  }

  private fun getLocationRequest(config: LocationRequestConfig): LocationRequest {
    // HIGH maps to high accuracy, NORMAL to balanced power and LOW to low power.
    val priority = when (config.accuracy) {
      LocationRequestAccuracy.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
      LocationRequestAccuracy.NORMAL_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
      LocationRequestAccuracy.LOW_ACCURACY -> LocationRequest.PRIORITY_LOW_POWER
    }

    return LocationRequest.create().apply {
      this.interval = config.intervalInMillis
      // The fastest interval is fixed at 10000 ms whatever intervalInMillis is. With an interval
      // of 60000, updates may still come every 10 seconds when other requests produce locations
      // sooner.
      this.fastestInterval = 10000
      this.priority = priority
      this.smallestDisplacement = config.smallestDisplacement
    }
  }


  private fun hasPermissions(permissions: List<String> = listOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION)): Boolean {
    // all() needs every listed permission granted, fine and coarse by default. An empty list gives
    // true.
    return permissions.all {
      ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
    }
  }
}
