/*
 * Supplies the logout DelegateAdapter by passing a profile manager, an analytics helper and a
 * TeldeRiaRepository to HKDLParkLibProfileModule.provideLogoutDelegateAdapter, which builds a
 * LogoutDelegateAdapter. get hands the stored module and providers to provideInstance.
 * provideInstance resolves them and calls proxyProvideLogoutDelegateAdapter for the module call
 * and the null check.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLParkLibProfileModule_ProvideLogoutDelegateAdapterFactory 
    implements Factory<DelegateAdapter<?, ?>> 
{
    /**
     * These four fields are set only by the constructor and read only by get.
     */
    private HKDLParkLibProfileModule module;

    private Provider<ProfileManager> profileManagerProvider;

    private Provider<AnalyticsHelper> analyticsHelperProvider;

    private Provider<TeldeRiaRepository> teldeRiaRepositoryProvider;

    public HKDLParkLibProfileModule_ProvideLogoutDelegateAdapterFactory(HKDLParkLibProfileModule module, Provider<ProfileManager> profileManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TeldeRiaRepository> teldeRiaRepositoryProvider) 
    {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.teldeRiaRepositoryProvider = teldeRiaRepositoryProvider;
    }

    @Override
    public DelegateAdapter<?, ?> get() 
    {
        return provideInstance(module, profileManagerProvider, analyticsHelperProvider, teldeRiaRepositoryProvider);
    }

    public static DelegateAdapter<?, ?> provideInstance(HKDLParkLibProfileModule module, Provider<ProfileManager> profileManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TeldeRiaRepository> teldeRiaRepositoryProvider) 
    {
        // Providers are resolved in the order profile manager, analytics helper, repository on
        // every call, so each get yields a new adapter built from whatever those providers return.
        return proxyProvideLogoutDelegateAdapter(module, profileManagerProvider.get(), analyticsHelperProvider.get(), teldeRiaRepositoryProvider.get());
    }

    public static DelegateAdapter<?, ?> proxyProvideLogoutDelegateAdapter(HKDLParkLibProfileModule instance, ProfileManager profileManager, AnalyticsHelper analyticsHelper, TeldeRiaRepository teldeRiaRepository) 
    {
        // A null result from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideLogoutDelegateAdapter(profileManager, analyticsHelper, teldeRiaRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
