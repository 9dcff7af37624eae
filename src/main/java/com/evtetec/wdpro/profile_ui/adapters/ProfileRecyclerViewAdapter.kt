package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter

/**
 * Base for the profile adapters. Subclasses register their delegates and fill items.
 */
open class ProfileRecyclerViewAdapter : DelegationAdapter<AdapterItem>() {

    // Falls back to inflating the view type as a layout when no delegate can create the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = try {
        super.onCreateViewHolder(parent, viewType)

    } catch (exception : IllegalStateException) {
        exception.message
        // Here viewType must be a valid layout resource, or inflation throws.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        EmptyViewHolder(view)
    }
}
