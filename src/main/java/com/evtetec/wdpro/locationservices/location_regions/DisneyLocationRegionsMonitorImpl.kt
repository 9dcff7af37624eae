/*
 * Tracks the device against location regions. `initialize` stores the configuration, does one-time
 * setup and then starts tracking. One-time setup covers the key store, remote config, the process
 * lifecycle observer and the location-update delegate. Incoming fixes pass through
 * `handleLocation` to the received-location manager, while the region, country and place queries
 * go to use cases and have their errors mapped to the monitor's error type. Two atomic flags hold
 * the shared state: `isInitialized` gates location handling and tracking, and `trackingStarted`
 * stops a second start. Any security exception wipes the encrypted caches.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.wdpro.locationservices.location_core.AppScope
import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.LocationPermissionChecker
import com.evtetec.wdpro.locationservices.location_core.LocationRequestConfig
import com.evtetec.wdpro.locationservices.location_core.battery.BatteryInfoReceiver
import com.evtetec.wdpro.locationservices.location_core.geofence.model.CurrentPlace
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationSource
import com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationUpdateDelegate
import com.evtetec.wdpro.locationservices.location_core.sync.LocationRequestCommander
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandlerImpl
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Region
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.storage.AnonymousConfigurationSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.GeneralPreferences
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsGeneralPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsLastSavedLocationPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.common.mapError
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_country_code.GetCountryCodeUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_current_place.GetCurrentPlaceUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.DisneyLocationRegionsMonitorError
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.GetEnteredRegionsUseCase
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions.LocationRegionsMonitorUseCaseException
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyRegionStatusManager
import com.evtetec.wdpro.locationservices.location_regions.upload.DisneyUploadLocationJobScheduler
import auth.MagicAccessAuth as DisneyMagicAccessAuth
import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton, so every injection point shares the same flags and configuration. It acts as monitor,
 * coroutine scope, location command target and lifecycle observer at once.
 */
