package com.evtetec.wdpro.support.dashboard

import android.widget.ImageView

/**
 * Plays the GIFs of the card images on screen.
 */
interface GifAnimator {
    fun animate(views: List<ImageView>)
}
