/*
 * Base adapter over a fixed list of guest models. Subclasses supply the layout resource and the
 * holder that wraps each inflated view, and they also implement binding.
 */
package com.evtetec.wdpro.ma.support.jam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class MAJamPartyMemberCardAdapter<PartyMemberViewHolderType : RecyclerView.ViewHolder, GuestModelType>(
        private val guestModels: List<GuestModelType>
) : RecyclerView.Adapter<PartyMemberViewHolderType>() {

    abstract fun getLayout(): Int
    abstract fun getPartyMemberViewHolder(view: View): PartyMemberViewHolderType
    /**
     * The view is inflated without being attached, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            getPartyMemberViewHolder(LayoutInflater.from(parent.context).inflate(getLayout(), parent, false))

    override fun getItemCount() = guestModels.size
}
