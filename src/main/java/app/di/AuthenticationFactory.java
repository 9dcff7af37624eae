/*
 * Dagger factory for the AuthenticationDataProvider: get() draws a Context and an
 * HKDLProfileConfiguration from their Providers and passes both to
 * ProfileModule.provideAuthenticationDataProvider. No instance is kept, so each get() asks the
 * module again.
 */
package app.di;

import android.content.Context;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AuthenticationDataProvider from a Context and the HKDLProfileConfiguration through
 * ProfileModule.
 */
public final class AuthenticationFactory implements Factory<AuthenticationDataProvider> {
    private final ProfileModule module;

    private final Provider<Context> contextProvider;

    /**
     * Queried on every get(); the scope of this binding decides whether the same configuration
     * comes back each time.
     */
    private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;

    public AuthenticationFactory(ProfileModule module, Provider<Context> contextProvider,
                                 Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
    }

    public static AuthenticationFactory create(ProfileModule module,
                                               Provider<Context> contextProvider,
                                               Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
        return new AuthenticationFactory(module, contextProvider, hkdlProfileConfigurationProvider);
    }

    public static AuthenticationDataProvider provideAuthenticationData(ProfileModule module,
                                                                       Context context,
                                                                       HKDLProfileConfiguration hkdlProfileConfiguration) {
        // A null from the module raises NullPointerException here, because the binding is not
        // marked @Nullable.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationDataProvider(context, hkdlProfileConfiguration));
    }

    @Override
    public AuthenticationDataProvider get() {
        // Java evaluates arguments left to right, so the Context Provider is queried before the
        // configuration Provider; the order matters only if those Providers have side effects such
        // as first-time creation.
        return provideAuthenticationData(module, contextProvider.get(), hkdlProfileConfigurationProvider.get());
    }
}
