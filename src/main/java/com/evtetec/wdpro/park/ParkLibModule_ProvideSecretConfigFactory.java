/*
 * Supplies a SecretConfig through Dagger's Factory interface. get() resolves a Context from its
 * Provider and passes it to the module's provideSecretConfig, whose result is null-checked before
 * it is returned.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.settings.SecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideSecretConfigFactory implements Factory<SecretConfig> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  public ParkLibModule_ProvideSecretConfigFactory(ParkLibModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretConfig get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Fetches the Context from the provider on each call and asks the module again, so no
   * SecretConfig is cached here.
   */
  public static SecretConfig provideInstance(ParkLibModule module,
      Provider<Context> contextProvider) {
    return proxyProvideSecretConfig(module, contextProvider.get());
  }

  public static ParkLibModule_ProvideSecretConfigFactory create(ParkLibModule module,
      Provider<Context> contextProvider) {
    return new ParkLibModule_ProvideSecretConfigFactory(module, contextProvider);
  }

  public static SecretConfig proxyProvideSecretConfig(ParkLibModule instance,
      Context context) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSecretConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
