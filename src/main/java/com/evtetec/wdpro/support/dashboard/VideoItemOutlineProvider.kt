/*
 * Outline rounding all four corners of a video item with its card's corner radius.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class VideoItemOutlineProvider(private val card: TemplateViewHolderMultiCard) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, card.roundedCornerRadius)
    }
}
