/*
 * Adds spacing and soft shadows around RecyclerView cards whose CardItem asks for grout above or
 * below. getItemOffsets reserves a gap equal to the margin dimension on each grout side. onDraw
 * runs before the children are drawn and paints a blurred shadow into those gaps for every
 * attached child. Both methods look up the CardItem through a CardAdapter, and they skip views
 * with no adapter position or an adapter of another type. The shadow has a color only after
 * setShadowColor receives a non-null value.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.hkdl.R
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.CardItem

class HubShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var shadowColor: Int? = null
    /**
     * Pixel gap reserved on each grout side of a card, rounded to whole pixels by
     * getDimensionPixelSize.
     */
    private val verticalMargin: Int
    private val blurRadius: Float
    private val shadowPaint: Paint
    private val topShadowDrawable: GradientDrawable
    private val bottomShadowDrawable: GradientDrawable

    init {
        verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.hub_item_vertical_margin)
        blurRadius = context.getResources().getDimension(R.dimen.hub_item_blur_radius)
        // No flags are set, and the paint has no shadow layer until setShadowColor supplies one.
        shadowPaint = Paint(0)
        topShadowDrawable = GradientDrawable().apply {
            setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
        }
        bottomShadowDrawable = GradientDrawable().apply {
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
        }
    }

    private fun getGroutMargin(withGrout: Boolean): Int {
        return if (withGrout) this.verticalMargin else 0
    }

    private fun drawGroutShadows(cardItem: CardItem, canvas: Canvas, vw: View) {
        // The nullable grout flags are compared to true, so null counts as no grout.
        if (cardItem.getTopGrout() == true) {
            // Clip out everything from the card's top edge down, so only the shadow above it shows.
            canvas.save()
            canvas.clipOutRect(Rect(vw.getLeft(), vw.getTop(), vw.getRight(), canvas.getHeight()))
            // The rectangle matches the card bounds, so the fill itself is clipped away and only
            // the blur spilling past the edge is seen.
            canvas.drawRect(
                Rect(vw.getLeft(), vw.getTop(), vw.getRight(), vw.getBottom()),
                this.shadowPaint
            )
            canvas.restore()
        }

        if (cardItem.getBottomGrout() == true) {
            // Clip out everything down to the card's bottom edge, so only the shadow below it shows.
            canvas.save()
            canvas.clipOutRect(Rect(vw.getLeft(), 0, vw.getRight(), vw.getBottom()))
            canvas.drawRect(
                Rect(vw.getLeft(), vw.getTop(), vw.getRight(), vw.getBottom()),
                this.shadowPaint
            )
            canvas.restore()
        }
    }

    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report -1 and keep the zero offsets set by the
        // superclass.
        if (position != -1) {
            val adapter: CardAdapter? = parent.getAdapter() as? CardAdapter
            if (adapter != null) {
                val cardItem: CardItem = adapter.getCardViewItem(position).cardItem
                // Example: a card with top grout true and bottom grout null gets top =
                // verticalMargin and bottom = 0.
                outRect.top = this.getGroutMargin(cardItem.getTopGrout() == true)
                outRect.bottom = this.getGroutMargin(cardItem.getBottomGrout() == true)
            }
        }
    }

    public override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount: Int = parent.getChildCount()

        // Only attached children are visited, and their shadows land beneath them because onDraw
        // runs before the children draw.
        for (i in 0..<childCount) {
            val childView: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(childView)
            if (position != -1) {
                val adapter: CardAdapter? = parent.getAdapter() as? CardAdapter
                if (adapter != null) {
                    val cardItem: CardItem = adapter.getCardViewItem(position).cardItem
                    this.drawGroutShadows(cardItem, canvas, childView)
                }
            }
        }
    }

    fun setShadowColor(shadowColor: Int?) {
        if (shadowColor != null) {
            val clr: Int = shadowColor
            // Alpha 51 of 255 gives the shadow about 20 percent opacity, and zero x and y offsets
            // let it spread evenly on all sides.
            this.shadowPaint.setShadowLayer(
                this.blurRadius,
                0.0f,
                0.0f,
                ColorUtils.setAlphaComponent(clr, 51)
            )
            // Both gradients fade from alpha 25, about 10 percent, to fully transparent.
            val startColor: Int = ColorUtils.setAlphaComponent(clr, 25)
            val endColor: Int = ColorUtils.setAlphaComponent(clr, 0)
            this.topShadowDrawable.setColors(intArrayOf(startColor, endColor))
            this.bottomShadowDrawable.setColors(intArrayOf(startColor, endColor))
        }

        // A null color leaves the paint and gradients unchanged and only clears this stored value.
        this.shadowColor = shadowColor
    }

    companion object
}
