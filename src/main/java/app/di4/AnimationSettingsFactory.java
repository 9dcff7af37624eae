/*
 * Creates a SplashAnimationConfig from an Android Context, an AnimationFileCache and
 * LiveConfigurations through the module's provideSplashMedia. Each get() resolves all three
 * providers in that order and calls the module again. Unlike the neighbouring factories, it adds
 * no null check to the result.
 */
package app.di4;

import android.content.Context;

import app.core.AnimationFileCache;
import app.facility4.LiveConfigurations;

import dagger.internal.Factory;

import javax.inject.Provider;

import splash.SplashAnimationConfig;

public final class AnimationSettingsFactory implements Factory<SplashAnimationConfig> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnimationFileCache> ddAnimationUtilsProvider;

  private final Provider<LiveConfigurations> liveConfigsProvider;

  public AnimationSettingsFactory(FinderModule module, Provider<Context> contextProvider,
      Provider<AnimationFileCache> ddAnimationUtilsProvider,
      Provider<LiveConfigurations> liveConfigsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ddAnimationUtilsProvider = ddAnimationUtilsProvider;
    this.liveConfigsProvider = liveConfigsProvider;
  }

  @Override
  public SplashAnimationConfig get() {
    // Arguments are evaluated left to right, so the context is resolved first and the live
    // configurations last.
    return provideAnimationSettings(module, contextProvider.get(), ddAnimationUtilsProvider.get(), liveConfigsProvider.get());
  }

  public static AnimationSettingsFactory create(FinderModule module,
      Provider<Context> contextProvider,
      Provider<AnimationFileCache> ddAnimationUtilsProvider,
      Provider<LiveConfigurations> liveConfigsProvider) {
    return new AnimationSettingsFactory(module, contextProvider, ddAnimationUtilsProvider, liveConfigsProvider);
  }

  public static SplashAnimationConfig provideAnimationSettings(FinderModule instance,
      Context context, AnimationFileCache ddAnimationUtils, LiveConfigurations liveConfigs) {
    // The module's result is returned as is, so a null from provideSplashMedia reaches the caller.
    return instance.provideSplashMedia(context, ddAnimationUtils, liveConfigs);
  }
}
