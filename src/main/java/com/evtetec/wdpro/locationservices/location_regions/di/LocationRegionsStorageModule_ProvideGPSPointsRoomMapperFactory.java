package com.evtetec.wdpro.locationservices.location_regions.di;

import cc0.e_2;
import cc0.i_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper;
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager;
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker;

/**
 * Supplies a GPSPointsRoomMapper from the module and resolves its three dependencies through their
 * providers each time get() runs.
 */
public final class LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory implements e_2<GPSPointsRoomMapper> {
    private final j_2<AESCryptoWorker> aesCryptoWorkerProvider;
    private final j_2<com.google.gson.e_2> gsonProvider;
    private final j_2<KeyStoreManager> keyStoreManagerProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory(LocationRegionsStorageModule module, j_2<com.google.gson.e_2> gsonProvider, j_2<KeyStoreManager> keyStoreManagerProvider, j_2<AESCryptoWorker> aesCryptoWorkerProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.aesCryptoWorkerProvider = aesCryptoWorkerProvider;
    }

    @Override
    public GPSPointsRoomMapper get() {
        // Providers are read in gson, key store manager, AES worker order to match
        // provideGPSPointsRoomMapper's parameters. Nothing is cached here, so every call goes back
        // to the module.
        return provideGPSPointsRoomMapper(this.module, this.gsonProvider.get(), this.keyStoreManagerProvider.get(), this.aesCryptoWorkerProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory create(LocationRegionsStorageModule module, j_2<com.google.gson.e_2> gsonProvider, j_2<KeyStoreManager> keyStoreManagerProvider, j_2<AESCryptoWorker> aesCryptoWorkerProvider) {
        return new LocationRegionsStorageModule_ProvideGPSPointsRoomMapperFactory(module, gsonProvider, keyStoreManagerProvider, aesCryptoWorkerProvider);
    }

    /**
     * Static form for callers that already hold the three dependencies and do not need the
     * providers.
     */
    public static GPSPointsRoomMapper provideGPSPointsRoomMapper(LocationRegionsStorageModule instance, com.google.gson.e_2 gson, KeyStoreManager keyStoreManager, AESCryptoWorker aesCryptoWorker) {
        return i_2.e(instance.provideGPSPointsRoomMapper(gson, keyStoreManager, aesCryptoWorker));
    }
}
