/*
 * Supplies StampConfiguration by giving HKDLModule.providesStampConfiguration a
 * StampNavEntriesBuilderProviderImpl drawn from the injected provider. get delegates to
 * provideInstance, which resolves the provider once per call. The value then goes to
 * proxyProvidesStampConfiguration for the module call and the null check. create builds a factory
 * from the same two inputs.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdl.estamp.ui.StampConfiguration;
import com.evtetec.hkdl.estamp.ui.StampNavEntriesBuilderProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesStampConfigurationFactory implements Factory<StampConfiguration> {

    private final HKDLModule module;

    private final Provider<StampNavEntriesBuilderProviderImpl> stampNavEntriesBuilderProvider;

    public HKDLModule_ProvidesStampConfigurationFactory(HKDLModule module, Provider<StampNavEntriesBuilderProviderImpl> stampNavEntriesBuilderProvider) 
    {
        this.module = module;
        this.stampNavEntriesBuilderProvider = stampNavEntriesBuilderProvider;
    }

    @Override
    public StampConfiguration get() 
    {
        return provideInstance(module, stampNavEntriesBuilderProvider);
    }

    /**
     * Each call asks the provider again, so whether the builder is shared across calls depends on
     * how that provider is scoped.
     */
    public static StampConfiguration provideInstance(HKDLModule module, Provider<StampNavEntriesBuilderProviderImpl> stampNavEntriesBuilderProvider) 
    {
        return proxyProvidesStampConfiguration(module, stampNavEntriesBuilderProvider.get());
    }

    public static HKDLModule_ProvidesStampConfigurationFactory create(HKDLModule module, Provider<StampNavEntriesBuilderProviderImpl> stampNavEntriesBuilderProvider) 
    {
        return new HKDLModule_ProvidesStampConfigurationFactory(module, stampNavEntriesBuilderProvider);
    }

    public static StampConfiguration proxyProvidesStampConfiguration(HKDLModule instance, StampNavEntriesBuilderProviderImpl stampNavEntriesBuilderProvider) 
    {
        // A null from the module is rejected with a NullPointerException carrying the message
        // text.
        return Preconditions.checkNotNull(instance.providesStampConfiguration(stampNavEntriesBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
