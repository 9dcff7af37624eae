/*
 * Base RecyclerView ListAdapter that routes each item to a ViewHolderDelegate chosen by the item's
 * viewType. DiffUtil diffing relies on the comparisons that MADiffUtilAdapterItem provides.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

abstract class MABaseDiffUtilAdapter(
    private val delegateAdapterMap: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<MADiffUtilAdapterItem> = MADefaultDiffUtilItemCallback()
) : ListAdapter<MADiffUtilAdapterItem, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * The item's viewType serves as both the RecyclerView view type and the key into
     * delegateAdapterMap, so every viewType an item reports must be a key in that map.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalArgumentException::class, IllegalDelegateAdapterTypes::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A viewType with no delegate throws IllegalArgumentException instead of leaving the
        // holder unbound.
        val delegateAdapter = (delegateAdapterMap[item.viewType]
            ?: throw IllegalArgumentException("Couldn't find adapter delegate to create ViewHolder"))
                as ViewHolderDelegate<RecyclerView.ViewHolder, MADiffUtilAdapterItem>
        delegateAdapter.run {
            onBindViewHolder(holder, item)
        } ?: throw IllegalDelegateAdapterTypes(delegateAdapter::class.simpleName ?: "Not Found")
    }

    /**
     * Creation uses the same map lookup as binding, so a missing key already fails here, before
     * any bind for that view type.
     */
    @Throws(IllegalArgumentException::class)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapterMap[viewType]?.onCreateViewHolder(parent)
            ?: throw IllegalArgumentException("Couldn't find adapter delegate to create ViewHolder")
}
