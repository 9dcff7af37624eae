/*
 * get() resolves the current ProfileEnvironment2 and calls
 * EnvironmentModule.provideProfileEnvironment every time, returning the result uncached; a null
 * result throws NullPointerException. The static provideProfileEnvironment offers the same
 * conversion for an environment a component already holds.
 */
package app.di;

import com.evtetec.wdpro.service.model.ProfileEnvironment;

import app.config3.ProfileEnvironment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Converts ProfileEnvironment2 into the service ProfileEnvironment through EnvironmentModule.
 * HkdlProfileEnvironmentFactory builds its own model from the same input via ProfileModule.
 */
public final class ProfileEnvironmentFactory implements Factory<ProfileEnvironment> {
  private final EnvironmentModule module;

  /**
   * Shares its input type with HasCodeFactory, HubCampaignFactory and
   * HkdlEnvironmentServiceFactory, which also call EnvironmentModule.
   */
  private final Provider<ProfileEnvironment2> environmentProvider;

  public ProfileEnvironmentFactory(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static ProfileEnvironmentFactory create(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    return new ProfileEnvironmentFactory(module, environmentProvider);
  }

  public static ProfileEnvironment provideProfileEnvironment(EnvironmentModule instance,
      ProfileEnvironment2 environment) {
    // The return type is the imported service ProfileEnvironment, distinct from the app.config3
    // ProfileEnvironment2 it is built from.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileEnvironment(environment));
  }

  @Override
  public ProfileEnvironment get() {
    return provideProfileEnvironment(module, environmentProvider.get());
  }
}
