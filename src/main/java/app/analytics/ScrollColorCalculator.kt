package app.analytics

import android.view.View
import javax.inject.Inject
import kotlin.math.abs

class ScrollColorCalculator @Inject constructor() {

    // Layout flags with a light status bar, so the status bar icons are dark.
    private val lightStatusBarEnabled = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    // Layout flags without a light status bar, so the status bar icons are light.
    private val lightStatusBarDisabled: Int = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    companion object

    /***
     * Computes the toolbar color and status bar flags for the given vertical offset
     * within the total scroll range.
     *
     * @param startColor The color used while almost nothing has been scrolled.
     * @param endColor The color transitioned to; its alpha portion is inserted after the first character.
     */
    fun computeToolbarColor(
        totalRange: Int,
        verticalOffset: Int,
        startColor: String,
        endColor: String
    ): StatusBarAnimationData {
        // Fraction of the scroll range covered, ignoring the sign of the offset
        val percentage = abs(verticalOffset).toDouble() / totalRange

        // A zero totalRange with a zero offset gives NaN, which fails both comparisons and ends in
        // the else branch with alpha "00".
        return when {
            percentage < 0.05 -> StatusBarAnimationData(startColor, lightStatusBarDisabled)
            percentage >= 0.9 -> StatusBarAnimationData(endColor, lightStatusBarEnabled)
            else -> {
                // Example: 0.5 gives 127, which is "7f", so "#RRGGBB" becomes "#7fRRGGBB".
                val hexOpacity = getOpacityLevelInHex(percentage)
                val newColorWithAlpha = applyOpacity(endColor, hexOpacity)
                StatusBarAnimationData(newColorWithAlpha, lightStatusBarEnabled)
            }
        }
    }

    /**
     * From computeToolbarColor the percentage lies in [0.05, 0.9), so the result is always between
     * "0c" and "e5". A percentage above 1 yields more than two digits.
     */
    fun getOpacityLevelInHex(percentage: Double): String {
        val transformedOpacity = (percentage * 255).toInt()
        // Pad with leading 0 if single digit found
        return Integer.toHexString(transformedOpacity).let { if (it.length == 1) "0$it" else it }
    }

    /**
     * This assumes the color starts with "#" and has no alpha yet, so "#RRGGBB" becomes
     * "#AARRGGBB".
     */
    private fun applyOpacity(color: String, transparency: String): String {
        // Insert transparency portion right after the #
        return StringBuilder(color)
            .insert(1, transparency)
            .toString()

    }
}
