/*
 * Supplies MmdpLottieAnimationCacheWarmer instances to Dagger, passing in the set of
 * LottieAssetWarmerTask objects that the graph collects. The set is fetched from its provider on
 * every get, so each call produces a fresh warmer from a fresh lookup of the task set.
 */
package com.evtetec.wdpro.mmdp.common.lottie.cache_warmer;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class MmdpLottieAnimationCacheWarmer_Factory implements Factory<MmdpLottieAnimationCacheWarmer> {
  private final Provider<Set<MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask>> preCachingTasksProvider;

  public MmdpLottieAnimationCacheWarmer_Factory(
      Provider<Set<MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask>> preCachingTasksProvider) {
    this.preCachingTasksProvider = preCachingTasksProvider;
  }

  @Override
  public MmdpLottieAnimationCacheWarmer get() {
    return newInstance(preCachingTasksProvider.get());
  }

  public static MmdpLottieAnimationCacheWarmer_Factory create(
      Provider<Set<MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask>> preCachingTasksProvider) {
    return new MmdpLottieAnimationCacheWarmer_Factory(preCachingTasksProvider);
  }

  /**
   * Static path for callers that already hold the task set, skipping the provider.
   */
  public static MmdpLottieAnimationCacheWarmer newInstance(
      Set<MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask> preCachingTasks) {
    return new MmdpLottieAnimationCacheWarmer(preCachingTasks);
  }
}
