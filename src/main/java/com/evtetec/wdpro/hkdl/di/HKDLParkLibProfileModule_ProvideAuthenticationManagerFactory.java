/*
 * Supplies the AuthenticationManager by calling
 * HKDLParkLibProfileModule.provideAuthenticationManager with nine dependencies, each held behind
 * its own Provider. get forwards the stored module and providers to provideInstance.
 * provideInstance resolves every Provider and passes the values to
 * proxyProvideAuthenticationManager, which calls the module and rejects a null result. create
 * builds a factory from the same ten inputs.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLParkLibProfileModule_ProvideAuthenticationManagerFactory 
    implements Factory<AuthenticationManager> 
{
    /**
     * Module whose provideAuthenticationManager does the actual construction; it is used only
     * inside proxyProvideAuthenticationManager.
     */
    private final HKDLParkLibProfileModule module;

    /**
     * The nine Provider fields are resolved only when get runs, not when the factory is built, so
     * building the factory does not yet create any dependency.
     */
    private final Provider<Context> contextProvider;

    private final Provider<DisneyAccountManager> disneyAccountManagerProvider;

    private final Provider<AuthEnvironment> environmentProvider;

    private final Provider<AuthenticationApiClient> authApiClientProvider;

    private final Provider<AuthenticatorHandler> authListenerProvider;

    /**
     * Named without the Provider suffix its neighbours use, yet it holds a
     * Provider<AuthenticationDataProvider>, not the data provider itself.
     */
    private final Provider<AuthenticationDataProvider> authenticationDataProvider;

    /**
     * Uses the fully qualified type even though HKDLProfileConfiguration is imported; both refer
     * to the same class.
     */
    private final Provider<com.evtetec.hkdlprofile.HKDLProfileConfiguration> hKDLProfileConfigurationProvider;

    private final Provider<UserMinimumProfileProvider> userMinimumProfileProvider;

    private final Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider;

    /**
     * Stores the module and providers as given, with no null checks; a null provider shows up only
     * as a NullPointerException when get is called.
     */
    public HKDLParkLibProfileModule_ProvideAuthenticationManagerFactory(final HKDLParkLibProfileModule module, final Provider<Context> contextProvider, final Provider<DisneyAccountManager> disneyAccountManagerProvider, final Provider<AuthEnvironment> environmentProvider, final Provider<AuthenticationApiClient> authApiClientProvider, final Provider<AuthenticatorHandler> authListenerProvider, final Provider<AuthenticationDataProvider> authenticationDataProvider, final Provider<com.evtetec.hkdlprofile.HKDLProfileConfiguration> hKDLProfileConfigurationProvider, final Provider<UserMinimumProfileProvider> userMinimumProfileProvider, final Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider) 
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.disneyAccountManagerProvider = disneyAccountManagerProvider;
        this.environmentProvider = environmentProvider;
        this.authApiClientProvider = authApiClientProvider;
        this.authListenerProvider = authListenerProvider;
        this.authenticationDataProvider = authenticationDataProvider;
        this.hKDLProfileConfigurationProvider = hKDLProfileConfigurationProvider;
        this.userMinimumProfileProvider = userMinimumProfileProvider;
        this.authAnalyticsHelperProvider = authAnalyticsHelperProvider;
    }

    @Override
    public AuthenticationManager get() 
    {
        return provideInstance(module, contextProvider, disneyAccountManagerProvider, environmentProvider, authApiClientProvider, authListenerProvider, authenticationDataProvider, hKDLProfileConfigurationProvider, userMinimumProfileProvider, authAnalyticsHelperProvider);
    }

    public static AuthenticationManager provideInstance(final HKDLParkLibProfileModule module, final Provider<Context> contextProvider, final Provider<DisneyAccountManager> disneyAccountManagerProvider, final Provider<AuthEnvironment> environmentProvider, final Provider<AuthenticationApiClient> authApiClientProvider, final Provider<AuthenticatorHandler> authListenerProvider, final Provider<AuthenticationDataProvider> authenticationDataProvider, final Provider<com.evtetec.hkdlprofile.HKDLProfileConfiguration> hKDLProfileConfigurationProvider, final Provider<UserMinimumProfileProvider> userMinimumProfileProvider, final Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider) 
    {
        // Resolves the providers left to right in parameter order, context first and analytics
        // helper last; if any get call throws, the later ones never run and the module is not
        // called. Each get repeats all nine lookups, so unscoped dependencies are created afresh
        // every time.
        return proxyProvideAuthenticationManager(module, contextProvider.get(), disneyAccountManagerProvider.get(), environmentProvider.get(), authApiClientProvider.get(), authListenerProvider.get(), authenticationDataProvider.get(), hKDLProfileConfigurationProvider.get(), userMinimumProfileProvider.get(), authAnalyticsHelperProvider.get());
    }

    /**
     * Static entry point equal to the constructor, taking the same arguments in the same order.
     */
    public static HKDLParkLibProfileModule_ProvideAuthenticationManagerFactory create(final HKDLParkLibProfileModule module, final Provider<Context> contextProvider, final Provider<DisneyAccountManager> disneyAccountManagerProvider, final Provider<AuthEnvironment> environmentProvider, final Provider<AuthenticationApiClient> authApiClientProvider, final Provider<AuthenticatorHandler> authListenerProvider, final Provider<AuthenticationDataProvider> authenticationDataProvider, final Provider<com.evtetec.hkdlprofile.HKDLProfileConfiguration> hKDLProfileConfigurationProvider, final Provider<UserMinimumProfileProvider> userMinimumProfileProvider, final Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider) 
    {
        return new HKDLParkLibProfileModule_ProvideAuthenticationManagerFactory(module, contextProvider, disneyAccountManagerProvider, environmentProvider, authApiClientProvider, authListenerProvider, authenticationDataProvider, hKDLProfileConfigurationProvider, userMinimumProfileProvider, authAnalyticsHelperProvider);
    }

    /**
     * Takes already resolved values, so callers holding concrete instances can reach the module
     * without wrapping them in providers.
     */
    public static AuthenticationManager proxyProvideAuthenticationManager(final HKDLParkLibProfileModule instance, final Context context, final DisneyAccountManager disneyAccountManager, final AuthEnvironment environment, final AuthenticationApiClient authApiClient, final AuthenticatorHandler authListener, final AuthenticationDataProvider authenticationDataProvider, final com.evtetec.hkdlprofile.HKDLProfileConfiguration hKDLProfileConfiguration, final UserMinimumProfileProvider userMinimumProfileProvider, final AuthenticationAnalyticsHelper authAnalyticsHelper) 
    {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(instance.provideAuthenticationManager(context, disneyAccountManager, environment, authApiClient, authListener, authenticationDataProvider, hKDLProfileConfiguration, userMinimumProfileProvider, authAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
