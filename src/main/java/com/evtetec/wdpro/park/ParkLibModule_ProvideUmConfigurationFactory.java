/*
 * Builds the messaging configuration by handing an environment, an Android Context and a secret
 * configuration to the park module's provider method. The constructor and create() only store the
 * module and the three providers, so nothing is resolved before get() runs. Each get() pulls all
 * three values fresh and delegates to the static proxy, which rejects a null result from the
 * module.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideUmConfigurationFactory implements Factory<UmConfiguration> {
  private final ParkLibModule module;

  private final Provider<UmEnvironment> umEnvironmentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SecretConfig> secretConfigProvider;

  public ParkLibModule_ProvideUmConfigurationFactory(ParkLibModule module,
      Provider<UmEnvironment> umEnvironmentProvider, Provider<Context> contextProvider,
      Provider<SecretConfig> secretConfigProvider) {
    this.module = module;
    this.umEnvironmentProvider = umEnvironmentProvider;
    this.contextProvider = contextProvider;
    this.secretConfigProvider = secretConfigProvider;
  }

  @Override
  public UmConfiguration get() {
    return provideInstance(module, umEnvironmentProvider, contextProvider, secretConfigProvider);
  }

  public static UmConfiguration provideInstance(ParkLibModule module,
      Provider<UmEnvironment> umEnvironmentProvider, Provider<Context> contextProvider,
      Provider<SecretConfig> secretConfigProvider) {
    // Java evaluates arguments left to right, so the order is environment, context, secrets; if
    // one provider throws, the later ones are never asked.
    return proxyProvideUmConfiguration(module, umEnvironmentProvider.get(), contextProvider.get(), secretConfigProvider.get());
  }

  public static ParkLibModule_ProvideUmConfigurationFactory create(ParkLibModule module,
      Provider<UmEnvironment> umEnvironmentProvider, Provider<Context> contextProvider,
      Provider<SecretConfig> secretConfigProvider) {
    return new ParkLibModule_ProvideUmConfigurationFactory(module, umEnvironmentProvider, contextProvider, secretConfigProvider);
  }

  public static UmConfiguration proxyProvideUmConfiguration(ParkLibModule instance,
      UmEnvironment umEnvironment, Context context, SecretConfig secretConfig) {
    // Callers that already hold the three values can use this static form and skip the providers;
    // a null result still throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUmConfiguration(umEnvironment, context, secretConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
