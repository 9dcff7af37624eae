/*
 * Fills a RecyclerBinding with buttons: a new adapter binds each ButtonConfig2 through
 * ButtonViewBinder and ButtonInflater, then a layout manager and margin decoration are set on the
 * recycler.
 */
package com.evtetec.hkdlfulfillment.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.GridMarginDecoration
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import app.ui.binding.RecyclerBinding

fun RecyclerBinding.bindButtons(
    buttons: List<ButtonConfig2>,
    spanCount: Int = 2,
    isVertical: Boolean = false
) {
    // Root visibility follows whether the list has any buttons.
    root.visibleGone(buttons.isNotEmpty())
    val adapter = object : HKDLBaseAdapter<ButtonConfig2>(
        bindView = ButtonViewBinder::bindView,
        inflate = ButtonInflater
    ) {}
    adapter.submit(buttons)
    recyclerView.adapter = adapter

    // Fall back to a single column when there are fewer buttons than columns
    val stagger = StaggeredGridLayoutManager(when {
        // E.g. spanCount 2 with one button gives one column, and with three buttons gives two.
        spanCount > buttons.size -> 1
        else -> spanCount
    }, RecyclerView.VERTICAL)
    // When isVertical is true a plain linear list is used and the stagger grid built above goes
    // unused.
    recyclerView.layoutManager = when (isVertical) {
        true -> LinearLayoutManager(recyclerView.context)
        else -> stagger
    }
    // Item spacing comes from the margin_normal dimension.
    recyclerView.replaceItemDecorations(GridMarginDecoration(recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_normal)))
}
