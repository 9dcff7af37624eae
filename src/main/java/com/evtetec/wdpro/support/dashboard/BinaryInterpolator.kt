/*
 * Step timing: outputs 0 up to and including center, 1 after it.
 */
package com.evtetec.wdpro.support.dashboard

import android.animation.TimeInterpolator

class BinaryInterpolator(val center: Float = .5f) : TimeInterpolator {

    override fun getInterpolation(input: Float): Float {
        return if (input <= center) 0f else 1f
    }
}
