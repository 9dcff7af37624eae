/*
 * Turns an optional background document into a drawable spec. Two or more colors give a gradient,
 * exactly one gives a solid color, and a null document or an empty color list gives the default
 * solid color. Single colors are hex strings resolved through the injected Context, and one that
 * fails to resolve also falls back to the default. If the default cannot be resolved either, the
 * result is white. Gradient colors are passed on still wrapped and unresolved, and positions are
 * kept only when their count matches the number of colors.
 */
package com.evtetec.wdpro.ma.assets.adapter.background

import android.content.Context
import android.graphics.Color
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType.MAHexColor
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType.MAIntColor
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.successOr
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAColorDrawableSpec
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableSpec
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAGradientDrawableSpec
import javax.inject.Inject

class MABackgroundToDrawableSpecMapper @Inject constructor(
    private val context: Context
) {

    /**
     * When the caller gives no default, the fallback color is white.
     */
    fun map(backgroundDocument: MABackgroundDocument?, defaultMonoBackgroundColor: MAColorType = MAIntColor(Color.WHITE)): MADrawableSpec {
        val backgroundColors = backgroundDocument?.colors

        return if (backgroundColors.isNullOrEmpty()) {
            getFallbackColorSpec(defaultMonoBackgroundColor)
        } else {
            when {
                backgroundColors.size > 1 -> getGradientSpec(backgroundColors, backgroundDocument)
                backgroundColors.size == 1 -> getMonoColorSpec(backgroundColors.first(), defaultMonoBackgroundColor)
                else -> getFallbackColorSpec(defaultMonoBackgroundColor)
            }
        }
    }

    /**
     * A hex string that cannot be resolved falls back to the default color, so it never throws.
     */
    private fun getMonoColorSpec(hexColorString: String, defaultMonoBackgroundColor: MAColorType): MADrawableSpec =
            when (val result = MAHexColor(hexColorString).toColorInt(context)) {
                is Result.Success -> MAColorDrawableSpec(result.data)
                is Result.Failure -> getFallbackColorSpec(defaultMonoBackgroundColor)
            }

    /**
     * successOr turns a failed resolution of the default color into white.
     */
    private fun getFallbackColorSpec(defaultMonoBackgroundColor: MAColorType): MADrawableSpec =
        MAColorDrawableSpec(defaultMonoBackgroundColor.toColorInt(context).successOr(Color.WHITE))

    private fun getGradientSpec(backgroundColors: List<String>, backgroundDocument: MABackgroundDocument?): MADrawableSpec {
        // These are wrapped but not resolved, so an invalid hex string is not checked by this
        // mapper.
        val colors = backgroundColors.map { MAHexColor(it) }

        // Locations are only used when there is one for every color
        val locations = backgroundDocument?.locations?.let {
            // Three colors with two locations give null positions. With three locations, "0",
            // "0.5" and "1" become 0.0, 0.5 and 1.0.
            if (colors.size != it.size) null else {
                // toFloat throws NumberFormatException for a non-numeric string, and nothing here
                // catches it, so the exception leaves map.
                it.map { string ->
                    string.toFloat()
                }
            }
        }

        return MAGradientDrawableSpec(
            colors = colors,
            positions = locations
        )
    }
}
