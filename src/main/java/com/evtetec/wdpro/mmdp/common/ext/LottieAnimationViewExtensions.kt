/*
 * Picks a Lottie view's repeat count from the app's repeat mode, so ONCE plays once and every
 * other mode loops.
 */
package com.evtetec.wdpro.mmdp.common.ext

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode.ONCE

fun LottieAnimationView.setRepeatCountBasedOnMode(repeatMode: MmdpAnimationRepeatMode) {
    repeatCount = if (repeatMode == ONCE) {
        // Zero repeats means a single play.
        0
    } else {
        LottieDrawable.INFINITE
    }

}
