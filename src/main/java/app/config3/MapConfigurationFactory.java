/*
 * Builds MapConfiguration from seven providers, one for each constructor argument. get() pulls
 * every provider at the moment it is called, so each call makes a new MapConfiguration. The one
 * exception is the bandwidth sampler, which is passed as a lazy wrapper. create and newInstance
 * are static entry points for building the factory itself and for building an instance from
 * ready-made arguments.
 */
package app.config3;

import android.content.Context;

import app.diagnostics.BandwidthSampler;
import app.facility.data.ExperienceSource;
import app.facility4.LiveConfigurations;
import app.glue.AppVersionChecker;

import com.evtetec.wdpro.commons.AppConfig;

import javax.inject.Provider;

public final class MapConfigurationFactory implements dagger.internal.Factory<MapConfiguration> {
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> parkAppConfigurationProvider;
    private final Provider<BandwidthSampler> speedMonitorProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<ExperienceSource> experienceRepositoryProvider;
    private final Provider<ProfileEnvironment2> hkdlEnvironmentProvider;

    /**
     * The providers map to the fields in argument order. Swapping two providers of the same type
     * would pass the wrong dependency without any error.
     */
    public MapConfigurationFactory(Provider<AppVersionChecker> provider, Provider<Context> provider2, Provider<AppConfig> provider3, Provider<BandwidthSampler> provider4, Provider<LiveConfigurations> provider5, Provider<ExperienceSource> provider6, Provider<ProfileEnvironment2> provider7) {
        this.appVersionUtilsProvider = provider;
        this.contextProvider = provider2;
        this.parkAppConfigurationProvider = provider3;
        this.speedMonitorProvider = provider4;
        this.liveConfigurationsProvider = provider5;
        this.experienceRepositoryProvider = provider6;
        this.hkdlEnvironmentProvider = provider7;
    }

    public static MapConfigurationFactory create(Provider<AppVersionChecker> provider, Provider<Context> provider2, Provider<AppConfig> provider3, Provider<BandwidthSampler> provider4, Provider<LiveConfigurations> provider5, Provider<ExperienceSource> provider6, Provider<ProfileEnvironment2> provider7) {
        return new MapConfigurationFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The argument order here must match MapConfiguration's constructor.
     */
    public static MapConfiguration newInstance(AppVersionChecker appVersionChecker, Context context, AppConfig appConfig, dagger.Lazy<BandwidthSampler> speedMonitor, LiveConfigurations liveConfigurations, ExperienceSource experienceSource, ProfileEnvironment2 hkdlEnvironment) {
        return new MapConfiguration(appVersionChecker, context, appConfig, speedMonitor, liveConfigurations, experienceSource, hkdlEnvironment);
    }

    @Override
    public MapConfiguration get() {
        // DoubleCheck.lazy wraps the sampler provider, so no sampler is fetched until the Lazy is
        // first read. After that the same instance is reused.
        return newInstance(this.appVersionUtilsProvider.get(), this.contextProvider.get(), this.parkAppConfigurationProvider.get(), dagger.internal.DoubleCheck.lazy(this.speedMonitorProvider), this.liveConfigurationsProvider.get(), this.experienceRepositoryProvider.get(), this.hkdlEnvironmentProvider.get());
    }
}
