/*
 * Hands out LinkToAccountRepository by calling MoreModule.provideLinkToAccountRepository. get()
 * goes through provideInstance, which reads DBManager from its provider, and then through
 * proxyProvideLinkToAccountRepository, which rejects a null result. Nothing is cached, so every
 * get() builds a new CBLinkToAccountDAO through the module.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideLinkToAccountRepositoryFactory implements Factory<LinkToAccountRepository> {
    private final MoreModule module;
    private final Provider<DBManager> dbManagerProvider;

    public MoreModule_ProvideLinkToAccountRepositoryFactory(MoreModule module, Provider<DBManager> dbManagerProvider) {
        this.module = module;
        this.dbManagerProvider = dbManagerProvider;
    }

    @Override
    public LinkToAccountRepository get() {
        return provideInstance(module, dbManagerProvider);
    }

    public static LinkToAccountRepository provideInstance(MoreModule module, Provider<DBManager> dbManagerProvider) {
        // DBManager is requested from its provider on each call rather than stored when the
        // factory is constructed.
        return proxyProvideLinkToAccountRepository(module, dbManagerProvider.get());
    }

    public static MoreModule_ProvideLinkToAccountRepositoryFactory create(MoreModule module, Provider<DBManager> dbManagerProvider) {
        return new MoreModule_ProvideLinkToAccountRepositoryFactory(module, dbManagerProvider);
    }

    public static LinkToAccountRepository proxyProvideLinkToAccountRepository(MoreModule instance, DBManager dbManager) {
        // A null repository from the module throws NullPointerException here.
        return Preconditions.checkNotNull(instance.provideLinkToAccountRepository(dbManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
