/*
 * Builds a RecyclerView adapter from an injected map of view-type keys to delegate adapters. Each
 * delegate is registered under its key, and delegates that can ask for navigation get this adapter
 * as their listener. Their requests are forwarded to onNavigationRequest. Sections arrive as one
 * list through initWithSections.
 */
package com.evtetec.wdpro.park.morescreen.adapters

import androidx.collection.SparseArrayCompat
import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreNavigableDelegateAdapter
import com.evtetec.wdpro.park.morescreen.interfaces.NavigationRequestListener
import javax.inject.Inject
import javax.inject.Named

class MoreAdapter @Inject constructor(@param:Named("more_adapters") private val sectionAdapters: Map<Int, @JvmSuppressWildcards DelegateAdapter<*, *>>) : BaseRecyclerViewAdapter(), NavigationRequestListener {
        /**
         * Defaults to a no-op, so requests made before a caller assigns it are dropped instead of
         * failing.
         */
        var onNavigationRequest: ((ActionItemWithStringIcon) -> Unit) = {}

    init {
        delegateAdapters = SparseArrayCompat()
            sectionAdapters.forEach {
                it.value.let { adapter ->
                    if (adapter is MoreNavigableDelegateAdapter<*, *>){
                        // Only MoreNavigableDelegateAdapter instances get the listener; other
                        // delegates are stored unchanged.
                        adapter.navigationRequestListener = this
                    }
                    // The map key becomes the view-type key, so each key resolves to exactly one
                    // delegate.
                    delegateAdapters.put(it.key, adapter);
                }
            }
    }

    /**
     * Replaces any previous sections rather than appending to them; an empty list leaves the
     * adapter with no rows.
     */
    fun initWithSections(sections: List<RecyclerViewType>) {
        clearItems()
        items.addAll(sections)
        notifyDataSetChanged()
    }

    private fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Reached only from the navigable delegates wired up in init.
     */
    override fun onMoreDelegateNavigationRequest(actionItem: ActionItemWithStringIcon) {
        onNavigationRequest(actionItem)
    }
}
