/*
 * Builds the HKDLARHttpAPI from an HKDLRetrofitManager. get() pulls the manager from
 * retrofitProvider and passes it, with the module, to the static provideHKDLARAPI. That method
 * calls the module method and uses Dagger's Preconditions to reject a null result.
 */
package com.evtetec.hkdlar.di.interfaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI;
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;

import dagger.internal.Provider;

public final class HKDLAREnvironmentModule_ProvideHKDLARAPIFactory implements Factory<HKDLARHttpAPI> {
    private final HKDLAREnvironmentModule module;
    private final Provider<HKDLRetrofitManager> retrofitProvider;

    public HKDLAREnvironmentModule_ProvideHKDLARAPIFactory(HKDLAREnvironmentModule module, Provider<HKDLRetrofitManager> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HKDLARHttpAPI get() {
        // retrofitProvider is queried on every call. Whether one manager is reused across calls
        // depends on how that provider is bound, not on this factory.
        return provideHKDLARAPI(module, retrofitProvider.get());
    }

    public static HKDLAREnvironmentModule_ProvideHKDLARAPIFactory create(HKDLAREnvironmentModule module, Provider<HKDLRetrofitManager> retrofitProvider) {
        return new HKDLAREnvironmentModule_ProvideHKDLARAPIFactory(module, retrofitProvider);
    }

    public static HKDLARHttpAPI provideHKDLARAPI(HKDLAREnvironmentModule instance, HKDLRetrofitManager retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideHKDLARAPI(retrofit));
    }
}
