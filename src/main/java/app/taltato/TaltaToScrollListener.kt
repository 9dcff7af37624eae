/*
 * Fades a TaltaTo header from a see-through overlay into an opaque white toolbar as a RecyclerView
 * scrolls. The constructor precomputes a scroll range and a linear alpha function, then applies
 * the transparent start state; onScrolled adds each dy to totalScrolled and calls
 * updateHeaderColors, which clamps outside the range and interpolates inside it, passing one alpha
 * to updateToolbarAlpha for title, elevation and background together.
 */
package app.taltato

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.wdpro.support.widget.TaltaTo
import kotlin.math.roundToInt

open class TaltaToScrollListener : RecyclerView.OnScrollListener {
    companion object {
        /**
         * One third: fading starts once the scroll offset passes a third of the image height.
         */
        const val FRACTIONAL_POSITION_FOR_HITTING_TOOLBAR_EDGE: Float = 0.33333334f
    }

    private val context : Context
    private val header : TaltaTo
    private val imageHeight : Float
    private var toolbarText : View
    private var evaluator : ArgbEvaluator
    private val initialToolbarElevation: Float
    private val disneyBlue : Int
    private val white : Int
    /**
     * Null when the header's parent is not a View; elevation updates are then skipped.
     */
    private var headerContainer : View?
    private var totalScrolled : Int = 0
    private var heatherFunctionSlope : Float = 0.0f
    private var heatherFunctionIntercept : Float = 0.0f
    private var imageFunctionIntercept : Float = 0.0f
    private var imageFunctionSlope : Float = 0.0f
    private var startPosition : Float = 0.0f
    private var endPosition : Float = 0.0f


    constructor(context: Context, header: TaltaTo, imageHeight: Float) : super() {
        this.evaluator = ArgbEvaluator()
        this.context = context
        this.header = header
        this.imageHeight = imageHeight
        this.white = ContextCompat.getColor(context, ColorIds.white)
        this.disneyBlue = ContextCompat.getColor(context, ColorIds.disney_blue)
        this.initialToolbarElevation = context.getResources().getDimension(DimenIds.abc_action_bar_elevation_material)
        // Must follow the context and imageHeight assignments, since it reads both.
        this.computeScrollPositions()
        // The header starts see-through over the image, with a white icon.
        header.setVisibility(View.VISIBLE)
        header.setNavigationIconColor(this.white)
        this.toolbarText = header.getHeaderViewTitle()
        // Fully transparent, so the image shows through the toolbar.
        header.getToolbar().setBackgroundColor(Color.TRANSPARENT)
        val headerParent = header.getParent()
        if (headerParent is View){
            this.headerContainer = headerParent
            headerParent.setElevation(0.0f)
        }
        else{
            this.headerContainer = null
        }
        // The divider stays hidden while the header overlays the image.
        header.getDividerView().setVisibility(View.GONE)
    }

    private fun computeScrollPositions() {
        val resources = context.getResources()
        startPosition = -imageHeight * FRACTIONAL_POSITION_FOR_HITTING_TOOLBAR_EDGE
        endPosition = -imageHeight + resources.getDimension(DimenIds.snowball_header_height)
        // Alpha is 0 at startPosition and 1 at endPosition. With imageHeight 900 and a header
        // height of 150, start is -300, end is -750, slope is -1/450 and intercept about -0.667,
        // so an offset of -525 gives 0.5.
        heatherFunctionSlope = -1.0f / (startPosition - endPosition)
        heatherFunctionIntercept = (-startPosition * heatherFunctionSlope)
        imageFunctionSlope = -heatherFunctionSlope
        imageFunctionIntercept = (-imageFunctionSlope * endPosition)
    }

    private fun updateHeaderColors() {
        // The negated test also catches NaN, so a negative or NaN height leaves the header fully
        // opaque with no fading.
        if (!(this.imageHeight >= 0.0f)) {
            this.header.setAlpha(1.0f)
            return
        }
        val currentYscroll = (-totalScrolled).toFloat()
        // Interpolation is reached only when startPosition lies above endPosition, meaning
        // imageHeight exceeds 1.5 times the header height; otherwise every offset falls into one
        // of the two clamps.
        if (currentYscroll <= endPosition) {
            updateToolbarAlpha(1.0f)
            this.header.setNavigationIconColor(disneyBlue)
        } else {
            if (currentYscroll >= startPosition) {
                updateToolbarAlpha(0.0f)
                this.header.setNavigationIconColor(white)
            } else {
                val alphaPercentage: Float = (heatherFunctionSlope * currentYscroll) + heatherFunctionIntercept
                // The icon color moves from white toward blue by the same fraction the background
                // gains opacity.
                this.header.setNavigationIconColor(this.evaluator.evaluate(alphaPercentage,this.white,this.disneyBlue) as Int)


                updateToolbarAlpha(alphaPercentage)
            }
        }
    }

    private fun updateToolbarAlpha(alphaPercentage: Float) {
        this.toolbarText.setAlpha(alphaPercentage)
        val headerContainerLocal = this.headerContainer
        headerContainerLocal?.setElevation(this.initialToolbarElevation * alphaPercentage)
        // White at the given opacity; 0.5 gives alpha 128 after rounding.
        this.header.setBackgroundColor(Color.argb((alphaPercentage * 255).roundToInt(),255,255,255))
    }

    fun resetScroll() {
        totalScrolled = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val linearLayoutManager = recyclerView.getLayoutManager() as? LinearLayoutManager
        // At the top of the list the running sum is discarded, so drift in summed dy cannot leave
        // the header faded in; after a reset the total is just this event's dy.
        if (linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            resetScroll()
        }
        totalScrolled += dy
        updateHeaderColors()
    }

}
