/*
 * Yields the ProfileApiService by passing an HKDLRetrofitManager to
 * HKDLProfileUIModule.provideProfileAPIService. get() resolves the retrofit manager provider and
 * delegates to the static provideProfileAPIService, and create() is the usual way to build the
 * factory.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlprofile.network.ProfileApiService;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideProfileAPIServiceFactory implements Factory<ProfileApiService> {
    private final HKDLProfileUIModule module;
    private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

    public HKDLProfileUIModule_ProvideProfileAPIServiceFactory(HKDLProfileUIModule module, Provider<HKDLRetrofitManager> retrofitManagerProvider2) {
        this.module = module;
        this.retrofitManagerProvider = retrofitManagerProvider2;
    }

    @Override
    public ProfileApiService get() {
        // No service is stored in the factory, so the module method is called again on each get().
        return provideProfileAPIService(module, retrofitManagerProvider.get());
    }

    public static HKDLProfileUIModule_ProvideProfileAPIServiceFactory create(HKDLProfileUIModule module2, Provider<HKDLRetrofitManager> retrofitManagerProvider2) {
        return new HKDLProfileUIModule_ProvideProfileAPIServiceFactory(module2, retrofitManagerProvider2);
    }

    public static ProfileApiService provideProfileAPIService(HKDLProfileUIModule instance, HKDLRetrofitManager retrofitManager) {
        // A null service from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileAPIService(retrofitManager));
    }
}
