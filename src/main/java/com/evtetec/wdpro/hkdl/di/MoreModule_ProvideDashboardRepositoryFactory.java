/*
 * Connects MoreModule.provideDashboardRepository to injection. get() delegates to provideInstance,
 * which fetches DBManager from its provider on every call and passes it to
 * proxyProvideDashboardRepository, where the module runs and its result is null-checked. create
 * and the public constructor build the same kind of factory.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds TeldeRiaRepository by resolving DBManager from its provider and calling the module.
 * The module creates a new CBTeldeRiaDAO per call, and this factory caches nothing.
 */
public final class MoreModule_ProvideDashboardRepositoryFactory implements Factory<TeldeRiaRepository> {
    private final MoreModule module;
    private final Provider<DBManager> dbManagerProvider;

    public MoreModule_ProvideDashboardRepositoryFactory(MoreModule module, Provider<DBManager> dbManagerProvider) {
        this.module = module;
        this.dbManagerProvider = dbManagerProvider;
    }

    @Override
    public TeldeRiaRepository get() {
        return provideInstance(module, dbManagerProvider);
    }

    public static TeldeRiaRepository provideInstance(MoreModule module, Provider<DBManager> dbManagerProvider) {
        return proxyProvideDashboardRepository(module, dbManagerProvider.get());
    }

    public static MoreModule_ProvideDashboardRepositoryFactory create(MoreModule module, Provider<DBManager> dbManagerProvider) {
        return new MoreModule_ProvideDashboardRepositoryFactory(module, dbManagerProvider);
    }

    public static TeldeRiaRepository proxyProvideDashboardRepository(MoreModule instance, DBManager dbManager) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // rather than handing null to whoever injects TeldeRiaRepository.
        return Preconditions.checkNotNull(instance.provideDashboardRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
