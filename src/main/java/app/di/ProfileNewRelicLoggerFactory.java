/*
 * Creates ProfileNewRelicLogger: get() takes a CrashHelper and a ProfileEnvironment from their
 * providers and passes them, in that order, to ProfileModule.provideProfileNewRelicLogger through
 * the static method below. Nothing is cached, so every get() makes a fresh module call.
 */
package app.di;

import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import app.tracking.CrashHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileNewRelicLoggerFactory implements Factory<ProfileNewRelicLogger> {
  private final ProfileModule module;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  public ProfileNewRelicLoggerFactory(
      ProfileModule module,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public ProfileNewRelicLogger get() {
    // Arguments are evaluated left to right, so the CrashHelper provider runs before the
    // ProfileEnvironment provider.
    return provideProfileNewRelicLogger(
        module, crashHelperProvider.get(), profileEnvironmentProvider.get());
  }

  public static ProfileNewRelicLoggerFactory create(
      ProfileModule module,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new ProfileNewRelicLoggerFactory(module, crashHelperProvider, profileEnvironmentProvider);
  }

  public static ProfileNewRelicLogger provideProfileNewRelicLogger(
      ProfileModule module, CrashHelper crashHelper, ProfileEnvironment profileEnvironment) {
    // Only the module result is checked, and a null there throws NullPointerException; the inputs
    // themselves are not checked here.
    return Preconditions.checkNotNull(
        module.provideProfileNewRelicLogger(crashHelper, profileEnvironment));
  }
}
