/*
 * Assembles AppSettings from three inputs, an Android Context, a ParkLibSecretConfig and a
 * DecryptionHandler, by calling HKDLSettingsModule.provideHKDLSettings. get() passes its providers
 * to provideInstance, which resolves all three and forwards them to proxyProvideHKDLSettings. That
 * method null-checks the module's result. ParkLibSecretConfig is itself produced by another
 * factory in this package from a Context and a ParkAppConfiguration. AppSettings is in turn the
 * input type of the HKDLEnvironment factory, so configuration flows from secrets to settings to
 * environments.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.security.DecryptionHandler;
import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideHKDLSettingsFactory implements Factory<AppSettings> {
  private final HKDLSettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the secret configuration. It is looked up anew on every get().
   */
  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  /**
   * Consulted on each request like the other two providers. This class holds no decrypted state of
   * its own.
   */
  private final Provider<DecryptionHandler> decryptionHandlerProvider;

  public HKDLSettingsModule_ProvideHKDLSettingsFactory(HKDLSettingsModule module,
      Provider<Context> contextProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider,
      Provider<DecryptionHandler> decryptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
    this.decryptionHandlerProvider = decryptionHandlerProvider;
  }

  @Override
  public AppSettings get() {
    return provideInstance(module, contextProvider, parkLibSecretConfigProvider, decryptionHandlerProvider);
  }

  public static AppSettings provideInstance(HKDLSettingsModule module,
      Provider<Context> contextProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider,
      Provider<DecryptionHandler> decryptionHandlerProvider) {
    // Java evaluates arguments left to right, so the Context is resolved first, then
    // ParkLibSecretConfig, then DecryptionHandler. If any of these calls throws, the later
    // providers and the module are not called.
    return proxyProvideHKDLSettings(module, contextProvider.get(), parkLibSecretConfigProvider.get(), decryptionHandlerProvider.get());
  }

  public static HKDLSettingsModule_ProvideHKDLSettingsFactory create(HKDLSettingsModule module,
      Provider<Context> contextProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider,
      Provider<DecryptionHandler> decryptionHandlerProvider) {
    // Equivalent to calling the constructor. The providers are stored unresolved.
    return new HKDLSettingsModule_ProvideHKDLSettingsFactory(module, contextProvider, parkLibSecretConfigProvider, decryptionHandlerProvider);
  }

  public static AppSettings proxyProvideHKDLSettings(HKDLSettingsModule instance, Context context,
      ParkLibSecretConfig parkLibSecretConfig, DecryptionHandler decryptionHandler) {
    // All three resolved values go to the module in one call. A null AppSettings result is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHKDLSettings(context, parkLibSecretConfig, decryptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
