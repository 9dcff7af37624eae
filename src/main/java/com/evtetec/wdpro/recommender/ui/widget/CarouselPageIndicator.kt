/*
 * A horizontal row of page dots for a carousel, with one dot highlighted by color. Setting pages
 * removes and rebuilds the dots, and every new dot is drawn in the unselected color. Setting
 * currentPage or either color recolors the existing dots. Set pages before currentPage, or no dot
 * is highlighted until a later recolor.
 */
package com.evtetec.wdpro.recommender.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.resources2.DrawableResources

class CarouselPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Configuration
    var currentPage = 0
        set(value) {
            field = value
            // If the value is outside 0 until pages, no index matches and every dot keeps the
            // unselected color.
            updateDotColors()
        }

    var pages = 0
        set(value) {
            field = value
            removePageDots()
            addPageDots()
        }

    var currentPageColor: Int = Color.WHITE
        set(value) {
            field = value
            updateDotColors()
        }

    /**
     * The default comes from the color resource when the view is constructed.
     */
    var unselectedPageColor: Int = ContextCompat.getColor(context, ColorResources.unselected_page_color)
        set(value) {
            field = value
            updateDotColors()
        }

    // UI buffers
    private val dotSpacing = 14
    /**
     * These sizes go to LayoutParams as raw pixels, unlike dpAsPixels, which is scaled by density.
     */
    private val highlightedDotWidth = dotSpacing
    private val normalDotWidth = dotSpacing
    private val dotHeight = dotSpacing

    private var pageDots: MutableList<View> = ArrayList()
    private var dpAsPixels: Int

    init {
        // At density 2.0 this gives 28 px of side padding, and each dot gets 14 px margins on both
        // sides.
        dpAsPixels = (dotSpacing * resources.displayMetrics.density).toInt()
        setPadding(dpAsPixels, paddingTop, dpAsPixels, paddingBottom)
    }

    private fun removePageDots() {
        pageDots.forEach { dot -> removeView(dot) }
        pageDots.clear()
    }

    private fun createDot(): View {
        val newDot = View(context)

        val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(normalDotWidth, dotHeight)
        layoutParams.marginStart = dpAsPixels / 2
        layoutParams.marginEnd = dpAsPixels / 2
        newDot.layoutParams = layoutParams

        newDot.setBackgroundResource(DrawableResources.rounded_corners)
        val background = newDot.background
        // SRC_ATOP tints only the drawable's painted shape, so its rounded outline stays.
        background.colorFilter = PorterDuffColorFilter(unselectedPageColor, PorterDuff.Mode.SRC_ATOP)

        newDot.postInvalidate()

        return newDot
    }

    private fun addPageDots() {
        // When there are one or fewer pages, no dots are added, so the row is empty.
        val fixedPages = if (pages <= 1) 0 else pages

        for (i in 0 until fixedPages) {
            val dot = createDot()
            pageDots.add(dot)
            addView(dot)
        }

        postInvalidate()
    }

    private fun updateDotColors() {
        pageDots.forEachIndexed { index, dot ->
            val layoutParams = dot.layoutParams
            val background = dot.background

            if (index == currentPage) {
                background.colorFilter = PorterDuffColorFilter(currentPageColor, PorterDuff.Mode.SRC_ATOP)
                // The highlighted width equals the normal width, so the current dot differs only
                // in color.
                layoutParams.width = highlightedDotWidth

            } else {
                background.colorFilter = PorterDuffColorFilter(unselectedPageColor, PorterDuff.Mode.SRC_ATOP)
                layoutParams.width = normalDotWidth
            }

            // Assigning the params again makes the view pick up the width change.
            dot.layoutParams = layoutParams
            dot.postInvalidate()
        }
    }
}
