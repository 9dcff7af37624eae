/*
 * Supplies the MAHeaderProvider used by the DAS services through FdsServicesModule. get resolves
 * an AuthenticationManager and then an AppConfig, and hands both to the module's provide method.
 * The returned header provider is null-checked before the graph receives it, and the module is
 * held as a single instance across calls.
 */
package com.evtetec.wdpro.ma.das.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider;

import javax.inject.Provider;

public final class FdsServicesModule_ProvideMAHeaderProvider$ma_das_services_releaseFactory implements Factory<MAHeaderProvider> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final FdsServicesModule module;
    /**
     * Its value is passed as the AppConfig argument of the module method.
     */
    private final Provider<AppConfig> parkAppConfigurationProvider;

    public FdsServicesModule_ProvideMAHeaderProvider$ma_das_services_releaseFactory(FdsServicesModule fdsServicesModule, Provider<AuthenticationManager> provider, Provider<AppConfig> provider2) {
        this.module = fdsServicesModule;
        this.authenticationManagerProvider = provider;
        this.parkAppConfigurationProvider = provider2;
    }

    public static FdsServicesModule_ProvideMAHeaderProvider$ma_das_services_releaseFactory create(FdsServicesModule fdsServicesModule, Provider<AuthenticationManager> provider, Provider<AppConfig> provider2) {
        return new FdsServicesModule_ProvideMAHeaderProvider$ma_das_services_releaseFactory(fdsServicesModule, provider, provider2);
    }

    public static MAHeaderProvider provideMAHeaderProvider$ma_das_services_release(FdsServicesModule fdsServicesModule, AuthenticationManager authenticationManager, AppConfig appConfig) {
        // Throws a NullPointerException when the module returns null, so a missing header provider
        // fails as soon as something injects it.
        return Preconditions.checkNotNullFromProvides(fdsServicesModule.provideMAHeaderProvider$ma_das_services_release(authenticationManager, appConfig));
    }

    @Override // javax.inject.Provider
    public MAHeaderProvider get() {
        return provideMAHeaderProvider$ma_das_services_release(this.module, this.authenticationManagerProvider.get(), this.parkAppConfigurationProvider.get());
    }
}
