/*
 * Both entry points end in the same module call. get() resolves the environment from its provider,
 * while the static method takes one the caller already holds. A null AppEnvironment throws
 * NullPointerException, and no value is cached, so each get() sees whatever environment the
 * provider currently returns.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import app.dashboard3.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a ProfileEnvironment2 into an AppEnvironment through
 * EnvironmentModule.provideLocalizationEnvironment. HubCampaignFactory, HasCodeFactory and
 * ProfileEnvironmentFactory derive their results from the same input type.
 */
public final class HkdlEnvironmentServiceFactory implements Factory<AppEnvironment> {
  private final EnvironmentModule module;

  /**
   * HkdlProfileEnvironmentFactory takes the same ProfileEnvironment2 input type and converts it
   * through ProfileModule.
   */
  private final Provider<ProfileEnvironment2> hkdlEnvironmentProvider;

  public HkdlEnvironmentServiceFactory(EnvironmentModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider) {
    this.module = module;
    this.hkdlEnvironmentProvider = hkdlEnvironmentProvider;
  }

  public static HkdlEnvironmentServiceFactory create(EnvironmentModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider) {
    return new HkdlEnvironmentServiceFactory(module, hkdlEnvironmentProvider);
  }

  public static AppEnvironment provideHkdlEnvironmentService(EnvironmentModule instance,
      ProfileEnvironment2 hkdlEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationEnvironment(hkdlEnvironment));
  }

  @Override
  public AppEnvironment get() {
    return provideHkdlEnvironmentService(module, hkdlEnvironmentProvider.get());
  }
}
