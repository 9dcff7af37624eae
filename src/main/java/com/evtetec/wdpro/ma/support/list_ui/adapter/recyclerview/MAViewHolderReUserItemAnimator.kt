package com.evtetec.wdpro.ma.support.list_ui.adapter.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item Animator which will recycle the old view holder in order to use in the update animation
 */
internal class MAViewHolderReUserItemAnimator : DefaultItemAnimator() {

    /**
     * Always true, so a changed item animates on its existing holder instead of cross-fading
     * between an old and a new holder.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true

}
