/*
 * Outline for a card part extended below the view by the card's corner radius, so only its top
 * corners show rounded.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class TopRoundedCornersOutlineProvider(private val card: TemplateViewHolderMultiCard) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height + card.roundedCornerRadius.toInt(), card.roundedCornerRadius)
    }
}
