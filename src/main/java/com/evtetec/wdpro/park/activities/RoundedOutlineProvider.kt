/*
 * Supplies a rounded-rectangle outline that extends below the view by the radius, so when clipped
 * only the top corners appear rounded.
 */
package com.evtetec.wdpro.park.activities

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // With height 200 and radius 16, the rect ends at 216, which pushes the bottom rounded
        // corners past the view's edge.
        outline.setRoundRect(0, 0, view.width, view.height+radius.toInt(), radius)
    }

}
