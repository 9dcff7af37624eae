/*
 * Pre-loads the Easter Egg Lottie animation of the party selection screen before that screen is
 * shown. warmAsset launches a coroutine on the app-wide scope with the IO dispatcher and fetches
 * the first-time-enrollment party selection content. If that content is the Easter Egg variation,
 * it asks Lottie to load the animation from its URL. The launched job is kept so stopTask can
 * cancel it.
 */
package com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.task

import android.content.Context

import com.airbnb.lottie.LottieCompositionFactory
import com.evtetec.wdpro.ma.support.core.AppCoroutineScope
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.getData
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.di.annotations.MmdpAppCoroutineScope
import com.evtetec.wdpro.mmdp.di.annotations.MmdpDispatcherIO

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * "Easter Egg Lottie Asset Warmer Task" is an MMDP Lottie Asset Pre-caching Task that pre-loads Easter Egg element of
 * Party Selection Screen before the user reaches the screen
 */
class MmdpEasterEggLottieAssetWarmerTask @Inject constructor(
    private val partySelectionContentRepository: MmdpPartySelectionContentRepository,
    @MmdpDispatcherIO private val dispatcher: CoroutineDispatcher,
    @MmdpAppCoroutineScope private val appCoroutineScope: AppCoroutineScope
) : MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask {

    /**
     * Holds only the most recently launched job, because each warmAsset call overwrites it, so
     * stopTask cancels just that one.
     */
    private var easterEggAssetWarmerJob: Job? = null

    override fun stopTask() {
        // Does nothing if warmAsset was never called; cancelling a job that has already finished
        // has no effect.
        easterEggAssetWarmerJob?.cancel(cause = CancellationException("Stopped lottie asset warming due to context being destroyed"))
    }

    override fun warmAsset(context: Context) {
        // The app-wide scope is not tied to the caller's lifecycle, so the work keeps running
        // until stopTask cancels it.
        easterEggAssetWarmerJob = appCoroutineScope.launch(dispatcher) {
            val result = partySelectionContentRepository.getPartySelectionContent(MmdpPartySelectionContentRepository.ScreenVariation.FIRST_TIME_ENROLLMENT)
            // A failed result, or any other screen variation, ends the job without loading
            // anything.
            if (result is Result.Success && result.getData() is MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithEasterEgg) {
                val partySelectionContent =
                    result.getData() as MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent.MmdpEnrollmentWithEasterEgg
                // The returned Lottie task is not observed; the call is made only for the loading
                // and caching it triggers.
                LottieCompositionFactory.fromUrl(context, partySelectionContent.easterEggLottieJsonUrl)
            }
        }
    }
}
