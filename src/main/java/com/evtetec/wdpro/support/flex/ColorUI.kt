package com.evtetec.wdpro.support.flex

import android.content.Context
import app.media.ViewUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import app.di2.ColorIds

/**
 * The JSON "_string" holds one or more comma-separated hex colors; when it is omitted, the value
 * defaults to white.
 */
data class ColorUI @JsonCreator constructor(@param:JsonProperty("_string") val _string: String? = WHITE_HEX) {

    // This regex pattern supports colors with either 6 chars (no alpha) or 8 (include alpha for transparency)
    private val hexRegex = HEX_PATTERN.toRegex()
    /**
     * Null, never empty, when no entry is valid, so callers fall through to their defaults.
     */
    private val colorStringArray: List<String>?

    private val colorString: String?

    init {
         //Only include valid colors
        colorStringArray = _string?.split(DELIMITER)
                ?.filter { hexRegex.matches(it) }
                ?.takeIf { it.isNotEmpty() }

        // The first valid entry wins; e.g. "xyz,ff0000,00ff00" gives "ff0000".
        colorString = colorStringArray?.firstOrNull()

    }

    /**
     * Returns a #hex color string. If the color is invalid, returns a default color
     */
    fun color(defaultColor: String? = null): String? {
        if (colorString != null) {
            return colorString
        } else {
            // The default must also pass the hex pattern, or null is returned.
            if (defaultColor != null && defaultColor.matches(hexRegex)) {
                return defaultColor
            } else {
                return null
            }
        }
    }

    /**
     * Returns a list of #hex color strings. If the color is invalid, returns a default color.
     * It duplicates a single supplied color for the gradient
     */
    fun colorList(defaultColor: String? = null): List<String>? {
        if (colorStringArray != null) {
            return colorStringArray
        } else {
            if (defaultColor != null && defaultColor.matches(hexRegex)) {
                // Doubled so a gradient always has two endpoints.
                return listOf(defaultColor, defaultColor)
            } else {
                return null
            }
        }
    }

    /**
     * Returns an android color. If the color is invalid, returns a default color
     */
    fun getColor(context: Context, @ColorRes defaultColor: Int = ColorIds.white): Int {
        return ViewUtils.resolveColorString(context, colorString, defaultColor)
    }

     /**
     * Returns a color Array of at least 2 colors (for gradient). If the color is invalid, returns a default color
     */
    fun getColorArray(context: Context, @ColorRes defaultColor: Int = ColorIds.white): IntArray {
        // Each entry resolves on its own, with the same fallback resource.
        val colorList = colorStringArray?.map { ViewUtils.resolveColorString(context, it, defaultColor) }
        return colorList?.let {
            when(it.size) {
                in 1..Int.MAX_VALUE -> {
                    // If only one is supplied, duplicate the color for the second endpoint
                    if (it.size == 1) {
                        val singleColor = it.first()
                        intArrayOf(singleColor, singleColor)
                    } else {
                        it.toIntArray()
                    }
                }

                else -> {
                    // should never get this few colors, however defend against it with default fallback colors
                    val defaultColorValue = ContextCompat.getColor(context, defaultColor)
                    intArrayOf(defaultColorValue, defaultColorValue)
                }
            }
        } ?: kotlin.run {
            // Reached when _string is null or has no valid entry.
            val defaultColorValue = ContextCompat.getColor(context, defaultColor)
            intArrayOf(defaultColorValue, defaultColorValue)
        }
    }
    companion object {
        private const val WHITE_HEX = "ffffff"

        /**
         * The whole entry must match 6 to 8 hex digits, with no '#' or spaces, so " ff0000" is
         * dropped.
         */
        private const val HEX_PATTERN = "([A-Fa-f0-9]{6,8})"

        private const val DELIMITER = ","
    }
}
