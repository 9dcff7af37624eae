/*
 * Supplies an OAuthNotifier from HKDLModule.provideOAuthNotifier, which needs no inputs. get() and
 * the static provideInstance both end in proxyProvideOAuthNotifier, so each request calls the
 * module again instead of reusing a stored notifier.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideOAuthNotifierFactory implements Factory<OAuthNotifier> {
  private final HKDLModule module;

  public HKDLModule_ProvideOAuthNotifierFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public OAuthNotifier get() {
    return provideInstance(module);
  }

  public static OAuthNotifier provideInstance(HKDLModule module) {
    return proxyProvideOAuthNotifier(module);
  }

  public static HKDLModule_ProvideOAuthNotifierFactory create(HKDLModule module) {
    return new HKDLModule_ProvideOAuthNotifierFactory(module);
  }

  public static OAuthNotifier proxyProvideOAuthNotifier(HKDLModule instance) {
    // A null notifier throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        instance.provideOAuthNotifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
