/*
 * Supplies a SplashAnimationConfig through Dagger's Factory interface. get() resolves a Context,
 * the animation file utilities and a LiveConfigurations from their providers, left to right, and
 * passes them to the module's provideSplashAnimationConfig. The module's result is returned as is,
 * with no null check, so a null from the module reaches whoever requested it.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvideSplashAnimationConfigFactory implements Factory<SplashAnimationConfig> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the animation file utilities that the module receives as ddAnimationUtils.
   */
  private final Provider<DisneyAnimationFileUtils> ddAnimationUtilsProvider;

  private final Provider<LiveConfigurations> liveConfigsProvider;

  public ParkLibModule_ProvideSplashAnimationConfigFactory(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<DisneyAnimationFileUtils> ddAnimationUtilsProvider,
      Provider<LiveConfigurations> liveConfigsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ddAnimationUtilsProvider = ddAnimationUtilsProvider;
    this.liveConfigsProvider = liveConfigsProvider;
  }

  @Override
  public SplashAnimationConfig get() {
    return provideInstance(module, contextProvider, ddAnimationUtilsProvider, liveConfigsProvider);
  }

  /**
   * Resolves all three dependencies on every call, so the module is asked for a config each time
   * and any caching is up to it.
   */
  public static SplashAnimationConfig provideInstance(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<DisneyAnimationFileUtils> ddAnimationUtilsProvider,
      Provider<LiveConfigurations> liveConfigsProvider) {
    return proxyProvideSplashAnimationConfig(module, contextProvider.get(), ddAnimationUtilsProvider.get(), liveConfigsProvider.get());
  }

  public static ParkLibModule_ProvideSplashAnimationConfigFactory create(ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<DisneyAnimationFileUtils> ddAnimationUtilsProvider,
      Provider<LiveConfigurations> liveConfigsProvider) {
    return new ParkLibModule_ProvideSplashAnimationConfigFactory(module, contextProvider, ddAnimationUtilsProvider, liveConfigsProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds them can build a config without
   * the providers.
   */
  public static SplashAnimationConfig proxyProvideSplashAnimationConfig(ParkLibModule instance,
      Context context, DisneyAnimationFileUtils ddAnimationUtils,
      LiveConfigurations liveConfigs) {
    return instance.provideSplashAnimationConfig(context, ddAnimationUtils, liveConfigs);
  }
}
