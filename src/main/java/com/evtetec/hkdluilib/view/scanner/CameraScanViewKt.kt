/*
 * View animations built on ViewPropertyAnimator: a slide up from one measured height below while
 * fading in, a fade out, and a sequence of both. The sequence runs in a coroutine on the context's
 * lifecycleScope when the context is a LifecycleOwner, or otherwise in a new main-thread scope.
 */
@file:JvmName("CameraScanViewKt")

package com.evtetec.hkdluilib.view.scanner

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.animateSlidingUp(duration: Long = 100) {
    // Measuring with UNSPECIFIED gives a height even for a view that has not been laid out. With a
    // 40 px height, the view jumps down 40 px at once, then rises 40 px over duration and ends
    // where it started.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    // Out of screen location
    this.animate()
        .alpha(0f)
        .translationYBy(measuredHeight.toFloat())
        .setDuration(0)
        .withEndAction {
            // Slide up to the original location
            this.visibility = View.VISIBLE
            this.animate()
                .translationYBy(-measuredHeight.toFloat())
                .alpha(1f)
                .setDuration(duration)
                .start()
        }
}

/**
 * The animator starts by itself on the next frame, so no start call is needed.
 */
fun View.fadeOut(duration: Long = 500) {
    this.animate()
        .alpha(0f)
        .setDuration(duration)
}

fun View.slideUpWithFadeOut(slideUpDuration: Long = 100, fadeOutDelayMs: Long = 1500, fadeOutDuration: Long = 500, onEnd: (() -> Unit)? = null) {
    val lifecycleOwner = context as? LifecycleOwner
    if (lifecycleOwner != null) {
        // If the lifecycle is destroyed first, the coroutine is cancelled and onEnd never runs.
        lifecycleOwner.lifecycleScope.launch {
            animateSlidingUp(slideUpDuration)
            // With the defaults, the fade begins 1600 ms after the slide-up starts.
            delay(slideUpDuration + fadeOutDelayMs)
            fadeOut(fadeOutDuration)
            // animate() returns the same animator that runs the fade, so onEnd fires when that
            // fade ends.
            animate().withEndAction { onEnd?.invoke() }
        }
    } else {
        // No lifecycle available from the context, so run on a main-thread scope
        CoroutineScope(Dispatchers.Main).launch {
            animateSlidingUp(slideUpDuration)
            delay(slideUpDuration + fadeOutDelayMs)
            fadeOut(fadeOutDuration)
            animate().withEndAction { onEnd?.invoke() }
        }
    }
}
