/*
 * Binds a MoreMenuItem row into the more_menu_item layout for a delegate-based RecyclerView and
 * turns taps into navigation requests. onCreateViewHolder inflates the layout. onBindViewHolder
 * fills in the title, icon text and accessibility text, then installs a debounced click listener.
 * navigationRequestListener is read only inside that listener, so it must be assigned before a
 * bound row is tapped.
 */
package com.evtetec.wdpro.park.morescreen.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.morescreen.interfaces.MoreNavigableDelegateAdapter
import com.evtetec.wdpro.park.morescreen.interfaces.NavigationRequestListener
import com.evtetec.wdpro.park.morescreen.model.MoreMenuItem
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.views.DebouncedClickListener

import kotlinx.android.synthetic.main.more_menu_item.view.*

class MoreMenuItemDelegateAdapter : MoreNavigableDelegateAdapter<MoreMenuItemDelegateAdapter.ViewHolder, MoreMenuItem> {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Being lateinit, this throws UninitializedPropertyAccessException if a tap arrives before the
    // listener is assigned.
    override lateinit var navigationRequestListener: NavigationRequestListener

    // Interval passed to DebouncedClickListener so that a rapid second tap does not send a
    // second navigation request.
    private val DEBOUNCE_INTERVAL = 1000L

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.more_menu_item,
                parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, row: MoreMenuItem) {
        val actionItem = row.actionItem
        holder.itemView.content.text = actionItem.title
        holder.itemView.icon.text = row.actionItem.stringIcon
        AccessibilityUtil.addButtonSuffix(holder.itemView, actionItem.accessibilityText)

        // Each bind installs a fresh listener that captures this row, so a recycled holder only
        // navigates for the row it currently shows.
        holder.itemView.setOnClickListener(object : DebouncedClickListener(DEBOUNCE_INTERVAL) {
            override fun onDebouncedClick(v: View) {
                // Rows whose action item has no navigationEntry are still shown, but taps on them
                // do nothing.
                if (actionItem.navigationEntry != null) {
                    navigationRequestListener.onMoreDelegateNavigationRequest(row.actionItem)
                }
            }
        })
    }

}
