/*
 * Assembles a ProfileUseCase from a Context and three remote data sources, for login, dashboard
 * and collectables, by calling HKDLProfileUIModule.provideProfileUseCase. The login, dashboard and
 * collectable data sources each have their own factory in this package, built from a
 * NetworkManager, so this factory sits one level above them. get() resolves the four providers and
 * passes them, with the module, to the static helper.
 */
package com.evtetec.hkdlprofile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource;
import com.evtetec.hkdlprofile.domain.ProfileUseCase;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideProfileUseCaseFactory implements Factory<ProfileUseCase> {
    /**
     * Five dependencies are held, the module and four providers, and none of them is resolved
     * until get() runs.
     */
    private final Provider<Context> contextProvider;
    private final HKDLProfileUIModule module;
    private final Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider;
    private final Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider;
    private final Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

    /**
     * The provider parameters come in the order context, login, dashboard, collectable, and they
     * have distinct generic types, so passing them in the wrong order fails to compile rather than
     * misbinding.
     */
    public HKDLProfileUIModule_ProvideProfileUseCaseFactory(HKDLProfileUIModule module2, Provider<Context> contextProvider2, Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider2, Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider2, Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
        this.remoteLoginDataSourceProvider = remoteLoginDataSourceProvider2;
        this.remoteDashboardDataSourceProvider = remoteDashboardDataSourceProvider2;
        this.remoteCollectableDataSourceProvider = remoteCollectableDataSourceProvider2;
    }

    @Override
    public ProfileUseCase get() {
        // Arguments are evaluated left to right, so the Context is resolved first and the
        // collectable data source last. A failure in an earlier provider stops the later ones from
        // being resolved.
        return provideProfileUseCase(this.module, this.contextProvider.get(), this.remoteLoginDataSourceProvider.get(), this.remoteDashboardDataSourceProvider.get(), this.remoteCollectableDataSourceProvider.get());
    }

    public static HKDLProfileUIModule_ProvideProfileUseCaseFactory create(HKDLProfileUIModule module2, Provider<Context> contextProvider2, Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider2, Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider2, Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider2) {
        // Forwards the providers to the constructor in the same order.
        return new HKDLProfileUIModule_ProvideProfileUseCaseFactory(module2, contextProvider2, remoteLoginDataSourceProvider2, remoteDashboardDataSourceProvider2, remoteCollectableDataSourceProvider2);
    }

    public static ProfileUseCase provideProfileUseCase(HKDLProfileUIModule instance, Context context, RemoteLoginDataSource remoteLoginDataSource, RemoteDashboardDataSource remoteDashboardDataSource, RemoteCollectableDataSource remoteCollectableDataSource) {
        // checkNotNullFromProvides makes a null ProfileUseCase from the module throw a
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileUseCase(context, remoteLoginDataSource, remoteDashboardDataSource, remoteCollectableDataSource));
    }
}
