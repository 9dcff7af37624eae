/*
 * Draws a border on a CardView by laying a transparent rounded-rectangle drawable over it as the
 * foreground, using the card's current corner radius and the given stroke width and colour
 * resource.
 */
package com.evtetec.hkdluilib.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

fun CardView.setBorder(stroke: Int, @ColorRes color: Int) {
    val drawable = GradientDrawable()
    drawable.setColor(Color.TRANSPARENT)
    drawable.cornerRadius = radius
    drawable.setStroke(stroke, ContextCompat.getColor(context, color))
    foreground = drawable
}
