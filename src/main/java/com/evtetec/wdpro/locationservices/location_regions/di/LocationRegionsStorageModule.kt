/*
 * Supplies the storage layer of location regions to Dagger: two Room databases, their DAOs, the
 * mappers between stored rows and domain data, and DataAccess objects keyed by their exact data
 * and query types. Data flows from database to DAO to Room mapper to a DataAccess implementation,
 * each step a singleton fed by the one before it. Remote config takes a separate path through
 * shared preferences, and its threshold manager is shared with RemoteConfigManagerImpl. The
 * unqualified Long at the bottom sets the expiry limit used by DateTimeHelperImpl.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import android.content.Context

import androidx.room.Room

import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.DisneyLocationGeofenceRoomRepository
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelperImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.MIGRATION_1_2
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.MIGRATION_2_3
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsQuery
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.GPSPointsRoom
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.AvailableRegionsRoom
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.ActiveConfigThresholdManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManagerImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigQuery
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Singleton


@Module
class LocationRegionsStorageModule {

    /**
     * millisTimeLimit is the unqualified Long binding from provideExpirationTimeLimit. Any other
     * unqualified Long provider in the same component would be a duplicate binding, and the graph
     * would fail to build.
     */
    @Singleton
    @Provides
    fun provideDateTimeHelper(deviceTime: DeviceTime, millisTimeLimit: Long): DateTimeHelper {
        return DateTimeHelperImpl(deviceTime, millisTimeLimit)
    }

    @Singleton
    @Provides
    fun provideActiveConfigThresholdRetriever(clientConfigThresholdDTORetriever: ClientConfigThresholdDTORetriever,
                                              disneyLocationEventLogger: DisneyLocationEventLogger): ActiveConfigThresholdManager {
        return ActiveConfigThresholdManager(clientConfigThresholdDTORetriever, disneyLocationEventLogger)
    }

    /**
     * Needs a WeakReference<Context> binding, which is a separate key from the plain Context the
     * database providers take. The default config generator is passed straight into the
     * preferences store.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigDataAccess(context: WeakReference<Context>,
                                      gson: Gson,
                                      defaultRemoteConfigGenerator: DefaultRemoteConfigGeneratorData):
            DataAccess<ClientConfigData, RemoteConfigQuery> {
        return RemoteConfigSharedPrefs(context, gson, defaultRemoteConfigGenerator)
    }

    /**
     * Receives the same ActiveConfigThresholdManager singleton built by
     * provideActiveConfigThresholdRetriever, so whatever that manager holds is shared with every
     * other place that injects it.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigManager(getRemoteConfigUseCase: GetRemoteConfigUseCase,
                                   disneyLocationEventLogger: DisneyLocationEventLogger,
                                   deviceInfo: DeviceInfo,
                                   activeConfigThresholdManager: ActiveConfigThresholdManager):
            RemoteConfigManager {
        return RemoteConfigManagerImpl(getRemoteConfigUseCase, disneyLocationEventLogger, deviceInfo, activeConfigThresholdManager)
    }

// region Room Database
    @Singleton
    @Provides
    fun provideLocationRegionsDatabase(context: Context): LocationRegionsDatabase {
        // applicationContext keeps the singleton database from holding on to whatever narrower
        // Context was injected. Room chains the registered migrations, so a version-1 file is
        // upgraded 1→2 and then 2→3. For any path they don't cover, such as a downgrade,
        // fallbackToDestructiveMigration drops and recreates the tables, and the stored data is
        // lost.
        return Room.databaseBuilder(context.applicationContext,
                LocationRegionsDatabase::class.java, "location_regions.db")
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .fallbackToDestructiveMigration().build()
    }

    /**
     * The DAOs come from the singleton database, so all guest-location and region queries go
     * through one database instance.
     */
    @Singleton
    @Provides
    fun provideGuestLocationDao(database: LocationRegionsDatabase): GuestLocationsDao {
        return database.guestLocationsDao()
    }

    @Singleton
    @Provides
    fun provideRegionsDao(database: LocationRegionsDatabase): RegionsDao {
        return database.regionsDao()
    }
