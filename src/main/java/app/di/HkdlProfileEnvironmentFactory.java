/*
 * Converts a ProfileEnvironment2 into an HKDLProfileEnvironment using
 * ProfileModule.provideHKDLProfileEnvironment. get() reads the environment provider and calls the
 * module each time, keeping no copy; a null result throws NullPointerException.
 * ProfileEnvironmentFactory does a parallel conversion through EnvironmentModule.
 */
package app.di;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import app.config3.ProfileEnvironment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HkdlProfileEnvironmentFactory implements Factory<HKDLProfileEnvironment> {
  private final ProfileModule module;

  private final Provider<ProfileEnvironment2> hkdlEnvironmentProvider;

  public HkdlProfileEnvironmentFactory(ProfileModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider) {
    this.module = module;
    this.hkdlEnvironmentProvider = hkdlEnvironmentProvider;
  }

  public static HkdlProfileEnvironmentFactory create(ProfileModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider) {
    return new HkdlProfileEnvironmentFactory(module, hkdlEnvironmentProvider);
  }

  public static HKDLProfileEnvironment provideHkdlProfileEnvironment(ProfileModule instance,
      ProfileEnvironment2 hkdlEnvironment) {
    // The check runs on every call, so a module that returns null only for some environments fails
    // at that call.
    return Preconditions.checkNotNullFromProvides(instance.provideHKDLProfileEnvironment(hkdlEnvironment));
  }

  @Override
  public HKDLProfileEnvironment get() {
    return provideHkdlProfileEnvironment(module, hkdlEnvironmentProvider.get());
  }
}
