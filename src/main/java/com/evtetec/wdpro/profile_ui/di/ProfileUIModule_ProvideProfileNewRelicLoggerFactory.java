/*
 * Builds the profile logger by passing a CrashHelper and a ProfileEnvironment, each taken from its
 * Provider on demand, to ProfileUIModule. The result is null-checked through the static method.
 * Its output type is one of the inputs the LightBoxSessionManager factory consumes.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class ProfileUIModule_ProvideProfileNewRelicLoggerFactory implements Factory<ProfileNewRelicLogger> {
  private final ProfileUIModule module;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  public ProfileUIModule_ProvideProfileNewRelicLoggerFactory(ProfileUIModule module, Provider<CrashHelper> crashHelperProvider, Provider<ProfileEnvironment> profileEnvironmentProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public ProfileNewRelicLogger get() {
    // The CrashHelper is resolved before the environment. Each get() produces a new logger through
    // the module, because this class caches nothing.
    return provideProfileNewRelicLogger(module, crashHelperProvider.get(), profileEnvironmentProvider.get());
  }

  public static ProfileUIModule_ProvideProfileNewRelicLoggerFactory create(ProfileUIModule module, Provider<CrashHelper> crashHelperProvider, Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new ProfileUIModule_ProvideProfileNewRelicLoggerFactory(module, crashHelperProvider, profileEnvironmentProvider);
  }
  public static ProfileNewRelicLogger provideProfileNewRelicLogger(ProfileUIModule instance, CrashHelper crashHelper, ProfileEnvironment profileEnvironment) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileNewRelicLogger(crashHelper, profileEnvironment));
  }
}
