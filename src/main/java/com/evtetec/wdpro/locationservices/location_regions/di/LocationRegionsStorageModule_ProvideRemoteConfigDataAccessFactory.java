/*
 * Supplies the remote configuration data access, typed as DataAccess over ClientConfigData and
 * RemoteConfigQuery. It does this by passing a WeakReference to a Context, a Gson instance and a
 * DefaultRemoteConfigGeneratorData to LocationRegionsStorageModule.provideRemoteConfigDataAccess.
 * create stores the module and the three providers. get resolves them in parameter order and hands
 * them to the static method, which forwards to the module and rejects a null result. Its providers
 * are declared as javax.inject.Provider, while the factories beside it use
 * dagger.internal.Provider.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigQuery;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData;

import java.lang.ref.WeakReference;

public final class LocationRegionsStorageModule_ProvideRemoteConfigDataAccessFactory implements Factory<DataAccess<ClientConfigData, RemoteConfigQuery>> {
    /**
     * The Context comes wrapped in a WeakReference, and this factory passes the reference on
     * without dereferencing it, so handling a cleared referent is left to the module and the
     * object it builds.
     */
    private final Provider<WeakReference<Context>> contextProvider;
    private final Provider<DefaultRemoteConfigGeneratorData> defaultRemoteConfigGeneratorProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideRemoteConfigDataAccessFactory(LocationRegionsStorageModule module, Provider<WeakReference<Context>> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<DefaultRemoteConfigGeneratorData> defaultRemoteConfigGeneratorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.defaultRemoteConfigGeneratorProvider = defaultRemoteConfigGeneratorProvider;
    }

    @Override
    public DataAccess<ClientConfigData, RemoteConfigQuery> get() {
        // The argument order here must match the module method: the context reference, then Gson,
        // then the default config generator data.
        return provideRemoteConfigDataAccess(this.module, this.contextProvider.get(), this.gsonProvider.get(), this.defaultRemoteConfigGeneratorProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideRemoteConfigDataAccessFactory create(LocationRegionsStorageModule module, Provider<WeakReference<Context>> contextProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<DefaultRemoteConfigGeneratorData> defaultRemoteConfigGeneratorProvider) {
        return new LocationRegionsStorageModule_ProvideRemoteConfigDataAccessFactory(module, contextProvider, gsonProvider, defaultRemoteConfigGeneratorProvider);
    }

    public static DataAccess<ClientConfigData, RemoteConfigQuery> provideRemoteConfigDataAccess(LocationRegionsStorageModule instance, WeakReference<Context> contextWeakReference, com.google.gson.Gson gson, DefaultRemoteConfigGeneratorData defaultRemoteConfigGeneratorData) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigDataAccess(contextWeakReference, gson, defaultRemoteConfigGeneratorData));
    }
}
