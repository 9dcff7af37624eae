/*
 * Builds the second profile logger type from the same two inputs as the other logger factory, a
 * CrashHelper and a ProfileEnvironment. It hands them to ProfileUIModule and null-checks the
 * result. Its output is the logger type that the LightBoxSession factory requires, so that session
 * cannot be built unless this binding resolves.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class ProfileUIModule_ProvideProfileOneIdNewRelicLoggerFactory implements Factory<ProfileOneIdNewRelicLogger> {
  private final ProfileUIModule module;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  public ProfileUIModule_ProvideProfileOneIdNewRelicLoggerFactory(ProfileUIModule module, Provider<CrashHelper> crashHelperProvider, Provider<ProfileEnvironment> profileEnvironmentProvider) {
    this.module = module;
    this.crashHelperProvider = crashHelperProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public ProfileOneIdNewRelicLogger get() {
    // Inputs are resolved left to right, crash helper first. No logger is kept between calls, so
    // each get() yields whatever the module builds on that call.
    return provideProfileOneIdNewRelicLogger(module, crashHelperProvider.get(), profileEnvironmentProvider.get());
  }

  public static ProfileUIModule_ProvideProfileOneIdNewRelicLoggerFactory create(ProfileUIModule module, Provider<CrashHelper> crashHelperProvider, Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new ProfileUIModule_ProvideProfileOneIdNewRelicLoggerFactory(module, crashHelperProvider, profileEnvironmentProvider);
  }
  public static ProfileOneIdNewRelicLogger provideProfileOneIdNewRelicLogger(ProfileUIModule instance, CrashHelper crashHelper, ProfileEnvironment profileEnvironment) {
    // A null from the module is rejected with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileOneIdNewRelicLogger(crashHelper, profileEnvironment));
  }
}
