/*
 * Creates ProfileOneIdNewRelicLogger from the same two inputs as the ProfileNewRelicLogger factory
 * in this package, a CrashHelper and a ProfileEnvironment, but through
 * ProfileModule.provideProfileOneIdNewRelicLogger. get() resolves both providers on each call and
 * forwards them via the static method, which rejects a null result.
 */
package app.di;

import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import app.tracking.CrashHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileOneIdNewRelicLoggerFactory implements Factory<ProfileOneIdNewRelicLogger> {
  private final ProfileModule module;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  public ProfileOneIdNewRelicLoggerFactory(
      ProfileModule module,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public ProfileOneIdNewRelicLogger get() {
    // CrashHelper is fetched first and ProfileEnvironment second, matching the module method's
    // parameter order.
    return provideProfileOneIdNewRelicLogger(
        module, crashHelperProvider.get(), profileEnvironmentProvider.get());
  }

  public static ProfileOneIdNewRelicLoggerFactory create(
      ProfileModule module,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new ProfileOneIdNewRelicLoggerFactory(
        module, crashHelperProvider, profileEnvironmentProvider);
  }

  public static ProfileOneIdNewRelicLogger provideProfileOneIdNewRelicLogger(
      ProfileModule module, CrashHelper crashHelper, ProfileEnvironment profileEnvironment) {
    // Only the returned logger is null-checked; a null CrashHelper or ProfileEnvironment passes
    // through to the module.
    return Preconditions.checkNotNull(
        module.provideProfileOneIdNewRelicLogger(crashHelper, profileEnvironment));
  }
}
