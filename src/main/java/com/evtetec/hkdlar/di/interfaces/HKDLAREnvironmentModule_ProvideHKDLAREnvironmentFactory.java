/*
 * Turns an HKDLAREnvironmentModel into an HKDLAREnvironment through the module's
 * provideHKDLAREnvironment method. Its input type is the output type of
 * ProvideEnvironmentModelFactory in this package. get() resolves the model anew each time and
 * checks that the module did not return null. HKDLAREnvironment is not imported, so it resolves
 * from this same package.
 */
package com.evtetec.hkdlar.di.interfaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.di.HKDLAREnvironmentModel;

import dagger.internal.Provider;

public final class HKDLAREnvironmentModule_ProvideHKDLAREnvironmentFactory implements Factory<HKDLAREnvironment> {
    private final HKDLAREnvironmentModule module;
    private final Provider<HKDLAREnvironmentModel> environmentProvider;

    public HKDLAREnvironmentModule_ProvideHKDLAREnvironmentFactory(HKDLAREnvironmentModule module, Provider<HKDLAREnvironmentModel> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public HKDLAREnvironment get() {
        return provideHKDLAREnvironment(module, environmentProvider.get());
    }

    public static HKDLAREnvironmentModule_ProvideHKDLAREnvironmentFactory create(HKDLAREnvironmentModule module, Provider<HKDLAREnvironmentModel> environmentProvider) {
        return new HKDLAREnvironmentModule_ProvideHKDLAREnvironmentFactory(module, environmentProvider);
    }

    public static HKDLAREnvironment provideHKDLAREnvironment(HKDLAREnvironmentModule instance, HKDLAREnvironmentModel environment) {
        // A null from the module throws here, so callers of get() never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideHKDLAREnvironment(environment));
    }
}
