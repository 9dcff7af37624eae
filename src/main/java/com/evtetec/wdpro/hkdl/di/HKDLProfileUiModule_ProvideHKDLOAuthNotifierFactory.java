/*
 * Hands Dagger the HKDLOAuthNotifier made by HKDLProfileUiModule.provideHKDLOAuthNotifier, which
 * takes no dependencies, so this factory holds only the module.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.hkdlauthentication.HKDLOAuthNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory implements Factory<HKDLOAuthNotifier> {
  private final HKDLProfileUiModule module;

  public HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory(HKDLProfileUiModule module) {
    this.module = module;
  }

  @Override
  public HKDLOAuthNotifier get() {
    return provideInstance(module);
  }

  public static HKDLOAuthNotifier provideInstance(HKDLProfileUiModule module) {
    return proxyProvideHKDLOAuthNotifier(module);
  }

  public static HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory create(
      HKDLProfileUiModule module) {
    return new HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory(module);
  }

  public static HKDLOAuthNotifier proxyProvideHKDLOAuthNotifier(HKDLProfileUiModule instance) {
    // Each call invokes the module method afresh, and a null return becomes a NullPointerException
    // with this message instead of being passed on.
    return Preconditions.checkNotNull(instance.provideHKDLOAuthNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
