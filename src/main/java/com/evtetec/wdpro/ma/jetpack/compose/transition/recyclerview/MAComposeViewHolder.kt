/*
 * Row holder that wraps a ComposeView and lets callers release its composition.
 */
package com.evtetec.wdpro.ma.jetpack.compose.transition.recyclerview

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

open class MAComposeViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    init {
        // The composition is freed when the view leaves the window or is dropped from the recycled
        // pool; dispose() frees it earlier on demand.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    fun dispose() {
        composeView.disposeComposition()
    }
}
