/*
 * Base adapter for lists whose rows are Compose views. It passes the delegate map and item
 * callback unchanged to MABaseDiffUtilAdapter and adds only a recycle hook.
 */
package com.evtetec.wdpro.ma.jetpack.compose.transition.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.MADefaultDiffUtilItemCallback
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

abstract class MAComposeBaseDiffUtilAdapter(
    delegateAdapterMap: Map<Int, ViewHolderDelegate<out RecyclerView.ViewHolder, out AdapterItem>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<MADiffUtilAdapterItem> = MADefaultDiffUtilItemCallback()
) : MABaseDiffUtilAdapter(
    delegateAdapterMap,
    diffUtilItemCallback
) {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // When the holder is an MAComposeViewHolder, its composition is disposed. Any other holder
        // falls through with nothing done, and the superclass onViewRecycled is not called.
        when (holder) {
            is MAComposeViewHolder -> {
                holder.dispose()
            }
        }
    }
}
