/*
 * Renders a Lottie asset into a LottieAnimationView, loading the composition from a raw resource
 * or from a URL depending on the asset subtype. drawAsset stores the animation view and the
 * placeholder view in fields. The loop mode is then applied and a load task is started with shared
 * success and failure listeners. On success the two views are cross-faded and playback starts. On
 * failure the error is recorded as a handled exception and the views are left untouched.
 * clearState detaches the listeners from the latest task and cancels the animation, but it keeps
 * the stored views.
 */
package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MALottieAsset
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MALottieAsset.MALocalLottieAsset
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MALottieAsset.MANetworkLottieAsset
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MAVideoLoopMode
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import javax.inject.Inject
import app.tracking.CrashHelper

/**
 * Class that allows to render a lottie asset to a lottie animation view.
 * This implementation also adds a cross fade animation between the lottie animation view
 * that is played when there's no errors and a placeholder view, that can be used to show any
 * temporal content.
 *
 * Once the user is done with rendering the asset, the user should call the clear state method,
 * that allows to remove any listeners used for displaying the animation
 */
class MADefaultLottieAssetRenderer @Inject constructor(
    private val crashHelper: CrashHelper,
    private val crossFadeAnimator: MACrossFadeAnimator
) : MALottieAssetRenderer {

    /**
     * Holds only the task from the most recent load, which is the one clearState detaches the
     * listeners from.
     */
    private var compositionTask: LottieTask<LottieComposition>? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var placeholderView: View? = null

    /**
     * Only the error message is kept, wrapped in UnableToRenderLottieAsset; the original throwable
     * is not attached as the cause.
     */
    private val lottieFailureListener = LottieListener<Throwable> { error ->
        crashHelper.recordHandledException(UnableToRenderLottieAsset(error.message))
    }

    private val lottieSuccessListener = LottieListener<LottieComposition> { composition: LottieComposition ->
        val lottieAnimationView = lottieAnimationView
        val placeholderView = placeholderView

        // If drawAsset never set either view, the loaded composition is dropped without playing.
        if (lottieAnimationView != null && placeholderView != null) {
            crossFadeAnimator.crossFade(lottieAnimationView, placeholderView)
            lottieAnimationView.setComposition(composition)
            lottieAnimationView.playAnimation()
        }
    }

    private fun playLottieAnimation(
        lottieAsset: MALottieAsset,
        context: Context
    ) {
        when (lottieAsset) {
            is MALottieAsset.MANetworkLottieAsset -> processNetworkLottieAsset(
                lottieAsset,
                context
            )
            is MALottieAsset.MALocalLottieAsset -> processLocalLottieAsset(
                lottieAsset,
                context
            )
        }
    }

    private fun processLocalLottieAsset(
        localLottieAsset: MALocalLottieAsset,
        context: Context
    ) {
        // Loop mode is applied to the stored view before loading, so drawAsset must set that view
        // first; if the view is null the step is silently skipped.
        processLoopMode(localLottieAsset.loopMode)
        // addFailureListener and addListener each return the same task, so the end of the chain is
        // the task that gets stored.
        compositionTask = LottieCompositionFactory.fromRawRes(context, localLottieAsset.resourceId).addFailureListener(lottieFailureListener)
            .addListener(lottieSuccessListener)
    }

    /**
     * LOOP sets repeatCount to INFINITE with RESTART mode. ONCE sets repeatCount to REPEAT_ONCE
     * (1) and leaves repeatMode unchanged, so a reused view keeps its earlier mode.
     */
    private fun processLoopMode(loopMode: MAVideoLoopMode) {
        when (loopMode) {
            MAVideoLoopMode.LOOP -> {
                lottieAnimationView?.repeatCount = ValueAnimator.INFINITE
                lottieAnimationView?.repeatMode = ValueAnimator.RESTART
            }
            MAVideoLoopMode.ONCE -> {
                lottieAnimationView?.repeatCount = REPEAT_ONCE
            }
        }
    }

    private fun processNetworkLottieAsset(
        networkLottieAsset: MANetworkLottieAsset,
        context: Context
    ) {
        processLoopMode(networkLottieAsset.loopMode)
        // Same flow as the local case, except the composition is fetched from the asset URL.
        compositionTask = LottieCompositionFactory.fromUrl(
            context,
            networkLottieAsset.url
        ).addFailureListener(lottieFailureListener).addListener(lottieSuccessListener)
    }

    /**
     * The views and the task field stay set after this call, and the next drawAsset overwrites
     * them.
     */
    override fun clearState() {
        compositionTask?.removeFailureListener(lottieFailureListener)
        compositionTask?.removeListener(lottieSuccessListener)
        // Removes every animator listener on the view, including any that other code added.
        lottieAnimationView?.removeAllAnimatorListeners()
        lottieAnimationView?.cancelAnimation()
    }

    override fun drawAsset(
        lottieAsset: MALottieAsset,
        lottieAnimationView: LottieAnimationView,
        placeholderView: View
    ) {
        // The views are stored before loading begins because processLoopMode and the success
        // listener read these fields.
        this.lottieAnimationView = lottieAnimationView
        this.placeholderView = placeholderView
        val context = lottieAnimationView.context
        playLottieAnimation(lottieAsset, context)
    }

    /**
     * The message is null when the Lottie error had none.
     */
    class UnableToRenderLottieAsset(message: String?) : Exception(message)

    companion object {
        const val REPEAT_ONCE = 1
    }
}
