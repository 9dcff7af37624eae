/*
 * Dagger Factory that builds FacilitySearchClient, the SearchService implementation. It stores
 * providers for the HTTP client, facility environment, locale key and authentication manager. Each
 * get resolves all four and constructs a new client through newInstance.
 */
package facility;

import dagger.internal.Factory;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.HttpApiClient;

import javax.inject.Provider;

import locale.LocaleKey;

/**
 * Typed to the concrete FacilitySearchClient rather than the SearchService interface, so get
 * returns the class itself.
 */
public final class SearchServiceFactory implements Factory<FacilitySearchClient> {
    private final Provider<HttpApiClient> httpApiClientProvider;
    private final Provider<FacilityEnvironment> environmentProvider;
    private final Provider<LocaleKey> localeProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    public SearchServiceFactory(Provider<HttpApiClient> httpApiClientProvider,
                          Provider<FacilityEnvironment> environmentProvider,
                          Provider<LocaleKey> localeProvider,
                          Provider<AuthenticationManager> authenticationManagerProvider) {
        this.httpApiClientProvider = httpApiClientProvider;
        this.environmentProvider = environmentProvider;
        this.localeProvider = localeProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    public static SearchServiceFactory create(Provider<HttpApiClient> httpApiClientProvider,
                                        Provider<FacilityEnvironment> environmentProvider,
                                        Provider<LocaleKey> localeProvider,
                                        Provider<AuthenticationManager> authenticationManagerProvider) {
        return new SearchServiceFactory(httpApiClientProvider, environmentProvider, localeProvider, authenticationManagerProvider);
    }

    /**
     * The client constructor null-checks every argument, so a provider yielding null surfaces as a
     * NullPointerException here rather than at the first search.
     */
    public static FacilitySearchClient newInstance(HttpApiClient httpApiClient, FacilityEnvironment environment,
                                                   LocaleKey locale, AuthenticationManager authenticationManager) {
        return new FacilitySearchClient(httpApiClient, environment, locale, authenticationManager);
    }

    /**
     * Providers are looked up in constructor-argument order on every call; nothing is cached, so
     * each call returns a distinct client.
     */
    @Override
    public FacilitySearchClient get() {
        return newInstance(httpApiClientProvider.get(), environmentProvider.get(),
                localeProvider.get(), authenticationManagerProvider.get());
    }
}
