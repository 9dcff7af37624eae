/*
 * Fades a stacked header in over a hero image as a RecyclerView scrolls, acting as that list's
 * scroll listener. The constructor builds a linear function from the image height and puts the
 * header in its transparent starting state. Each onScrolled adds dy to a running offset, which is
 * zeroed whenever the first item is fully visible. evaluateFunctions then maps that offset to one
 * alpha value, which drives the title alpha, the container elevation, the white background alpha
 * and a white-to-blue blend of the navigation icon.
 */
package com.evtetec.wdpro.support.anim

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.widget.TaltaTo

class StackHeaderAnimation(private val context: Context, private val header: TaltaTo, private val imageHeight: Float) : RecyclerView.OnScrollListener() {

    /**
     * Slope and intercept of the line that maps the negated scroll offset to header alpha: 0 at
     * startPosition and 1 at endPosition.
     */
    private var heatherFunctionSlope: Float = 0.toFloat()
    private var heatherFunctionIntercept: Float = 0.toFloat()
    private var imageFunctionSlope: Float = 0.toFloat()
    private var imageFunctionIntercept: Float = 0.toFloat()
    /**
     * Offsets below zero: the fade starts after a third of the image has scrolled away and ends
     * when only a header's height of the image is left.
     */
    private var startPosition: Float = 0.toFloat()
    private var endPosition: Float = 0.toFloat()

    private val white: Int
    private val disneyBlue: Int
    private val initialToolbarElevation: Float
    /**
     * Sum of every dy since the last reset; it is negated in evaluateFunctions, so scrolling down
     * gives more negative positions.
     */
    private var totalScrolled: Int = 0

    private val toolbarText: View
    private var headerContainer: View? = null

    private var evaluator = ArgbEvaluator()

    init {
        white = ContextCompat.getColor(context, R.color.white)
        disneyBlue = ContextCompat.getColor(context, R.color.disney_blue)
        initialToolbarElevation = context.resources.getDimension(R.dimen.abc_action_bar_elevation_material)

        createAnimationFunctions()

        header.visibility = View.VISIBLE
        header.setNavigationIconColor(white)

        toolbarText = header.headerViewTitle
        header.findViewById<Toolbar>(R.id.snowball_toolbar).setBackgroundColor(Color.TRANSPARENT)

        // Null when the parent is not a View, and then the elevation updates do nothing.
        headerContainer = header.parent as? View
        headerContainer?.elevation = 0f
        header.dividerView.visibility = View.GONE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                // The reset comes before this event's dy is added, so the offset starts again from
                // that dy.
                reset()
            }
        }

        totalScrolled += dy

        evaluateFunctions()
    }

    private fun createAnimationFunctions() {
        val resources = context.resources

        startPosition = -imageHeight * (1f / 3f)
        endPosition = -imageHeight + resources.getDimension(R.dimen.snowball_header_height)

        // With imageHeight 900 and header height 56, start is -300 and end is -844, so the slope
        // is -1/544 and the intercept is -300/544. At y = -572 the alpha is 0.5.
        heatherFunctionSlope = -1f / (startPosition - endPosition)
        heatherFunctionIntercept = heatherFunctionSlope * -startPosition

        imageFunctionSlope = 1 / (startPosition - endPosition)
        imageFunctionIntercept = imageFunctionSlope * -endPosition
    }

    fun reset() {
        totalScrolled = 0
    }

    fun evaluateFunctions() {

        val yPosition = (-totalScrolled).toFloat()

        // A negative image height skips the fade and leaves the header fully opaque.
        if (imageHeight >= 0) {
            // Past the end point the header is opaque with a blue icon; before the start point it
            // is transparent with a white icon.
            if (yPosition <= endPosition) {
                setToolbarAlpha(1f)
                header.setNavigationIconColor(disneyBlue)
            } else if (yPosition >= startPosition) {
                setToolbarAlpha(0f)
                header.setNavigationIconColor(white)
            } else {
                val alphaPercentage = heatherFunctionSlope * yPosition + heatherFunctionIntercept

                // The icon colour is interpolated by the same fraction that sets the toolbar
                // alpha.
                header.setNavigationIconColor(
                    evaluator.evaluate(
                        alphaPercentage,
                        white,
                        disneyBlue
                    ) as Int
                )

                setToolbarAlpha(alphaPercentage)
            }

        } else {
            header.alpha = 1f
        }
    }

    private fun setToolbarAlpha(alphaPercentage: Float) {
        toolbarText.alpha = alphaPercentage
        headerContainer?.elevation = alphaPercentage * initialToolbarElevation
        // The alpha is rounded to 0..255 over white, so 0.5 gives 128.
        header.setBackgroundColor(Color.argb(Math.round(alphaPercentage * 255), 255, 255, 255))
    }

    companion object
}
