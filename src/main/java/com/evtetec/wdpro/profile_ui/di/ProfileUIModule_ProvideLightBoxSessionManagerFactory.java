/*
 * Assembles a LightBoxSessionManager from nine dependencies, including a LightBoxSession, by
 * pulling each from its Provider and passing them to ProfileUIModule. The constructor only stores
 * the providers, so no dependency is resolved until get() runs. get() then hands the resolved
 * values to the static method, which calls the module and applies the null check. The session
 * arrives through a Provider, so which instance the manager receives depends on how that provider
 * is bound; this class adds no caching of its own.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ProfileUIModule_ProvideLightBoxSessionManagerFactory implements Factory<LightBoxSessionManager> {
  private final ProfileUIModule module;

  /**
   * Resolved first in get(), so an exception while building the session ends the call before any
   * later provider is touched.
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
   * Every provider parameter has a distinct type, so a provider passed in the wrong slot fails to
   * compile rather than quietly wiring the wrong object.
   */
  public ProfileUIModule_ProvideLightBoxSessionManagerFactory(ProfileUIModule module, Provider<LightBoxSession> lightBoxSessionProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Bus> busProvider, Provider<OAuthNotifier> oAuthNotifierProvider, Provider<AffiliationsCache> affiliationsCacheProvider, Provider<InvocationCache> invocationCacheProvider, Provider<UserDataStorage> userDataStorageProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileNewRelicLogger> profileNewRelicLoggerProvider) {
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

  @Override
  public LightBoxSessionManager get() {
    // Java evaluates these get() calls left to right, in this order: session, authentication
    // manager, bus, notifier, affiliations cache, invocation cache, user data storage, analytics
    // helper and logger. All of them run again on every call, and a new manager is built each
    // time.
    return provideLightBoxSessionManager(module, lightBoxSessionProvider.get(), authenticationManagerProvider.get(), busProvider.get(), oAuthNotifierProvider.get(), affiliationsCacheProvider.get(), invocationCacheProvider.get(), userDataStorageProvider.get(), analyticsHelperProvider.get(), profileNewRelicLoggerProvider.get());
  }

  public static ProfileUIModule_ProvideLightBoxSessionManagerFactory create(ProfileUIModule module, Provider<LightBoxSession> lightBoxSessionProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Bus> busProvider, Provider<OAuthNotifier> oAuthNotifierProvider, Provider<AffiliationsCache> affiliationsCacheProvider, Provider<InvocationCache> invocationCacheProvider, Provider<UserDataStorage> userDataStorageProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ProfileNewRelicLogger> profileNewRelicLoggerProvider) {
    return new ProfileUIModule_ProvideLightBoxSessionManagerFactory(module, lightBoxSessionProvider, authenticationManagerProvider, busProvider, oAuthNotifierProvider, affiliationsCacheProvider, invocationCacheProvider, userDataStorageProvider, analyticsHelperProvider, profileNewRelicLoggerProvider);
  }
  public static LightBoxSessionManager provideLightBoxSessionManager(ProfileUIModule instance, LightBoxSession lightBoxSession, AuthenticationManager authenticationManager, Bus bus, OAuthNotifier oAuthNotifier, AffiliationsCache affiliationsCache, InvocationCache invocationCache, UserDataStorage userDataStorage, AnalyticsHelper analyticsHelper, ProfileNewRelicLogger profileNewRelicLogger) {
    // A null return from the module becomes a NullPointerException here. Callers that already hold
    // concrete instances can call this method directly and bypass the providers entirely.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLightBoxSessionManager(lightBoxSession, authenticationManager, bus, oAuthNotifier, affiliationsCache, invocationCache, userDataStorage, analyticsHelper, profileNewRelicLogger));
  }
}
