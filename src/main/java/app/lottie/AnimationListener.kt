/*
 * Implements both Animator.AnimatorListener and LottieListener<Throwable> with empty bodies, so an
 * open subclass overrides only the callbacks it needs.
 */
package app.lottie

import android.animation.Animator
import com.airbnb.lottie.LottieListener

/**  Lottie Animation Handler  **/
open class AnimationListener() : Animator.AnimatorListener, LottieListener<Throwable> {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Receives a nullable Throwable for Lottie failure results; ignored here.
     */
    override fun onResult(result: Throwable?) {}

    companion object
}
