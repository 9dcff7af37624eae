/*
 * Holds the drawable, size, tint colour resource and spoken description for a toolbar navigation
 * icon.
 */
package com.evtetec.wdpro.ma.support.core.common

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

data class MANavigationIcon(
    val icon: Drawable,
    val iconSize: Float,
    @ColorRes val iconColorRes: Int,
    val contentDescription: String
)