@Singleton
class DisneyLocationRegionsMonitorImpl @Inject constructor(
    private val keyStoreManager: KeyStoreManager,
    private val disneyLocationFeatureFlags: DisneyLocationRegionFeatureFlags,
    private val disneyLocationManager: DisneyLocationManager,
    private val disneyLocationReceivedManager: DisneyLocationReceivedManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val disneyMagicAccessAuth: DisneyMagicAccessAuth,
    private val disneyUserRegionStatusManager: DisneyRegionStatusManager,
    private val locationSharedPrefs: LocationRegionsLastSavedLocationPrefs,
    private val gpsPointsCacheManager: GPSPointsCacheManager,
    private val availableRegionsManager: AvailableRegionsManager,
    private val generalPreferences: LocationRegionsGeneralPrefs,
    private val disneyLocationEventLogger: DisneyLocationEventLogger,
    private val getEnteredRegionsUseCase: GetEnteredRegionsUseCase,
    private val enteredRegionsSavedPrefs: UsersEnteredRegionsSavedPrefs,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val getCurrentPlaceUseCase: GetCurrentPlaceUseCase,
    private val anonymousConfigurationSavedPrefs: AnonymousConfigurationSavedPrefs,
    private val locationServicesEventHandler: LocationServicesEventHandlerImpl,

    ) : DisneyLocationRegionsMonitor,
    CoroutineScope,
    LocationRequestCommander,
    LifecycleObserver {

    /**
     * Assigned at the start of `initialize`. Calling any query, `stopTracking` or
     * `isAnonymousMode` before that throws `UninitializedPropertyAccessException`.
     */
    private lateinit var configuration: LocationRegionsConfiguration

    /**
     * The getter reads `appScope` on each call, so every `launch` in this class runs in
     * `AppScope`'s context, even though the field is declared below.
     */
    override val coroutineContext: CoroutineContext
        get() = appScope.coroutineContext

    private val appScope = AppScope
    /**
     * Becomes true only after `initialize`'s coroutine finishes setup without throwing. It stays
     * false after a failed setup.
     */
    private val isInitialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set when tracking starts and cleared by `stopTracking`, so later resume events can start
     * tracking again.
     */
    private val trackingStarted: AtomicBoolean = AtomicBoolean(false)

    override suspend fun handleLocation(
        location: Location,
        source: DisneyLocationSource
    ) {
        // Drops fixes that arrive before setup finishes. This also guarantees `configuration` is
        // assigned when it is read below.
        if (!isInitialized.get()) return
        try {
            disneyLocationReceivedManager.onLocationUpdate(configuration, location, source)
        } catch (e: GeneralSecurityException) {
            // Encrypted data is wiped before tracking stops, so no cached points or regions
            // outlive a key failure.
            clearEncryptedData()
            stopTracking()
            disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
        } catch (e: CancellationException) {
            disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
        } catch (e: Exception) {
            stopTracking()
            disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
        }
    }

    /**
     * Takes a cache lifetime and returns the entered regions. Known use-case failures pass through
     * their wrapped error; anything else becomes `UnknownException`.
     */
    override suspend fun getEnteredRegions(cacheTtlInMillis: Long): Result<Set<Region>, DisneyLocationRegionsMonitorError> {
        return getEnteredRegionsUseCase.invokeWithCacheTTL(cacheTtlInMillis, configuration)
            .mapError {
                // For example, a `LocationRegionsMonitorUseCaseException` yields its `error` field
                // unchanged, while an `IllegalStateException` is wrapped as
                // `UnknownException(it)`.
                when (it) {
                    is LocationRegionsMonitorUseCaseException -> it.error
                    else -> DisneyLocationRegionsMonitorError.UnknownException(it)
                }
            }
    }

    /**
     * Uses the same error mapping as `getEnteredRegions`, with no cache lifetime argument.
     */
    override suspend fun getCountryCode(): Result<String, DisneyLocationRegionsMonitorError> {
        return getCountryCodeUseCase.invoke(configuration)
            .mapError {
                when (it) {
                    is LocationRegionsMonitorUseCaseException -> it.error
                    else -> DisneyLocationRegionsMonitorError.UnknownException(it)
                }
            }
    }

    /**
     * Uses the same error mapping as the other queries, applied to the current-place use case.
     */
    override suspend fun getCurrentPlace(): Result<CurrentPlace, DisneyLocationRegionsMonitorError> {
        return getCurrentPlaceUseCase.invoke(configuration).mapError {
            when (it) {
                is LocationRegionsMonitorUseCaseException -> it.error
                else -> DisneyLocationRegionsMonitorError.UnknownException(it)
            }
        }
    }

    /**
     * `configuration` is assigned synchronously and the rest runs in a coroutine, so the method
     * returns before tracking starts. A repeat call replaces the configuration and skips the
     * one-time setup. It still saves the anonymous config, checks the parent region and tries to
     * start tracking.
     */
    override fun initialize(configuration: LocationRegionsConfiguration) {
        this.configuration = configuration
        launch {
            try {
                anonymousConfigurationSavedPrefs.save(configuration.anonymousConfig)
                // This setup runs only while `isInitialized` is false. Because the flag is set
                // later, a setup that threw runs again on the next call.
                if (!isInitialized.get()) {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(this@DisneyLocationRegionsMonitorImpl)
                    // When the key store reports a newly created key, the stored encrypted data is
                    // cleared after the rest of the setup.
                    val newKeyCreated = keyStoreManager.initialize()
                    remoteConfigManager.initialize(configuration.appSource)
                    // Registers this monitor with `DisneyLocationUpdateDelegate` as its delegate.
                    DisneyLocationUpdateDelegate.setDelegate(this@DisneyLocationRegionsMonitorImpl)
                    if (newKeyCreated) clearEncryptedData()
                }
                // Runs before the flag is set, so stored regions and the last location are already
                // wiped when a new parent region arrives and locations begin to flow.
                updateParentRegionIdIfChanged(configuration)
                isInitialized.set(true)
                // A no-op if the user, feature-flag or permission checks fail. A later `ON_RESUME`
                // calls it again.
                startTracking()
            } catch (e: GeneralSecurityException) {
                clearEncryptedData()
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
            } catch (e: Exception) {
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
            }
        }
    }

    /**
     * The flag is cleared first, so a later `startTracking` can run again. The upload job is
     * cancelled only if the context is still available. The location manager is stopped either
     * way.
     */
    override fun stopTracking() {
        trackingStarted.set(false)
        configuration.appContext.get()?.let { context ->
            DisneyUploadLocationJobScheduler.cancel(context)
        }
        disneyLocationManager.stop()
        disneyLocationEventLogger.logEvent(DisneyLocationEvent.TrackingStopped)
    }

    override fun isTrackingStarted() = trackingStarted.get()
    override fun isAnonymousMode() = configuration.anonymousConfig.useAnonymousTracking


    /**
     * Also runs on each process `ON_RESUME`. Calls before initialization or while tracking is
     * already started do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun startTracking() {
        if (isInitialized.get() && !isTrackingStarted()) {
            // A signed-out user without anonymous tracking ends the attempt. `trackingStarted`
            // stays false, so the next resume retries.
            if (disneyMagicAccessAuth.currentUser() == null &&
                !configuration.anonymousConfig.useAnonymousTracking) {
                var userNotLoggedIn = DisneyLocationEvent.UserNotLoggedIn
                // "User isn't logged"
                disneyLocationEventLogger.logEvent(userNotLoggedIn)
                locationServicesEventHandler.recordLocationServiceEvent("LocationServices", mapOf(
                    "Type" to "User isn't logged", "Message" to userNotLoggedIn))
                return
            }
            // Anonymous mode only adds a log entry here, and tracking proceeds without a signed-in
            // user.
            if (configuration.anonymousConfig.useAnonymousTracking) {
                val anon = DisneyLocationEvent.AnonymousModeEnabled
                disneyLocationEventLogger.logEvent(anon)
                locationServicesEventHandler.recordLocationServiceEvent(
                    "LocationServices", mapOf(
                        "Type" to "Log anonymous enabled", "Message" to anon
                    )
                )
            }
            // When the feature flag is off, the event is logged and recorded and tracking is not
            // started.
            if (!disneyLocationFeatureFlags.isEnabled()) {
                var isDisabled = DisneyLocationEvent.TrackingIsDisabled
                // "Location regions tracking enabled"
                disneyLocationEventLogger.logEvent(isDisabled)
                locationServicesEventHandler.recordLocationServiceEvent("LocationServices", mapOf(
                    "Type" to "Location regions tracking enabled", "Message" to isDisabled))
                return
            }

            // `requireNotNull` throws `IllegalArgumentException` if the context is no longer
            // available. That escapes this method and is caught only when the caller catches it,
            // as `initialize` does.
            val context: Context = requireNotNull(configuration.appContext.get())
            // The granted permissions are logged and recorded whether or not they meet the minimum
            // checked below.
            val permissionsGranted = LocationPermissionChecker.getLocationPermissionsGranted(context)
            // "Location permission granted"
            disneyLocationEventLogger.logEvent(
                DisneyLocationEvent.TrackingLocationPermissionsGranted(
                    permissionsGranted
                )
            )
            locationServicesEventHandler.recordLocationServiceEvent("LocationServices", mapOf(
                "Type" to "Location permission granted", "Message" to
                        DisneyLocationEvent.TrackingLocationPermissionsGranted(permissionsGranted)))

            // Without the minimum permissions, nothing starts and `trackingStarted` stays false.
            if (LocationPermissionChecker.hasMinimumLocationPermissions(context)) {
                // `runCatching` launches a new coroutine, so the flag and logs below run before
                // this block finishes. A failure inside it calls `stopTracking`, which clears the
                // flag again.
                runCatching(this) {
                    val lastSavedLocation = locationSharedPrefs.getLastSavedLocation()

                    // With no saved fix, the location manager starts. The remote config threshold
                    // is chosen by battery level. For example, a foreground frequency of 30
                    // seconds becomes a request interval of 30000 ms. When there is no threshold,
                    // `start(null)` is called.
                    if (lastSavedLocation == null) {
                        val threshold = remoteConfigManager.getActiveConfigThreshold(BatteryInfoReceiver.getBatteryLevel(context))
                        val locationCheckFrequencyInMillis = threshold?.let {
                            TimeUnit.SECONDS.toMillis(it.clientConfigThreshold.onAppForegroundLocationCheckFrequencyInSeconds.toLong())
                        }
                        val requestConfig = locationCheckFrequencyInMillis?.let { LocationRequestConfig(it) }
                        disneyLocationManager.start(requestConfig)
                    } else {
                        disneyUserRegionStatusManager.updateRegionStatus(
                            configuration, lastSavedLocation.toLocation()
                        )
                    }
                }
                trackingStarted.set(true)
                // "Location tracking started"
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.TrackingStarted(permissionsGranted))
                locationServicesEventHandler.recordLocationServiceEvent("LocationServices", mapOf(
                    "Type" to "Location tracking started", "Message" to
                            DisneyLocationEvent.TrackingStarted(permissionsGranted)))
            }
        }
    }

    // Runs the task in the given scope; security errors also wipe the encrypted data
    private fun runCatching(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            // Unlike `handleLocation`, this has no separate cancellation clause. Cancellation
            // falls into the generic `Exception` clause and stops tracking.
            try {
                block()
            } catch (e: GeneralSecurityException) {
                clearEncryptedData()
                stopTracking()
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
            } catch (e: Exception) {
                stopTracking()
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.ExceptionOccurred(e))
            }
        }

    /**
     * Compares the configured parent region id with the saved one, using `""` when nothing is
     * saved. For example, saved "A" and configured "B" deletes all stored regions and the last
     * saved location, then saves "B".
     */
    private suspend fun updateParentRegionIdIfChanged(configuration: LocationRegionsConfiguration) {
        val savedParentRegionId = generalPreferences.get()?.parentRegionId ?: ""
        if (configuration.parentRegionId != savedParentRegionId) {
            // Both deletions touch storage, so they run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                availableRegionsManager.removeAllStoredRegions()
                locationSharedPrefs.deleteSavedData()
            }
            // The new id is saved only after both deletions succeed. If a deletion throws, the old
            // id stays and the next `initialize` tries again.
            generalPreferences.save(GeneralPreferences(parentRegionId = configuration.parentRegionId))
        }
    }

    /**
     * Clears the cached GPS points, the last saved location and the entered regions on the IO
     * dispatcher. It is called after key or security failures, so it does not stop tracking
     * itself.
     */
    private suspend fun clearEncryptedData() = withContext(Dispatchers.IO) {
        gpsPointsCacheManager.removeAllGPSPoints()
        locationSharedPrefs.deleteSavedData()
        enteredRegionsSavedPrefs.deleteSavedData()
    }
}
