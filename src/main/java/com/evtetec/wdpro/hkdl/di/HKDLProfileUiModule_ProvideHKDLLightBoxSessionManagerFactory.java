/*
 * Supplies a LightBoxSessionManager to Dagger by resolving five dependencies through their
 * Providers and passing them, with the module, to
 * HKDLProfileUiModule.provideHKDLLightBoxSessionManager. Building the factory through create or
 * the constructor only stores the Providers, and nothing is resolved until get() runs. Each get()
 * pulls fresh values from every Provider and calls the module method again, so this class keeps no
 * instance of its own between calls. A null from the module method surfaces as a
 * NullPointerException from Preconditions.checkNotNull rather than as a null binding.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.hkdlprofile.hkdlauthentication.HKDLOAuthNotifier;
import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LightBoxSessionManager from the module's provideHKDLLightBoxSessionManager. Its
 * LightBoxSession is the com.evtetec.hkdlprofile type, not the profile_ui one that the other
 * lightbox factories use.
 */
public final class HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory implements Factory<LightBoxSessionManager> {
  private final HKDLProfileUiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LightBoxSession> lightBoxSessionProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<HKDLOAuthNotifier> oAuthNotifierProvider;

  public HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory(HKDLProfileUiModule module,
      Provider<Context> contextProvider, Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider, Provider<HKDLOAuthNotifier> oAuthNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lightBoxSessionProvider = lightBoxSessionProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.busProvider = busProvider;
    this.oAuthNotifierProvider = oAuthNotifierProvider;
  }

  @Override
  public LightBoxSessionManager get() {
    return provideInstance(module, contextProvider, lightBoxSessionProvider,
        authenticationManagerProvider, busProvider, oAuthNotifierProvider);
  }

  public static LightBoxSessionManager provideInstance(HKDLProfileUiModule module,
      Provider<Context> contextProvider, Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider, Provider<HKDLOAuthNotifier> oAuthNotifierProvider) {
    // Java evaluates arguments left to right, so the Providers are read in the order context,
    // session, authentication, bus, notifier, all before the module method starts. If any of them
    // throws, the module method is never called.
    return proxyProvideHKDLLightBoxSessionManager(module, contextProvider.get(), lightBoxSessionProvider.get(), authenticationManagerProvider.get(), busProvider.get(), oAuthNotifierProvider.get());
  }

  public static HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory create(
      HKDLProfileUiModule module, Provider<Context> contextProvider,
      Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StickyEventBus> busProvider, Provider<HKDLOAuthNotifier> oAuthNotifierProvider) {
    return new HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory(module, contextProvider, lightBoxSessionProvider, authenticationManagerProvider, busProvider, oAuthNotifierProvider);
  }

  /**
   * This is the last step of the chain, and callers that already hold resolved dependencies can
   * call it directly and skip the Providers.
   */
  public static LightBoxSessionManager proxyProvideHKDLLightBoxSessionManager(
      HKDLProfileUiModule instance, Context context, LightBoxSession lightBoxSession,
      AuthenticationManager authenticationManager, StickyEventBus eventBus,
      HKDLOAuthNotifier oAuthNotifier) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHKDLLightBoxSessionManager(context, lightBoxSession, authenticationManager, eventBus, oAuthNotifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
