/*
 * Builds MmdpLottieAnimationCompositionOwner instances for Dagger, reading the Lifecycle from its
 * provider on every get call so each owner is bound to whatever lifecycle the graph supplies at
 * that moment.
 */
package com.evtetec.wdpro.mmdp.common.lottie;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpLottieAnimationCompositionOwner_Factory implements Factory<MmdpLottieAnimationCompositionOwner> {
  private final Provider<Lifecycle> lifecycleProvider;

  public MmdpLottieAnimationCompositionOwner_Factory(Provider<Lifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public MmdpLottieAnimationCompositionOwner get() {
    // A new owner is made on each call; no instance is cached here.
    return newInstance(lifecycleProvider.get());
  }

  public static MmdpLottieAnimationCompositionOwner_Factory create(
      Provider<Lifecycle> lifecycleProvider) {
    return new MmdpLottieAnimationCompositionOwner_Factory(lifecycleProvider);
  }

  public static MmdpLottieAnimationCompositionOwner newInstance(Lifecycle lifecycle) {
    return new MmdpLottieAnimationCompositionOwner(lifecycle);
  }
}
