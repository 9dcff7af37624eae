/*
 * Dagger factory that builds a StartupMessagesUtil from a Context and an AppConfig. Each get call
 * asks both providers again and constructs a new util through newInstance, so the factory itself
 * caches nothing.
 */
package app.dashboard;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;

import javax.inject.Provider;

public final class StartupMessagesUtilFactory implements Factory<StartupMessagesUtil> {
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> parkAppConfigurationProvider;

    public StartupMessagesUtilFactory(Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
        this.contextProvider = contextProvider;
        this.parkAppConfigurationProvider = appConfigProvider;
    }

    @Override
    public StartupMessagesUtil get() {
        // Context is fetched before AppConfig, matching the StartupMessagesUtil constructor order.
        return newInstance(contextProvider.get(), parkAppConfigurationProvider.get());
    }

    public static StartupMessagesUtilFactory create(Provider<Context> provider, Provider<AppConfig> appConfigProvider) {
        return new StartupMessagesUtilFactory(provider, appConfigProvider);
    }

    public static StartupMessagesUtil newInstance(Context context, AppConfig parkAppConfiguration) {
        return new StartupMessagesUtil(context, parkAppConfiguration);
    }
}
