/*
 * Supplies the easter egg Lottie asset warmer under the general
 * MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask type. The concrete
 * MmdpEasterEggLottieAssetWarmerTask comes from a provider and goes to the module, and the
 * module's return value is the one exposed. Because get() repeats this sequence on each call,
 * whether one task is reused depends on the provider and the module, not on this factory.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer;
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.task.MmdpEasterEggLottieAssetWarmerTask;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideEasterEggLottieAssetWarmer$mmdp_lib_releaseFactory implements Factory<MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask> {
    private final MmdpLandingFragmentModule module;
    private final Provider<MmdpEasterEggLottieAssetWarmerTask> easterEggLottieAssetWarmerTaskProvider;

    public MmdpLandingFragmentModule_ProvideEasterEggLottieAssetWarmer$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<MmdpEasterEggLottieAssetWarmerTask> easterEggLottieAssetWarmerTaskProvider) {
        this.module = module;
        this.easterEggLottieAssetWarmerTaskProvider = easterEggLottieAssetWarmerTaskProvider;
    }

    @Override
    public MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask get() {
        // The task provider is consulted on every call, and its result is not stored in a field.
        return provideEasterEggLottieAssetWarmer$mmdp_lib_release(module, easterEggLottieAssetWarmerTaskProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideEasterEggLottieAssetWarmer$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<MmdpEasterEggLottieAssetWarmerTask> easterEggLottieAssetWarmerTaskProvider) {
        return new MmdpLandingFragmentModule_ProvideEasterEggLottieAssetWarmer$mmdp_lib_releaseFactory(module, easterEggLottieAssetWarmerTaskProvider);
    }

    public static MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask provideEasterEggLottieAssetWarmer$mmdp_lib_release(MmdpLandingFragmentModule module, MmdpEasterEggLottieAssetWarmerTask easterEggLottieAssetWarmerTask) {
        // checkNotNullFromProvides guards the interface-typed result: a null from the module
        // throws NullPointerException rather than passing a missing task to the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideEasterEggLottieAssetWarmer$mmdp_lib_release(easterEggLottieAssetWarmerTask));
    }
}
