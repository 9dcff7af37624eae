/*
 * Base RecyclerView list adapter that sends each item to a delegate chosen by the item's view
 * type. Items are diffed by the given callback, or by the default one when none is passed. The
 * view type picks the delegate both when a holder is created and when it is bound, so every view
 * type in the list needs an entry in the map.
 */
package com.evtetec.wdpro.ma.support.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.adapter.model.MADiffUtilAdapterItem
import g40.a_2

@a_2
abstract class MABaseDiffUtilAdapter(
    private val delegateAdapterMap: Map<Int, ViewHolderDelegate<*, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<MADiffUtilAdapterItem> = MADefaultDiffUtilItemCallback()
) : ListAdapter<MADiffUtilAdapterItem, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalArgumentException::class, IllegalDelegateAdapterTypes::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // A missing delegate fails with IllegalArgumentException instead of leaving the holder
        // unbound. A null result from the delegate's bind call becomes
        // IllegalDelegateAdapterTypes, named after the delegate class, or "Not Found" when it has
        // no simple name.
        val delegate = delegateAdapterMap[item.viewType]
            ?: throw IllegalArgumentException("Couldn't find adapter delegate to create ViewHolder")
        // The map holds delegates with erased type arguments; they are expected to match the item's view type.
        (delegate as ViewHolderDelegate<RecyclerView.ViewHolder, MADiffUtilAdapterItem>).onBindViewHolder(holder, item)
            ?: throw IllegalDelegateAdapterTypes(delegate::class.simpleName ?: "Not Found")
    }

    @Throws(IllegalArgumentException::class)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapterMap[viewType]?.onCreateViewHolder(parent) ?: run {
            throw IllegalArgumentException("Couldn't find adapter delegate to create ViewHolder")
        }
}
