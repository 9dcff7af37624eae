/*
 * Supplies AuthConfig by calling HKDLModule.provideAuthenticationConfig. That method takes no
 * arguments, so the module is the only state this factory holds, and each get() calls the module
 * method again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideAuthenticationConfigFactory implements Factory<AuthConfig> {
  private final HKDLModule module;

  public HKDLModule_ProvideAuthenticationConfigFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return provideInstance(module);
  }

  public static AuthConfig provideInstance(HKDLModule module) {
    return proxyProvideAuthenticationConfig(module);
  }

  public static HKDLModule_ProvideAuthenticationConfigFactory create(HKDLModule module) {
    return new HKDLModule_ProvideAuthenticationConfigFactory(module);
  }

  public static AuthConfig proxyProvideAuthenticationConfig(HKDLModule instance) {
    // A null result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
