/*
 * Assembles the profile_ui LightBoxSessionManager from six dependencies passed to
 * HKDLProfileUiModule.provideLightBoxSessionManager. The profile_ui LightBoxSession and the
 * RefUnifyMessaging it takes are the types that ProvideLightBoxSessionFactory and
 * ProvideRefUnifyMessagingFactory in this package return. Unlike the HKDL lightbox manager
 * factory, it takes no Context but does take messaging and an InvocationCache, and it uses the
 * profile_ui OAuthNotifier rather than HKDLOAuthNotifier. Each get() resolves all six Providers
 * and calls the module method again, with no caching here.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideLightBoxSessionManagerFactory implements Factory<LightBoxSessionManager> {
  private final HKDLProfileUiModule module;

  private final Provider<LightBoxSession> lightBoxSessionProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<RefUnifyMessaging> unifyMessagingProvider;

  private final Provider<OAuthNotifier> oAuthNotifierProvider;

  private final Provider<InvocationCache> cacheProvider;

  public HKDLProfileUiModule_ProvideLightBoxSessionManagerFactory(HKDLProfileUiModule module,
      Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider,
      Provider<RefUnifyMessaging> unifyMessagingProvider,
      Provider<OAuthNotifier> oAuthNotifierProvider, Provider<InvocationCache> cacheProvider) {
    this.module = module;
    this.lightBoxSessionProvider = lightBoxSessionProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.busProvider = busProvider;
    this.unifyMessagingProvider = unifyMessagingProvider;
    this.oAuthNotifierProvider = oAuthNotifierProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Forwards the stored module and Providers to provideInstance and adds nothing beyond that
   * delegation.
   */
  @Override
  public LightBoxSessionManager get() {
    return provideInstance(module, lightBoxSessionProvider, authenticationManagerProvider, busProvider, unifyMessagingProvider, oAuthNotifierProvider, cacheProvider);
  }

  public static LightBoxSessionManager provideInstance(HKDLProfileUiModule module,
      Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider, Provider<RefUnifyMessaging> unifyMessagingProvider,
      Provider<OAuthNotifier> oAuthNotifierProvider, Provider<InvocationCache> cacheProvider) {
    // The Providers are resolved left to right (session, authentication, bus, messaging, notifier,
    // cache) before the module method starts. If any of them throws, the ones before it have
    // already been read and the module method is not called.
    return proxyProvideLightBoxSessionManager(module, lightBoxSessionProvider.get(), authenticationManagerProvider.get(), busProvider.get(), unifyMessagingProvider.get(), oAuthNotifierProvider.get(), cacheProvider.get());
  }

  /**
   * This only stores the Providers, and none of them is read until get(), so building the factory
   * does not yet request a session or messaging instance.
   */
  public static HKDLProfileUiModule_ProvideLightBoxSessionManagerFactory create(
      HKDLProfileUiModule module, Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider, Provider<RefUnifyMessaging> unifyMessagingProvider,
      Provider<OAuthNotifier> oAuthNotifierProvider, Provider<InvocationCache> cacheProvider) {
    return new HKDLProfileUiModule_ProvideLightBoxSessionManagerFactory(module, lightBoxSessionProvider, authenticationManagerProvider, busProvider, unifyMessagingProvider, oAuthNotifierProvider, cacheProvider);
  }

  public static LightBoxSessionManager proxyProvideLightBoxSessionManager(
      HKDLProfileUiModule instance, LightBoxSession lightBoxSession,
      AuthenticationManager authenticationManager, StickyEventBus eventBus,
      RefUnifyMessaging refUnifyMessaging, OAuthNotifier oAuthNotifier, InvocationCache cache) {
    // Rejects a null manager from the module with a NullPointerException holding this message
    // instead of handing null to injection sites.
    return Preconditions.checkNotNull(instance.provideLightBoxSessionManager(lightBoxSession, authenticationManager, eventBus, refUnifyMessaging, oAuthNotifier, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
