package com.evtetec.wdpro.mmdp.common.lottie.cache_warmer

import android.content.Context

import javax.inject.Inject

/**
 * MMDP Lottie Asset Warmer
 *
 * MMDP pass elements can use Lottie Assets. This utility class triggers pre-caching of those assets as
 * early as possible, before the user actually reaches the UI screens.
 */
class MmdpLottieAnimationCacheWarmer @Inject constructor(private val preCachingTasks: Set<@JvmSuppressWildcards LottieAssetWarmerTask>) {

    /**
     * Any Lottie Assets can be pre-cached into Lottie Cache for reducing waiting time of fetching those assets by filling the cache
     * as early as possible
     */
    fun preLoadAssetsIntoLottieCache(context: Context) {
        // Tasks run one after another in the set's iteration order; each task decides whether its
        // work continues off the calling thread.
        preCachingTasks.forEach { warmerTask -> warmerTask.warmAsset(context = context) }
    }

    /**
     * Stops every Lottie Asset pre-caching task, e.g. as soon as the context is destroyed
     */
    fun stopAllTasks() {
        // Every task is told to stop, including ones never warmed, so stopTask must be safe before
        // any warmAsset.
        preCachingTasks.forEach { warmerTask -> warmerTask.stopTask() }
    }

    /**
     * Implementations are gathered into the injected set.
     */
    interface LottieAssetWarmerTask {
        /**
         * Pre-load/Pre-cache Lottie asset into Application Lottie Cache
         *
         * @param context Any kind of Android Context
         */
        fun warmAsset(context: Context)

        /**
         * Stops on-going Lottie asset Warmer Task, as soon context is destroyed
         *
         */
        fun stopTask()
    }
}
