/*
 * Supplies the Profile LightBoxSessionManager by resolving nine dependencies and passing them to
 * ProfileModule's provideProfileLightBoxSessionManager. Those dependencies are the session, the
 * authentication manager, the event bus, the OAuth notifier, two caches, user data storage, the
 * analytics helper and a logger. The constructor and create() only store providers. get() queries
 * each of them on every call and hands the results to the static provide method. That method calls
 * the module and rejects a null result with an exception.
 */
package app.di;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache;
import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Provides the Profile {@link LightBoxSessionManager}, built from the session,
 * authentication, caches, analytics and logging dependencies.
 *
 * <p>Host module: {@link ProfileModule}</p>
 */
public final class LightBoxSessionManagerFactory2 implements dagger.internal.Factory<LightBoxSessionManager> {

    private final ProfileModule module;
    /**
     * The session is resolved first and becomes the module's first argument, ahead of the
     * authentication and cache dependencies.
     */
    private final Provider<LightBoxSession> lightBoxSessionProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<OAuthNotifier> oAuthNotifierProvider;
    private final Provider<AffiliationsCache> affiliationsCacheProvider;
    private final Provider<InvocationCache> invocationCacheProvider;
    private final Provider<UserDataStorage> userDataStorageProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<ProfileNewRelicLogger> profileNewRelicLoggerProvider;

    /**
     * Stores the nine providers without calling any of them, so creating the factory builds none
     * of the dependencies. The parameter order here matches create(), get() and the static provide
     * method.
     */
    public LightBoxSessionManagerFactory2(ProfileModule module,
            Provider<LightBoxSession> lightBoxSessionProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<Bus> busProvider,
            Provider<OAuthNotifier> oAuthNotifierProvider,
            Provider<AffiliationsCache> affiliationsCacheProvider,
            Provider<InvocationCache> invocationCacheProvider,
            Provider<UserDataStorage> userDataStorageProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<ProfileNewRelicLogger> profileNewRelicLoggerProvider) {
        this.module = module;
        this.lightBoxSessionProvider = lightBoxSessionProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.busProvider = busProvider;
        this.oAuthNotifierProvider = oAuthNotifierProvider;
        this.affiliationsCacheProvider = affiliationsCacheProvider;
        this.invocationCacheProvider = invocationCacheProvider;
        this.userDataStorageProvider = userDataStorageProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.profileNewRelicLoggerProvider = profileNewRelicLoggerProvider;
    }

    /**
     * Equivalent to the constructor. It does not check its arguments, so a null provider fails
     * only when get() tries to call it.
     */
    public static LightBoxSessionManagerFactory2 create(ProfileModule module,
            Provider<LightBoxSession> lightBoxSessionProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<Bus> busProvider,
            Provider<OAuthNotifier> oAuthNotifierProvider,
            Provider<AffiliationsCache> affiliationsCacheProvider,
            Provider<InvocationCache> invocationCacheProvider,
            Provider<UserDataStorage> userDataStorageProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<ProfileNewRelicLogger> profileNewRelicLoggerProvider) {
        return new LightBoxSessionManagerFactory2(module, lightBoxSessionProvider, authenticationManagerProvider, busProvider, oAuthNotifierProvider, affiliationsCacheProvider, invocationCacheProvider, userDataStorageProvider, analyticsHelperProvider, profileNewRelicLoggerProvider);
    }

    @Override
    public LightBoxSessionManager get() {
        // All nine providers are queried on each call, left to right in the order listed. An
        // exception from any one aborts the call before the module is reached. This factory keeps
        // no result, so whether instances are shared depends on the providers and the module.
        return provideLightBoxSessionManager(module, lightBoxSessionProvider.get(), authenticationManagerProvider.get(), busProvider.get(), oAuthNotifierProvider.get(), affiliationsCacheProvider.get(), invocationCacheProvider.get(), userDataStorageProvider.get(), analyticsHelperProvider.get(), profileNewRelicLoggerProvider.get());
    }

    public static LightBoxSessionManager provideLightBoxSessionManager(ProfileModule module,
            LightBoxSession lightBoxSession,
            AuthenticationManager authenticationManager, Bus bus,
            OAuthNotifier oAuthNotifier, AffiliationsCache affiliationsCache,
            InvocationCache invocationCache, UserDataStorage userDataStorage,
            AnalyticsHelper analyticsHelper,
            ProfileNewRelicLogger profileNewRelicLogger) {
        // The module gets the resolved objects in parameter order; checkNotNullFromProvides throws
        // a NullPointerException if provideProfileLightBoxSessionManager returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileLightBoxSessionManager(lightBoxSession, authenticationManager, bus, oAuthNotifier, affiliationsCache, invocationCache, userDataStorage, analyticsHelper, profileNewRelicLogger));
    }
}
