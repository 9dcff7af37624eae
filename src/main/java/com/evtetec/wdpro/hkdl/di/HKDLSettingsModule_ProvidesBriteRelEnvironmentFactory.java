/*
 * Wraps the module's BriteRelEnvironment method as a Factory. get() hands the stored module and
 * environment provider to provideInstance. That method resolves HKDLEnvironment and passes it to
 * proxyProvidesBriteRelEnvironment, where the module method runs and its result is null-checked.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.park.environment.BriteRelEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BriteRelEnvironment by passing the current HKDLEnvironment into the module's provides
 * method. Nothing is cached here, so every get() resolves the environment again and calls the
 * module again.
 */
public final class HKDLSettingsModule_ProvidesBriteRelEnvironmentFactory implements Factory<BriteRelEnvironment> {
    private final HKDLSettingsModule module;
    private final Provider<HKDLEnvironment> environmentProvider;

    public HKDLSettingsModule_ProvidesBriteRelEnvironmentFactory(HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public BriteRelEnvironment get() {
        return provideInstance(module, environmentProvider);
    }

    /**
     * Static, so a caller that already holds a module and a provider can get an instance without
     * building a factory; the environment is read at this call, not when the factory is
     * constructed.
     */
    public static BriteRelEnvironment provideInstance(HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
        return proxyProvidesBriteRelEnvironment(module, environmentProvider.get());
    }

    public static HKDLSettingsModule_ProvidesBriteRelEnvironmentFactory create(HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
        return new HKDLSettingsModule_ProvidesBriteRelEnvironmentFactory(module, environmentProvider);
    }

    public static BriteRelEnvironment proxyProvidesBriteRelEnvironment(HKDLSettingsModule instance, HKDLEnvironment environment) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of returning it, so consumers of BriteRelEnvironment never receive null from
        // here.
        return Preconditions.checkNotNull(instance.providesBriteRelEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
