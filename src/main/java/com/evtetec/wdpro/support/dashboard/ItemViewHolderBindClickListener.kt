/*
 * Debounced click on a showcase item that hands its module call to action, if any, to the card's
 * action handler with its analytics.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import com.evtetec.wdpro.support.views.DebouncedClickListener

class ItemViewHolderBindClickListener(
        private val item: ShowcaseItem,
        private val card: TemplateViewHolderMultiCard
) : DebouncedClickListener() {


    override fun onDebouncedClick(v: View?) {
        item.moduleCta?.let {
            card.actionHandler.handleAction(it.action, it.analytics)
        }
    }
}
