/*
 * Binds the core location-regions services. Implementations are exposed as singletons under their
 * interfaces, and shared platform values are built once from the Context. A fixed US locale and
 * UTC time zone feed DeviceTime, and one weak Context reference feeds both device info and
 * geofence prefs. Every handler contributed to the event-handler set is handed to the event
 * logger. The location manager is assembled from a config that holds a weak application context,
 * together with the geofence repository.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import android.content.Context

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager
import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManagerImpl
import com.evtetec.wdpro.locationservices.location_core.LocationManagerConfig
import com.evtetec.wdpro.locationservices.location_core.data.storage.LastSavedGeofencePrefs
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitorImpl
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandler
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationServicesEventHandlerImpl
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventDebugHandler
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventHandler
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLoggerImpl
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyRegionStatusManager
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyUberRegionStatusManager

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.TimeZone

import javax.inject.Singleton

@Module
class LocationRegionsModule {

    /**
     * Narrows the injected implementation to its interface; the regions manager and GPS cache
     * manager below follow the same pattern.
     */
    @Singleton
    @Provides
    internal fun provideDisneyLocationRegionsMonitor(
        disneyLocationRegionsMonitorImpl: DisneyLocationRegionsMonitorImpl
    ): DisneyLocationRegionsMonitor {
        return disneyLocationRegionsMonitorImpl
    }

    @Singleton
    @Provides
    fun provideAvailableRegionsManager(availableRegionsManagerImpl: AvailableRegionsManagerImpl): AvailableRegionsManager {
        return availableRegionsManagerImpl
    }

    @Singleton
    @Provides
    fun provideGPSPointsCacheManager(gpsPointsCacheManagerImpl: GPSPointsCacheManagerImpl): GPSPointsCacheManager {
        return gpsPointsCacheManagerImpl
    }

    @Singleton
    @Provides
    @JvmName("provideDisneyRegionStatusManager\$location_regions_release")
    internal fun provideDisneyRegionStatusManager(disneyClassicRegionStatusManager: DisneyUberRegionStatusManager): DisneyRegionStatusManager {
        return disneyClassicRegionStatusManager
    }

    /**
     * Locale and time zone are constants, not device settings, so DeviceTime always uses US
     * conventions and UTC. For example, a device showing 09:00 in a UTC+9 zone still gets 00:00.
     */
    @Provides
    @Singleton
    fun provideLocale(): Locale = Locale.US

    @Provides
    @Singleton
    fun provideTimeZone(): TimeZone = TimeZone.getTimeZone("UTC")

    @Provides
    @Singleton
    fun provideGeocoderHelper(appContext: Context): GeocoderHelper = GeocoderHelper(appContext)

    /**
     * Wraps the Context exactly as injected, whereas provideLocationManagerConfig wraps
     * applicationContext. This single reference is shared by LastSavedGeofencePrefs and
     * DeviceInfo, which must handle get() returning null once the referent is collected.
     */
    @Provides
    @Singleton
    fun provideAppContextWeakReference(context: Context): WeakReference<Context> =
        WeakReference<Context>(context)

    @Provides
    @Singleton
    fun provideLocationManagerConfig(context: Context): LocationManagerConfig = LocationManagerConfig(
        WeakReference(context.applicationContext)
    )

    @Provides
    @Singleton
    fun provideLastSavedGeofencePrefs(appContext: WeakReference<Context>): LastSavedGeofencePrefs =
        LastSavedGeofencePrefs(appContext)

    @Provides
    @Singleton
    fun provideDeviceInfo(appContext: WeakReference<Context>): DeviceInfo = DeviceInfo(appContext)

    @Provides
    @Singleton
    fun provideDeviceTime(timeZone: TimeZone, locale: Locale): DeviceTime = DeviceTime(locale, timeZone)

    @Provides
    @Singleton
    fun provideLocationEventLogger(eventHandlers: Set<@JvmSuppressWildcards DisneyLocationEventHandler>): DisneyLocationEventLogger = DisneyLocationEventLoggerImpl(eventHandlers)

    @Provides
    @Singleton
    fun provideLocationServiceEventHandler(locationServicesEventHandlerImpl: LocationServicesEventHandlerImpl): LocationServicesEventHandler = locationServicesEventHandlerImpl

    @Provides
    @IntoSet
    fun provideEventHandler(eventDebugHandler: DisneyLocationEventDebugHandler): DisneyLocationEventHandler = eventDebugHandler

    /**
     * Combines the config, which holds the weak application context, with the geofence repository
     * into the singleton manager implementation.
     */
    @Singleton
    @Provides
    fun provideDisneyLocationManager(
        locationManagerConfig: LocationManagerConfig,
        geofenceRepository: DisneyLocationGeofenceRepository
    ): DisneyLocationManager {
        return DisneyLocationManagerImpl(locationManagerConfig, geofenceRepository)
    }
}
