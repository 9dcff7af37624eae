package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import android.content.Context
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MACenterSmoothScroller
import javax.inject.Inject

/**
 * Smooth scroller that stops with the target design in the middle of the list, each scroll step
 * taking [scrollDuration] milliseconds.
 */
class CenterSmoothScroller @Inject constructor(
    context: Context,
    private val scrollDuration: Int
) : MACenterSmoothScroller(context) {

    override fun calculateTimeForScrolling(dx: Int): Int = scrollDuration
}