// endregion Room Database

// region Mappers
    @Singleton
    @Provides
    fun provideRemoteConfigurationDataMapper(): RemoteConfigDataMapper {
        return RemoteConfigDataMapper()
    }

    @Singleton
    @Provides
    fun provideAvailableRegionsDataMapper(): AvailableRegionsDataMapper {
        return AvailableRegionsDataMapper()
    }

    @Singleton
    @Provides
    fun provideGPSPointsDataMapper(): GPSPointsDataMapper {
        return GPSPointsDataMapper()
    }

    /**
     * Unlike the other mappers here, this one has dependencies: Gson, the keystore manager and the
     * AES worker, all taken from the graph.
     */
    @Singleton
    @Provides
    fun provideGPSPointsRoomMapper(gson: Gson,
                                   keyStoreManager: KeyStoreManager,
                                   aesCryptoWorker: AESCryptoWorker): GPSPointsRoomMapper {
            return GPSPointsRoomMapper(gson, keyStoreManager, aesCryptoWorker)
        }

    @Singleton
    @Provides
    fun provideRegionsRoomMapper(): RegionsRoomMapper {
        return RegionsRoomMapper()
    }
// endregion Mappers

// region Data Access
    @Singleton
    @Provides
    fun provideAvailableRegionsDataAccess(
            dao: RegionsDao,
            mapper: RegionsRoomMapper):
            DataAccess<AvailableRegionsData, Unit> {
        // Consumers inject DataAccess<AvailableRegionsData, Unit>. The exact type
        // arguments form the binding key, so a request with any other pair finds no binding here.
        return AvailableRegionsRoom(dao, mapper)
    }

    /**
     * Exposes the guest-locations store under DataAccess<GuestLocationsData, GPSPointsQuery>. As
     * with the regions binding above, a consumer must request exactly these type arguments to
     * reach it.
     */
    @Singleton
    @Provides
    fun provideGPSPointsDataAccess(
            dao: GuestLocationsDao,
            mapper: GPSPointsRoomMapper):
            DataAccess<GuestLocationsData, GPSPointsQuery> {
        return GPSPointsRoom(dao, mapper)
    }
// endregion Data Access

    @Singleton
    @Provides
    fun provideGeofenceRepository(
            context: Context,
            geofenceRoomRepository: DisneyLocationGeofenceRoomRepository
            ): DisneyLocationGeofenceRepository {
        // Binds the geofence repository interface to the Room-backed instance Dagger builds, so
        // DisneyLocationGeofenceRoomRepository needs its own binding in the graph.
        return geofenceRoomRepository
    }

    @Singleton
    @Provides
    fun provideGeofenceDatabase(context: Context): DisneyGeofenceDatabase {
        // Uses a separate database file from location_regions.db. No migrations are registered, so
        // any change of schema version makes Room drop and recreate the geofence tables instead of
        // upgrading them.
        return Room.databaseBuilder(context.applicationContext,
                DisneyGeofenceDatabase::class.java, "location_core_geofences.db")
                .fallbackToDestructiveMigration().build()
                    }

    /**
     * Provided as a singleton, so the threshold manager above always wraps this one retriever
     * instance.
     */
    @Singleton
    @Provides
    fun provideClientConfigThresholdDTORetriever(): ClientConfigThresholdDTORetriever {
        return ClientConfigThresholdDTORetriever()
    }

    @Singleton
    @Provides
    fun provideExpirationTimeLimit(): Long {
        // 24 hours converted to milliseconds: 24 × 3,600,000 = 86,400,000. Because it is provided
        // without a qualifier, this is the Long that provideDateTimeHelper receives as
        // millisTimeLimit.
        return TimeUnit.HOURS.toMillis(24L)
    }

}
