/*
 * Supplies ProfileConfiguration by passing a ProfileNavEntriesBuilderProviderImpl, taken fresh
 * from its provider on each get, to HKDLModule.providesProfileConfiguration. Calls run from get to
 * provideInstance to proxyProvidesProfileConfiguration. The static methods let callers reach the
 * same logic without building a factory.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesProfileConfigurationFactory implements Factory<ProfileConfiguration> {
    private final HKDLModule module;

    private final Provider<ProfileNavEntriesBuilderProviderImpl> profileNavEntriesBuilderProvider;

    public HKDLModule_ProvidesProfileConfigurationFactory(HKDLModule module, Provider<ProfileNavEntriesBuilderProviderImpl> profileNavEntriesBuilderProvider) 
    {
        this.module = module;
        this.profileNavEntriesBuilderProvider = profileNavEntriesBuilderProvider;
    }

    @Override
    public ProfileConfiguration get() 
    {
        return provideInstance(module, profileNavEntriesBuilderProvider);
    }

    public static ProfileConfiguration provideInstance(HKDLModule module, Provider<ProfileNavEntriesBuilderProviderImpl> profileNavEntriesBuilderProvider) 
    {
        return proxyProvidesProfileConfiguration(module, profileNavEntriesBuilderProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor; it does no validation, so a null module
     * only fails later, when get reaches the module call.
     */
    public static HKDLModule_ProvidesProfileConfigurationFactory create(HKDLModule module, Provider<ProfileNavEntriesBuilderProviderImpl> profileNavEntriesBuilderProvider) 
    {
        return new HKDLModule_ProvidesProfileConfigurationFactory(module, profileNavEntriesBuilderProvider);
    }

    public static ProfileConfiguration proxyProvidesProfileConfiguration(HKDLModule instance, ProfileNavEntriesBuilderProviderImpl profileNavEntriesBuilderProvider) 
    {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so consumers never receive a null configuration.
        return Preconditions.checkNotNull(instance.providesProfileConfiguration(profileNavEntriesBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
