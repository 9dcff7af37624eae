/*
 * Supplies a GPSPointsRoomMapper by asking LocationRegionsStorageModule to build one from a Gson
 * instance, a KeyStoreManager and an AESCryptoWorker. Callers get a factory through create, which
 * stores the module and the three providers. Each call to get then pulls one value from each
 * provider and passes them to the static provideGPSPointsRoomMapper. That method forwards to the
 * module and rejects a null result.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper;
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager;
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker;

public final class LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory implements Factory<GPSPointsRoomMapper> {
    /**
     * Providers are kept rather than their values, so every get call asks them again; whether that
     * gives a shared or a new object is up to each provider.
     */
    private final Provider<AESCryptoWorker> aesCryptoWorkerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<KeyStoreManager> keyStoreManagerProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory(LocationRegionsStorageModule module, Provider<com.google.gson.Gson> gsonProvider, Provider<KeyStoreManager> keyStoreManagerProvider, Provider<AESCryptoWorker> aesCryptoWorkerProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.aesCryptoWorkerProvider = aesCryptoWorkerProvider;
    }

    @Override
    public GPSPointsRoomMapper get() {
        // The providers are read in the order of the module method's parameters: Gson, then the
        // key store manager, then the crypto worker.
        return provideGPSPointsRoomMapper(this.module, this.gsonProvider.get(), this.keyStoreManagerProvider.get(), this.aesCryptoWorkerProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory create(LocationRegionsStorageModule module, Provider<com.google.gson.Gson> gsonProvider, Provider<KeyStoreManager> keyStoreManagerProvider, Provider<AESCryptoWorker> aesCryptoWorkerProvider) {
        return new LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory(module, gsonProvider, keyStoreManagerProvider, aesCryptoWorkerProvider);
    }

    public static GPSPointsRoomMapper provideGPSPointsRoomMapper(LocationRegionsStorageModule instance, com.google.gson.Gson gson, KeyStoreManager keyStoreManager, AESCryptoWorker aesCryptoWorker) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideGPSPointsRoomMapper(gson, keyStoreManager, aesCryptoWorker));
    }
}
