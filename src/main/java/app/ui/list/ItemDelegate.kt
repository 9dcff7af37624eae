/*
 * Defines one view type of a delegate-based RecyclerView adapter: creating holders, binding items
 * with their position and list size, plus stack-mode and CTA-style hooks.
 */
package app.ui.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem

import backend.BackendType

interface ItemDelegate<H : RecyclerView.ViewHolder, T : AdapterItem> {


    fun setDisplayingForStack(isDisplayingForStack: Boolean)

    fun onCreateViewHolder(parent: ViewGroup): H

    fun bindViewHolder(holder: H, item: T, totalItems: Int, currentItemIndex: Int)

    /**
     * By default payloads are dropped and the holder is fully rebound.
     */
    fun bindViewHolderWithPayloads(holder: H, item: T, payload: List<Any?>, totalItems: Int, currentItemIndex: Int) {
        bindViewHolder(holder, item, totalItems, currentItemIndex)
    }

    fun setMapBubbleCtaStyle(mapBubbleCTAStyle: BackendType) = Unit

}
