/*
 * Builds the app's settings and environment graph as singletons. provideSettingsStorage wraps the
 * commons AppConfig, and provideAppSettings turns that AppConfig plus a resolved resource into an
 * EnvironmentSelector. provideEnvironment then casts the selector's current environment to
 * ProfileEnvironment2. Most of the other methods hand that one environment object out unchanged
 * under a different interface, and a few do the same with AppConfig or ParkLibSecretConfig, so
 * consumers of those interfaces share one instance.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import analytics3.FeedLabels;
import app.about.FeatureFlags;
import app.config.ServiceConfig;
import app.config3.ProfileEnvironment2;
import app.config3.TracedScreen;
import app.crypto.StringResolver;
import app.dashboard3.AppConfig;
import app.dashboard3.AppEnvironment;
import app.display.HasCode;
import app.display.HasLabel;
import app.notifications2.NotificationHost;
import app.deeplink.BranchIoEnvironment;
import linking.ErrorDescribable;
import app.display.HasName;
import app.sync.SyncGatewayConfig;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;
import com.evtetec.wdpro.commons.settings.FeatureFlag2;
import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.commons.settings.ReachabilityConfig;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig;
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment;
import com.evtetec.wdpro.park.hubcampaign.CampaignIdentifiable;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Singleton;

@Module
public class EnvironmentModule {

    /**
     * Returning the argument unchanged compiles only because ProfileEnvironment2 implements
     * AuthEnvironment. Every method here that returns environment relies on the same fact, so
     * changing ProfileEnvironment2's interfaces breaks these bindings.
     */
    @Singleton
    @Provides
    AuthEnvironment provideAuthEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    FeedLabels provideHkEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    CommonsEnvironment provideCommonsEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    SyncGatewayConfig provideMapEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    FacilityEnvironment provideFacilityEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /**
     * The selector's environment is cast. If getEnvironment() returns anything other than a
     * ProfileEnvironment2, this throws ClassCastException, and every binding built from the
     * environment fails with it.
     */
    @Singleton
    @Provides
    ProfileEnvironment2 provideEnvironment(final EnvironmentSelector environmentSelector) {
        return (ProfileEnvironment2) environmentSelector.getEnvironment();
    }

    /**
     * This needs the wrapped AppConfig from provideSettingsStorage, so the settings storage is
     * built before any environment exists. The selector is created with ProfileEnvironment2.class
     * and whatever StringResolver.lookup returns for the given name, and it is returned as a raw
     * EnvironmentSelector.
     */
    @Singleton
    @Provides
    EnvironmentSelector provideAppSettings(final Context context, final AppConfig appConfig,
                                           StringResolver resolver) {
        return new EnvironmentSelector<>(context, appConfig, ProfileEnvironment2.class,
                resolver.lookup("environments.bin"));
    }

    @Singleton
    @Provides
    CampaignIdentifiable provideHubCampaignEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    AppEnvironment provideLocalizationEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /** The Branch keys (BranchIoInitializer) come from the same environment. */
    @Singleton
    @Provides
    BranchIoEnvironment provideBranchIoEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /** The GAM lookup's error texts (HttpGamSearchApi) come from the same environment. */
    @Singleton
    @Provides
    ErrorDescribable provideGamEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /** The contact-us page's non-production URL takes the environment's name (ContactUsHybridActivity). */
    @Singleton
    @Provides
    HasName provideContactUsEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /**
     * The resulting AppConfig is also returned as FeatureFlag2, ReachabilityConfig and
     * MmdpSecretConfig below, and it feeds provideAppSettings, so all of them share one singleton
     * instance.
     */
    @Singleton
    @Provides
    AppConfig provideSettingsStorage(final Context context,
                                     final com.evtetec.wdpro.commons.AppConfig appConfig) {
        // Wraps the commons AppConfig in this package's AppConfig and returns the result of
        // fetch(), cast back to AppConfig.
        return (AppConfig) new AppConfig(context, appConfig).fetch();
    }

    /**
     * The push-notification service's hosts and keys (NotificationService) come from the same
     * environment.
     */
    @Singleton
    @Provides
    NotificationHost provideNotificationEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    HasCode provideAlEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /**
     * ProfileEnvironment here is the service-model type, distinct from the ProfileEnvironment2
     * that provideEnvironment returns; the object handed out is the same.
     */
    @Singleton
    @Provides
    ProfileEnvironment provideProfileEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    FeatureFlag2 provideSettingsReader(final AppConfig appConfig) {
        return appConfig;
    }

    @Singleton
    @Provides
    ReachabilityConfig provideSettingsWriter(final AppConfig appConfig) {
        return appConfig;
    }

    /**
     * The digital pass test overrides are saved with the other settings of the same AppConfig.
     */
    @Singleton
    @Provides
    MmdpSecretConfig provideMmdpSecretConfig(final AppConfig appConfig) {
        return appConfig;
    }

    @Singleton
    @Provides
    MmdpEnvironment provideMmdpEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    /**
     * The park library's settings (the HTTP adapter's proxy and timeout), read from the settings
     * that AppConfig saves under the same names.
     */
    @Singleton
    @Provides
    ParkLibSecretConfig provideParkLibSecretConfig(final Context context,
                                                   final ParkAppConfiguration appConfiguration) {
        // fetch() is called on a new ParkLibSecretConfig and its result is cast back, just as
        // provideSettingsStorage does with AppConfig. A different return type would throw
        // ClassCastException.
        return (ParkLibSecretConfig) new ParkLibSecretConfig(context, appConfiguration).fetch();
    }

    /**
     * Hands out the ParkLibSecretConfig singleton as ProxySecretConfig, so both bindings resolve
     * to one object; this requires ParkLibSecretConfig to be a ProxySecretConfig.
     */
    @Singleton
    @Provides
    ProxySecretConfig provideProxySecretConfig(final ParkLibSecretConfig parkLibSecretConfig) {
        return parkLibSecretConfig;
    }

    /**
     * Creates a TracedScreen with its no-argument constructor as the FeatureFlags binding, without
     * using the environment. TracedScreen is also the type EnvironmentInjector injects.
     */
    @Singleton
    @Provides
    FeatureFlags provideDefaultSettings() {
        return new TracedScreen();
    }

    @Singleton
    @Provides
    ServiceConfig provideBgEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    HasLabel provideAlNavigation(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment provideVirtualQueueEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }

    @Singleton
    @Provides
    com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment provideLocationRegionsEnvironment(final ProfileEnvironment2 environment) {
        return environment;
    }
}
