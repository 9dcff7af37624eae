/*
 * Wraps HKDLProfileUiModule.provideLightBoxSession so Dagger can obtain a session from the current
 * Context. Only the Context Provider is held, and each get() reads it and calls the module method
 * again.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the profile_ui LightBoxSession, which the profile_ui LightBoxSessionManager factory
 * consumes. It is a different class from com.evtetec.hkdlprofile.lightbox.LightBoxSession despite
 * the shared simple name.
 */
public final class HKDLProfileUiModule_ProvideLightBoxSessionFactory implements Factory<LightBoxSession> {
  private final HKDLProfileUiModule module;

  /**
   * The Context is left unresolved until get(), so creating the factory does not need a Context to
   * exist yet.
   */
  private final Provider<Context> contextProvider;

  public HKDLProfileUiModule_ProvideLightBoxSessionFactory(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LightBoxSession get() {
    return provideInstance(module, contextProvider);
  }

  public static LightBoxSession provideInstance(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLightBoxSession(module, contextProvider.get());
  }

  public static HKDLProfileUiModule_ProvideLightBoxSessionFactory create(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    return new HKDLProfileUiModule_ProvideLightBoxSessionFactory(module, contextProvider);
  }

  public static LightBoxSession proxyProvideLightBoxSession(HKDLProfileUiModule instance,
      Context context) {
    // A null session from the module is turned into a NullPointerException carrying this message,
    // so callers of this factory never receive null from it.
    return Preconditions.checkNotNull(instance.provideLightBoxSession(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
