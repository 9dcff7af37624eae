/*
 * Delegate for SAYTCell rows. It inflates view_sayt_cell into a SAYTCellViewHolder. When binding,
 * it passes the shifted position and count to the holder, then installs a click handler that sends
 * the item and that position to the listener. The two-argument bind does nothing.
 */
package com.evtetec.wdpro.facilityui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.search.models.SAYTCell

class SuggestedSAYTAdapter(val listener: SearchSuggestionsListAdapter.ClickListener) :
    SearchDelegateAdapter<SAYTCellViewHolder, SAYTCell> {

    override fun onBindViewHolder(holder: SAYTCellViewHolder, item: SAYTCell, itemPosition: Int, accessibilityCount: Int) {
        holder.bind(item, itemPosition, accessibilityCount)
        // The handler is installed on every bind, so a recycled row reports its current item and
        // position.
        holder.itemView.setOnClickListener {
            listener.onClick(item, itemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SAYTCellViewHolder {
        // A null parent throws here.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.view_sayt_cell, parent, false)
        return SAYTCellViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SAYTCellViewHolder?, item: SAYTCell?) {
    }
}
