/*
 * Dagger module that wires the map feature. It provides a feature switch combining the map toggle
 * with a privacy permission handler, a feature status exposed as Toggleable, two named MapProvider
 * delegates and a consent controller factory. Each delegate is a ConditionalMapProvider that picks
 * one of two providers by whether AppConfig.location is set, and also gets an unavailable-screen
 * fallback and the status. The switch, permission handler, status and consent factory are
 * singletons shared within the component, while the named delegates are rebuilt on every
 * injection.
 */
package app.di

import android.content.Context
import app.config3.ProfileEnvironment2
import app.dashboard3.AppConfig
import app.injection2.StartUpEntities
import app.listeners.EnabledChangeListener
import app.maps.consent.BaiduMapsConsentControllerFactory
import app.map3.BaiduMapFragment
import app.map3.BaiduMapPresenter
import app.map3.BaiduMapView
import app.map3.ConditionalMapProvider
import app.map3.MapFeatureStatus
import app.map3.MonitoredBaiduMapPresenter
import app.permissions3.PermissionToggle
import app.registry.ResultRegistryControllerFactory
import dagger.Module
import dagger.Provides
import mapfeature.MapFeatureToggle
import map.HkdlPermissionHandler
import map.MapFeatureSwitch
import map.view.MapProvider
import map.view.MapUnavailableFragment
import map.view.Toggleable
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
class MapModule {

    @Provides
    @Singleton
    fun provideMapSettings(mapFeatureToggle: MapFeatureToggle, genericMapPrivacyPermissionHandler: PermissionToggle): EnabledChangeListener {
        return MapFeatureSwitch(mapFeatureToggle, genericMapPrivacyPermissionHandler)
    }

    @Provides
    @Singleton
    fun provideGenericMapPrivacyHandler(hkdlEnvironment: ProfileEnvironment2, hkdlStartUpEntities: StartUpEntities): PermissionToggle {
        return HkdlPermissionHandler(hkdlEnvironment, hkdlStartUpEntities)
    }

    @Provides
    @Singleton
    fun provideMapStatus(mapFeatureToggle: MapFeatureToggle): Toggleable {
        return MapFeatureStatus(mapFeatureToggle)
    }

    @Provides
    @Named("genericDisneyMapProviderDelegate")
    fun provideGenericDisneyMapProvider(
        secretConfig: AppConfig,
        mapProvider: Provider<BaiduMapPresenter>,
        fakeMapProvider: Provider<MonitoredBaiduMapPresenter>,
        genericMapUnavailableMapProvider: Provider<MapUnavailableFragment>,
        mapStatus: Toggleable
    ): MapProvider {
        // A non-null location selects MonitoredBaiduMapPresenter, otherwise BaiduMapPresenter.
        // Only the Provider is chosen, so no presenter is created here.
        return ConditionalMapProvider(
            if (secretConfig.location != null) fakeMapProvider else mapProvider,
            genericMapUnavailableMapProvider,
            mapStatus
        )
    }

    @Provides
    @Named("legacyDisneyMapProviderDelegate")
    fun provideLegacyDisneyMapProvider(
        secretConfig: AppConfig,
        fakeMapProvider: Provider<BaiduMapFragment>,
        mapProvider: Provider<BaiduMapView>,
        genericMapUnavailableMapProvider: Provider<MapUnavailableFragment>,
        mapStatus: Toggleable
    ): MapProvider {
        // The condition is written the other way round but follows the same rule: a null location
        // gives BaiduMapView and a set location gives BaiduMapFragment.
        return ConditionalMapProvider(
            if (secretConfig.location == null) mapProvider else fakeMapProvider,
            genericMapUnavailableMapProvider,
            mapStatus
        )
    }

    @Provides
    @Singleton
    fun provideMapController(mapFeatureToggle: MapFeatureToggle, mapStatus: Toggleable, context: Context): ResultRegistryControllerFactory {
        return BaiduMapsConsentControllerFactory(mapFeatureToggle, context)
    }
}
