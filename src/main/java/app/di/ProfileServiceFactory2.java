/*
 * Supplies the ProfileManagerImpl2 by resolving six dependencies and passing them to
 * ProfileModule's provideHkdlProfileManager. They are a Context, the event bus, the
 * HKDLProfileConfiguration, an AdobeCampaignController, a LoginEventListener and an optional
 * DatabaseStateRegistry. get() queries the providers in parameter order on each call. The static
 * provide method raises an exception if the module returns null.
 */
package app.di;

import android.content.Context;

import app.welderel.DatabaseStateRegistry;
import app.facility2.ProfileManagerImpl2;
import app.injection2.AdobeCampaignController;
import app.injection2.LoginEventListener;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.squareup.otto.Bus;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Provides the {@link ProfileManagerImpl2} for HKDL user profiles.
 *
 * <p>Host module: {@link ProfileModule}</p>
 */
public final class ProfileServiceFactory2 implements dagger.internal.Factory<ProfileManagerImpl2> {

    private final ProfileModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;
    private final Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider;
    /**
     * Holds the AdobeCampaignController provider; create() receives it as
     * adobeCampaignControllerProvider, and get() forwards its value as the module's fourth
     * argument.
     */
    private final Provider<AdobeCampaignController> adobeAJOAuthListenerProvider;
    private final Provider<LoginEventListener> brazeOAuthListenerProvider;
    /**
     * The provider yields an Optional, and get() forwards that Optional to the module without
     * unwrapping it, so an empty registry is left for the module to handle.
     */
    private final Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider;

    public ProfileServiceFactory2(ProfileModule module,
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider,
            Provider<AdobeCampaignController> adobeAJOAuthListenerProvider,
            Provider<LoginEventListener> brazeOAuthListenerProvider,
            Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.hKDLProfileConfigurationProvider = hKDLProfileConfigurationProvider;
        this.adobeAJOAuthListenerProvider = adobeAJOAuthListenerProvider;
        this.brazeOAuthListenerProvider = brazeOAuthListenerProvider;
        this.weldeRelManagerProvider = weldeRelManagerProvider;
    }

    public static ProfileServiceFactory2 create(ProfileModule module,
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<HKDLProfileConfiguration> profileConfigurationProvider,
            Provider<AdobeCampaignController> adobeCampaignControllerProvider,
            Provider<LoginEventListener> loginEventListenerProvider,
            Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider) {
        return new ProfileServiceFactory2(module, contextProvider, busProvider, profileConfigurationProvider, adobeCampaignControllerProvider, loginEventListenerProvider, weldeRelManagerProvider);
    }

    @Override
    public ProfileManagerImpl2 get() {
        // Arguments resolve left to right, so the context is fetched first and the optional
        // registry last; a failing provider stops the remaining ones from being queried.
        return provideProfileService(module, contextProvider.get(), busProvider.get(), hKDLProfileConfigurationProvider.get(), adobeAJOAuthListenerProvider.get(), brazeOAuthListenerProvider.get(), weldeRelManagerProvider.get());
    }

    /**
     * Builds the {@link ProfileManagerImpl2} through the module.
     */
    public static ProfileManagerImpl2 provideProfileService(ProfileModule module,
            Context context,
            Bus bus,
            HKDLProfileConfiguration configuration,
            AdobeCampaignController adobeCampaignController,
            LoginEventListener loginEventListener,
            Optional<DatabaseStateRegistry> weldeRelManager) {
        // Callers with concrete objects can use this directly; a null from the module becomes a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHkdlProfileManager(context, bus, configuration, adobeCampaignController, loginEventListener, weldeRelManager));
    }
}
