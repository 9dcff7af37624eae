/*
 * Builds SplashAnimationHelper objects from a config provider and a TutorialUtils provider. create
 * only stores the two providers. get forwards them to provideInstance, which resolves each one and
 * calls the helper's constructor.
 */
package com.evtetec.wdpro.park.splash;

import com.evtetec.wdpro.park.tutorial.TutorialUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashAnimationHelper_Factory implements Factory<SplashAnimationHelper> {
  private final Provider<SplashAnimationConfig> splashAnimationConfigProvider;

  private final Provider<TutorialUtils> tutorialUtilsProvider;

  public SplashAnimationHelper_Factory(Provider<SplashAnimationConfig> splashAnimationConfigProvider,
      Provider<TutorialUtils> tutorialUtilsProvider) {
    this.splashAnimationConfigProvider = splashAnimationConfigProvider;
    this.tutorialUtilsProvider = tutorialUtilsProvider;
  }

  @Override
  public SplashAnimationHelper get() {
    // Nothing is cached here, so every get builds a fresh helper and recomputes its enabled flag
    // from the providers' current values.
    return provideInstance(splashAnimationConfigProvider, tutorialUtilsProvider);
  }

  public static SplashAnimationHelper provideInstance(
      Provider<SplashAnimationConfig> splashAnimationConfigProvider,
      Provider<TutorialUtils> tutorialUtilsProvider) {
    // The config is resolved before TutorialUtils. A null config is passed through unchanged and
    // yields a helper that reports disabled.
    return new SplashAnimationHelper(splashAnimationConfigProvider.get(), tutorialUtilsProvider.get());
  }

  public static SplashAnimationHelper_Factory create(
      Provider<SplashAnimationConfig> splashAnimationConfigProvider,
      Provider<TutorialUtils> tutorialUtilsProvider) {
    return new SplashAnimationHelper_Factory(splashAnimationConfigProvider, tutorialUtilsProvider);
  }
}
