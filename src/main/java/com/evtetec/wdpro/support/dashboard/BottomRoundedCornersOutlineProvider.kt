/*
 * Outline for a card part whose top edge is moved up by the card's corner radius, so only the
 * bottom corners show rounded.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class BottomRoundedCornersOutlineProvider(private val card: TemplateViewHolderMultiCard) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0 - card.roundedCornerRadius.toInt(), view.width, view.height, card.roundedCornerRadius)
    }
}
