/*
 * Builds HKDLUserMinimumProfileProvider objects for Dagger from three Providers, one per
 * constructor parameter. Every get call asks each Provider for a value and passes the three values
 * to newInstance, which invokes the injected constructor. Each get therefore returns a new
 * provider object, while whether its dependencies are shared depends on what the Providers return.
 * create and the public constructor build equivalent factories.
 */
package com.evtetec.hkdlprofile.hkdlauthentication;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import locale.LocaleKey;

public final class HKDLUserMinimumProfileProvider_Factory implements Factory<HKDLUserMinimumProfileProvider> {
    private final Provider<HttpApiClient> httpApiClientProvider;
    private final Provider<LocaleKey> disneyLocaleProvider;
    private final Provider<DisneyAccountManager> accountManagerProvider;

    public HKDLUserMinimumProfileProvider_Factory(Provider<HttpApiClient> httpApiClientProvider,
                                                  Provider<LocaleKey> disneyLocaleProvider, Provider<DisneyAccountManager> accountManagerProvider) {
        this.httpApiClientProvider = httpApiClientProvider;
        this.disneyLocaleProvider = disneyLocaleProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public HKDLUserMinimumProfileProvider get() {
        // The argument order must match the constructor: client, locale, then account manager. A
        // null from any Provider fails the constructor's checkNotNull.
        return newInstance(httpApiClientProvider.get(), disneyLocaleProvider.get(), accountManagerProvider.get());
    }

    public static HKDLUserMinimumProfileProvider_Factory create(Provider<HttpApiClient> httpApiClientProvider,
                                                                Provider<LocaleKey> disneyLocaleProvider, Provider<DisneyAccountManager> accountManagerProvider) {
        return new HKDLUserMinimumProfileProvider_Factory(httpApiClientProvider, disneyLocaleProvider, accountManagerProvider);
    }

    /**
     * Static, so code that already holds concrete dependencies can build the provider without
     * wrapping them in Providers.
     */
    public static HKDLUserMinimumProfileProvider newInstance(HttpApiClient httpApiClient,
                                                             LocaleKey disneyLocale, DisneyAccountManager accountManager) {
        return new HKDLUserMinimumProfileProvider(httpApiClient, disneyLocale, accountManager);
    }
}
