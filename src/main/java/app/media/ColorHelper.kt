/*
 * Converts colours between the forms views need: colour resources to hex strings, angles to
 * gradient orientations, hex strings to colour ints, and nullable ColorUI values to view
 * backgrounds. The methods keep no state and do not depend on one another. parseColor is the only
 * one that reports failures, and only when it is given a CrashHelper.
 */
package app.media

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.flex.ColorUI
import app.tracking.CrashHelper

object ColorHelper {

    fun toHexString(context: Context, @ColorRes colorResId: Int): String {
        // The ARGB int prints as eight uppercase hex digits with alpha first, and negative ints
        // print unsigned, so opaque red 0xFFFF0000 gives "#FFFF0000".
        return String.format("#%08X", ContextCompat.getColor(context, colorResId))
    }

    /**
     * Only exact multiples of 45 from 0 to 315 match, so 360, -90 or 30 all fall back to
     * LEFT_RIGHT.
     */
    fun orientationForAngle(angle: Int): GradientDrawable.Orientation {
        return when (angle) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.TOP_BOTTOM
            135 -> GradientDrawable.Orientation.TL_BR
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.BR_TL
            270 -> GradientDrawable.Orientation.BOTTOM_TOP
            315 -> GradientDrawable.Orientation.TR_BL
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * A null hexColor returns defaultColor without reporting anything.
     */
    fun parseColor(
        hexColor: String?,
        @ColorInt defaultColor: Int = 0,
        crashHelper: CrashHelper? = null
    ): Int {
        return runCatching {
            // One leading '#' is stripped and then re-added, so "FF0000" and "#FF0000" parse the
            // same way. Color.parseColor throws on bad input, and that exception is wrapped,
            // reported if crashHelper is present, and replaced by defaultColor.
            hexColor?.let { Color.parseColor("#" + it.removePrefix("#")) } ?: defaultColor
        }.onFailure { throwable ->
            val exception = ColorParseException("Failed to parse hex color string: $hexColor", throwable)
            crashHelper?.recordHandledException(exception)
        }.getOrDefault(defaultColor)
    }

    fun applyBackground(
        outerCardContent: View,
        backgroundGradient: ColorUI?,
        backgroundGradientDirection: GradientDrawable.Orientation? = GradientDrawable.Orientation.TOP_BOTTOM
    ) {
        // A null gradient clears the view's background; a null direction is top to bottom.
        outerCardContent.background = backgroundGradient?.let {
            // A new GradientDrawable is built on each call, with colours resolved against the
            // view's own context.
            GradientDrawable(backgroundGradientDirection ?: GradientDrawable.Orientation.TOP_BOTTOM, it.getColorArray(outerCardContent.context))
        }
    }
}
