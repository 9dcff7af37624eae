/*
 * Creates HealthCheckApiClient objects from three providers, passing their values straight to its
 * constructor with no member injection afterwards. create wraps the constructor, get pulls one
 * value from each provider on every call, and newInstance builds a client from values the caller
 * already has.
 */
package preferences;

import app.display.CharacterDetailConfig;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.internal.Factory;

import facility.PreferencesClient;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<HealthCheckApiClient> {
    private final Provider<CharacterDetailConfig> preferencesEnvironmentProvider;
    private final Provider<PreferencesClient> preferencesApiClientProvider;
    private final Provider<DateUtils> timeProvider;

    public PreferencesFactory(Provider<CharacterDetailConfig> preferencesEnvironmentProvider, Provider<PreferencesClient> preferencesApiClientProvider, Provider<DateUtils> timeProvider) {
        this.preferencesEnvironmentProvider = preferencesEnvironmentProvider;
        this.preferencesApiClientProvider = preferencesApiClientProvider;
        this.timeProvider = timeProvider;
    }

    public static PreferencesFactory create(Provider<CharacterDetailConfig> preferencesEnvironmentProvider, Provider<PreferencesClient> preferencesApiClientProvider, Provider<DateUtils> timeProvider) {
        return new PreferencesFactory(preferencesEnvironmentProvider, preferencesApiClientProvider, timeProvider);
    }

    public static HealthCheckApiClient newInstance(CharacterDetailConfig preferencesEnvironment, PreferencesClient preferencesApiClient, DateUtils time) {
        return new HealthCheckApiClient(preferencesEnvironment, preferencesApiClient, time);
    }

    @Override
    public HealthCheckApiClient get() {
        // Arguments go in the order configuration, API client, time source, matching the
        // HealthCheckApiClient constructor; every call yields a new client.
        return newInstance(preferencesEnvironmentProvider.get(), preferencesApiClientProvider.get(), timeProvider.get());
    }
}
