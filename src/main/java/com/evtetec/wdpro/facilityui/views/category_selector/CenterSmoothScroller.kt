/*
 * Smooth scroller that ignores the snap preference and computes the scroll distance so the target
 * item's center lands twice the margin_small dimension before the center of the RecyclerView's
 * box.
 */
package com.evtetec.wdpro.facilityui.views.category_selector

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.DimensionResources
import com.evtetec.wdpro.ma.support.core.extensions.getRawDimension

class CenterSmoothScroller(
    private val recyclerView: RecyclerView,
    context: Context
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2

        val doublePadding = (recyclerView.resources.getRawDimension(
            DimensionResources.margin_small) * 2).toInt()

        // Box 0..1000 has center 500; a view at 1200..1400 has center 1300; with margin_small 8,
        // the offset is 16. The result is 500 - 1316 = -816, so the view's center moves to 484.
        return boxCenter - (viewCenter + doublePadding)
    }
}
