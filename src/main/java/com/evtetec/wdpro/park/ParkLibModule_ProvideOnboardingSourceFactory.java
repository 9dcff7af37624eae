/*
 * Exposes an OnboardingSource as a CardSource through Dagger's Factory interface. get() resolves
 * the source from its Provider and passes it to the module's provideOnboardingSource, whose
 * non-null result is returned.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideOnboardingSourceFactory implements Factory<CardSource> {
  private final ParkLibModule module;

  private final Provider<OnboardingSource> onBoardingSourceProvider;

  public ParkLibModule_ProvideOnboardingSourceFactory(ParkLibModule module,
      Provider<OnboardingSource> onBoardingSourceProvider) {
    this.module = module;
    this.onBoardingSourceProvider = onBoardingSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideInstance(module, onBoardingSourceProvider);
  }

  /**
   * Asks the provider anew on each call; whether that yields the same OnboardingSource depends on
   * how the provider is scoped.
   */
  public static CardSource provideInstance(ParkLibModule module,
      Provider<OnboardingSource> onBoardingSourceProvider) {
    return proxyProvideOnboardingSource(module, onBoardingSourceProvider.get());
  }

  /**
   * Stores the arguments only; the source is not resolved until get() is called.
   */
  public static ParkLibModule_ProvideOnboardingSourceFactory create(ParkLibModule module,
      Provider<OnboardingSource> onBoardingSourceProvider) {
    return new ParkLibModule_ProvideOnboardingSourceFactory(module, onBoardingSourceProvider);
  }

  public static CardSource proxyProvideOnboardingSource(ParkLibModule instance,
      OnboardingSource onBoardingSource) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOnboardingSource(onBoardingSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
