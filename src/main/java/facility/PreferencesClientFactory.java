/*
 * Dagger Factory for PreferencesClient: it stores providers for the facility environment, HTTP
 * client and authentication manager, and each get resolves all three and passes them to
 * newInstance, which constructs a new PreferencesClient.
 */
package facility;

import dagger.internal.Factory;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.HttpApiClient;

import javax.inject.Provider;

public final class PreferencesClientFactory implements Factory<PreferencesClient> {
    private final Provider<FacilityEnvironment> facilityEnvironmentProvider;
    private final Provider<HttpApiClient> httpApiClientProvider;
    private final Provider<AuthenticationManager> authenticatorManagerProvider;

    /**
     * The environment provider comes first, matching the PreferencesClient constructor rather than
     * that class's field order.
     */
    public PreferencesClientFactory(Provider<FacilityEnvironment> environmentProvider, Provider<HttpApiClient> httpApiClientProvider, Provider<AuthenticationManager> authenticatorManagerProvider) {
        this.facilityEnvironmentProvider = environmentProvider;
        this.httpApiClientProvider = httpApiClientProvider;
        this.authenticatorManagerProvider = authenticatorManagerProvider;
    }

    public static PreferencesClientFactory create(Provider<FacilityEnvironment> environmentProvider,
                                                  Provider<HttpApiClient> httpApiClientProvider, Provider<AuthenticationManager> authenticatorManagerProvider) {

        return new PreferencesClientFactory(environmentProvider, httpApiClientProvider, authenticatorManagerProvider);
    }

    /**
     * Can be called directly with resolved dependencies; the order is environment, HTTP client,
     * authentication manager, as the PreferencesClient constructor expects.
     */
    public static PreferencesClient newInstance(FacilityEnvironment entitlementsServiceEnvironment, HttpApiClient httpClient,
                                                 AuthenticationManager authenticatorManager) {

        return new PreferencesClient(entitlementsServiceEnvironment, httpClient, authenticatorManager);
    }

    /**
     * Providers are resolved on every call, and this factory caches no PreferencesClient.
     */
    @Override
    public PreferencesClient get() {

        return newInstance(facilityEnvironmentProvider.get(), httpApiClientProvider.get(), authenticatorManagerProvider.get());
    }


}
