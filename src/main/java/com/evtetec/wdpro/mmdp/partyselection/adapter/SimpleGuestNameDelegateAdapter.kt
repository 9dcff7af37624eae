/*
 * A list delegate that shows a guest's name as the whole content of a row. onCreateViewHolder
 * inflates the row layout through the view holder. onBindViewHolder copies the model's guestName
 * into it. Model reports VIEW_TYPE 305, so the adapter routes these items by that number.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import javax.inject.Inject

class SimpleGuestNameDelegateAdapter @Inject constructor() :
    ViewHolderDelegate<SimpleGuestNameDelegateAdapter.SimpleGuestNameViewHolder, SimpleGuestNameDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): SimpleGuestNameViewHolder {
        return SimpleGuestNameViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SimpleGuestNameViewHolder, item: Model) {
        holder.bind(item)
    }

    class Model(val guestName: String) : AdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
    }

    class SimpleGuestNameViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.mmdp_item_party_selection_simple_guest_name)
    ) {

        /**
         * The layout's root view is cast to TextView, so that layout must have a TextView at its
         * root.
         */
        fun bind(model: Model) {
            (itemView as TextView).text = model.guestName
        }
    }

    companion object {
        const val VIEW_TYPE = 305
    }
}
