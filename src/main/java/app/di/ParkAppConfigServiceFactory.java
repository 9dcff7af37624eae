/*
 * Adapts one configuration type into another. get() resolves the Context and the commons
 * AppConfig, feeds both to EnvironmentModule and returns the dashboard AppConfig it yields.
 * Nothing is stored between calls, and a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import app.dashboard3.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Two AppConfig types meet here. The imported app.dashboard3 one is produced, and the
 * com.evtetec.wdpro.commons one is consumed.
 */
public final class ParkAppConfigServiceFactory implements Factory<AppConfig> {
  private final EnvironmentModule module;

  private final Provider<Context> contextProvider;

  /**
   * Fully qualified because the imported simple name AppConfig already refers to the produced
   * type. Written unqualified here, it would bind the wrong class.
   */
  private final Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider;

  public ParkAppConfigServiceFactory(EnvironmentModule module,
      Provider<Context> contextProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  public static ParkAppConfigServiceFactory create(EnvironmentModule module,
      Provider<Context> contextProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkAppConfigurationProvider) {
    return new ParkAppConfigServiceFactory(module, contextProvider, parkAppConfigurationProvider);
  }

  /**
   * The result comes from EnvironmentModule.provideSettingsStorage, with the Context passed first.
   */
  public static AppConfig provideParkAppConfigService(EnvironmentModule instance,
      Context context, com.evtetec.wdpro.commons.AppConfig parkAppConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStorage(context, parkAppConfiguration));
  }

  @Override
  public AppConfig get() {
    // Both providers are read on each call, Context first, so the produced config reflects their
    // current values.
    return provideParkAppConfigService(module, contextProvider.get(), parkAppConfigurationProvider.get());
  }
}
