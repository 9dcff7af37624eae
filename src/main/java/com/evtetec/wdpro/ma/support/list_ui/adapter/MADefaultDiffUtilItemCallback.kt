/*
 * DiffUtil callback that leaves identity and content equality to the items themselves.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject

class MADefaultDiffUtilItemCallback @Inject constructor() : DiffUtil.ItemCallback<MADiffUtilAdapterItem>() {
    /**
     * Decides whether two items are the same entry, so a changed entry is updated in place rather
     * than removed and inserted.
     */
    override fun areItemsTheSame(
        oldItem: MADiffUtilAdapterItem,
        newItem: MADiffUtilAdapterItem
    ): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(
        oldItem: MADiffUtilAdapterItem,
        newItem: MADiffUtilAdapterItem
    ): Boolean = oldItem.compareContentTo(newItem)
}
