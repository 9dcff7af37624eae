/*
 * Loads the lottie_loader.json animation from assets and sets it to repeat without end, since
 * repeatCount -1 means infinite.
 */
package com.evtetec.wdpro.support.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * Loading Spinner Animated View.
 */

class LoadingSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setAnimation("lottie_loader.json")
        repeatCount = -1
    }
}
