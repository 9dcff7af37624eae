/*
 * A plain View that paints one palette color as its background and keeps that color and its index
 * within its group.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

internal class MAColorCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0,
                                                         val paletteColor: MAPaletteColor,
                                                         val cellIndex: Int) : View(context, attrs, defStyleAttr) {

    init {
        // Color.parseColor throws IllegalArgumentException if hexColorCode cannot be parsed.
        setBackgroundColor(Color.parseColor(paletteColor.hexColorCode))
    }
}
