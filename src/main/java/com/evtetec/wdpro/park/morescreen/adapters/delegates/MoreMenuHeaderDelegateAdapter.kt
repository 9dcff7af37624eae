/*
 * Provides header rows for the more screen. It inflates the header layout once per holder. On each
 * bind it copies the item's title into the title view and its content description onto the row.
 */
package com.evtetec.wdpro.park.morescreen.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.morescreen.model.MoreMenuHeader

/**
 * This class provides binding logic for section header rows in 'MORE' section.
 */
class MoreMenuHeaderDelegateAdapter : DelegateAdapter<MoreMenuHeaderDelegateAdapter.ViewHolder, MoreMenuHeader> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val headerView = LayoutInflater.from(context).inflate(R.layout.more_menu_header, parent, false)

        return ViewHolder(headerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MoreMenuHeader) {

        val headerText = holder.itemView.findViewById<TextView>(R.id.title)
        headerText.text = item.title
        // The description goes on the row's root view, not on the title view.
        holder.itemView.contentDescription = item.contentDescription
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
