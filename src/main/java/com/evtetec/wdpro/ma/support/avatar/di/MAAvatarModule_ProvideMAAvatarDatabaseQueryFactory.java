/*
 * Binds MAAvatarRepository: get takes an MAAvatarRepositoryImpl from the provider and passes it to
 * the module's provideMAAvatarDatabaseQuery, then returns that method's result.
 */
package com.evtetec.wdpro.ma.support.avatar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.avatar.MAAvatarRepository;
import com.evtetec.wdpro.ma.support.avatar.MAAvatarRepositoryImpl;

import javax.inject.Provider;

public final class MAAvatarModule_ProvideMAAvatarDatabaseQueryFactory implements Factory<MAAvatarRepository> {
    private final Provider<MAAvatarRepositoryImpl> implProvider;
    private final MAAvatarModule module;

    @Override
    public MAAvatarRepository get() {
        // The module instance is fixed at construction, while the implementation is requested
        // again on each call.
        return provideMAAvatarDatabaseQuery(this.module, this.implProvider.get());
    }

    public MAAvatarModule_ProvideMAAvatarDatabaseQueryFactory(MAAvatarModule module, Provider<MAAvatarRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static MAAvatarModule_ProvideMAAvatarDatabaseQueryFactory create(MAAvatarModule module, Provider<MAAvatarRepositoryImpl> implProvider) {
        return new MAAvatarModule_ProvideMAAvatarDatabaseQueryFactory(module, implProvider);
    }

    public static MAAvatarRepository provideMAAvatarDatabaseQuery(MAAvatarModule instance, MAAvatarRepositoryImpl impl) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideMAAvatarDatabaseQuery(impl));
    }
}
