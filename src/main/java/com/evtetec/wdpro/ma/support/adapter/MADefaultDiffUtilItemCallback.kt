/*
 * DiffUtil callback that leaves both checks to the items themselves. isTheSameAs decides whether
 * two entries are the same item, and compareContentTo, which DiffUtil asks only for such pairs,
 * decides whether the item must be rebound.
 */
package com.evtetec.wdpro.ma.support.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.wdpro.ma.support.adapter.model.MADiffUtilAdapterItem
import g40.a_2
import javax.inject.Inject

@a_2
class MADefaultDiffUtilItemCallback @Inject constructor() : DiffUtil.ItemCallback<MADiffUtilAdapterItem>() {
    override fun areItemsTheSame(oldItem: MADiffUtilAdapterItem, newItem: MADiffUtilAdapterItem): Boolean =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: MADiffUtilAdapterItem, newItem: MADiffUtilAdapterItem): Boolean =
        oldItem.compareContentTo(newItem)
}
