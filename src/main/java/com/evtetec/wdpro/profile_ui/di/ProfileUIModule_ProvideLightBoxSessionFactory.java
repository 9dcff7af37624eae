/*
 * Supplies a LightBoxSession by asking ProfileUIModule to build one from a Context, a
 * ProfileEnvironment and a logger. Each of these is pulled from its own Provider only when get()
 * is called. The static provideLightBoxSession does the actual delegation and rejects a null
 * result, so get() and any caller passing concrete arguments go through the same null check.
 */
package com.evtetec.wdpro.profile_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;
import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideLightBoxSessionFactory implements Factory<LightBoxSession> {
  private final ProfileUIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  private final Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider;

  public ProfileUIModule_ProvideLightBoxSessionFactory(ProfileUIModule module, Provider<Context> contextProvider, Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
    this.profileOneIdNewRelicLoggerProvider = profileOneIdNewRelicLoggerProvider;
  }

  @Override
  public LightBoxSession get() {
    // The providers are read left to right: context, then environment, then logger. This class
    // keeps no session, so every get() builds a fresh one through the module.
    return provideLightBoxSession(module, contextProvider.get(), profileEnvironmentProvider.get(), profileOneIdNewRelicLoggerProvider.get());
  }

  public static ProfileUIModule_ProvideLightBoxSessionFactory create(ProfileUIModule module, Provider<Context> contextProvider, Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider) {
    return new ProfileUIModule_ProvideLightBoxSessionFactory(module, contextProvider, profileEnvironmentProvider, profileOneIdNewRelicLoggerProvider);
  }
  public static LightBoxSession provideLightBoxSession(ProfileUIModule instance, Context context, ProfileEnvironment profileEnvironment, ProfileOneIdNewRelicLogger profileOneIdNewRelicLogger) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null session never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLightBoxSession(context, profileEnvironment, profileOneIdNewRelicLogger));
  }
}
