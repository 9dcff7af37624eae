/*
 * Supplies an HKDLAREnvironmentModel to the Dagger graph. get() first asks appSettingsProvider for
 * an EnvironmentSelector, then passes it with the module to the static provideEnvironmentModel,
 * which calls the module's own provideEnvironmentModel. The selector is looked up again on every
 * get(), so this factory keeps no result of its own. If the module method returns null,
 * checkNotNullFromProvides throws instead of letting the null reach the graph.
 */
package com.evtetec.hkdlar.di.interfaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.di.HKDLAREnvironmentModel;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import dagger.internal.Provider;

public final class HKDLAREnvironmentModule_ProvideEnvironmentModelFactory implements Factory<HKDLAREnvironmentModel> {
    private final HKDLAREnvironmentModule module;
    private final Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider;

    public HKDLAREnvironmentModule_ProvideEnvironmentModelFactory(HKDLAREnvironmentModule module, Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public HKDLAREnvironmentModel get() {
        return provideEnvironmentModel(module, appSettingsProvider.get());
    }

    public static HKDLAREnvironmentModule_ProvideEnvironmentModelFactory create(HKDLAREnvironmentModule module, Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider) {
        return new HKDLAREnvironmentModule_ProvideEnvironmentModelFactory(module, appSettingsProvider);
    }

    /**
     * The method is static so callers can reach the module method without a factory instance. A
     * null instance throws NullPointerException at the call on the next line.
     */
    public static HKDLAREnvironmentModel provideEnvironmentModel(HKDLAREnvironmentModule instance, EnvironmentSelector<HKDLAREnvironmentModel> appSettings) {
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentModel(appSettings));
    }
}
