/*
 * Shows a dashboard card whose body is a vertical list of hub menu entries, drawn by a
 * RecyclerView nested inside the card holder. The outer holder attaches one HubMenuAdapter to that
 * list once, when it is built, and each bind gives the card's menuItems to the adapter. The
 * adapter then replaces its whole list and redraws. Each row shows an icon string and a label,
 * sets its spoken description, and passes its CTA to the shared ActionHandler when the whole row
 * is clicked, with repeat taps debounced.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.views.DebouncedClickListener

class TemplateViewHolderDelosHubMenu(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<DelosHubMenuCardItem>>(itemView) {
    var adapter: HubMenuAdapter = HubMenuAdapter(actionHandler)

    /**
     * Runs once per holder, so the adapter and layout manager stay in place while the holder is
     * recycled across cards; only the list changes in bind.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.hub_menu_recycler_view).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.hub_menu_recycler_view).layoutManager =
            LinearLayoutManager(itemView.context)
    }

    override fun bind(cardViewItem: CardViewItem<DelosHubMenuCardItem>) {
        adapter.submitList(cardViewItem.cardItem.menuItems)
    }

    class HubMenuAdapter(private val actionHandler: ActionHandler) :
        RecyclerView.Adapter<HubMenuViewHolder>() {
        private var list: List<HubMenuItem> = emptyList()

        /**
         * Replaces the whole list and calls notifyDataSetChanged, so there is no diffing and no
         * item animation; an empty list shows no rows.
         */
        fun submitList(list: List<HubMenuItem>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubMenuViewHolder {
            return HubMenuViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.hub_menu_item, parent, false),
                actionHandler
            )
        }

        override fun onBindViewHolder(holder: HubMenuViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    class HubMenuViewHolder(itemView: View, private val actionHandler: ActionHandler) :
        RecyclerView.ViewHolder(itemView) {
        private val actionsView: ActionsView? =
            itemView.findViewById(R.id.hub_menu_title_and_icon_actions)

        fun bind(menuItem: HubMenuItem) {
            itemView.findViewById<TextView>(R.id.hub_menu_icon).text = menuItem.icon.imageRef
            itemView.findViewById<TextView>(R.id.hub_menu_content).text = menuItem.moduleCta.text.text
            // Uses the visible label when accessibilityText is null, so every row still has a
            // spoken description.
            itemView.contentDescription = itemView.context.getString(
                R.string.accessibility_dashboard_link,
                menuItem.moduleCta.text.accessibilityText ?: menuItem.moduleCta.text.text
            )
            setCTAs(menuItem.moduleCta, itemView)
        }

        private fun setCTAs(actionModule: CTA?, view: View) {
            // Clears any actions on the optional actions view before the row click is wired.
            this.actionsView?.setActions(null, null, actionHandler)
            actionModule?.let { setupAction(view, it, actionHandler) }
        }

        private fun setupAction(vw: View, cta: CTA, actionHandler: ActionHandler) {
            // Debounced, so rapid repeated taps send one action rather than many; each bind
            // installs a new listener holding the current cta, which replaces the one set for the
            // row's earlier item.
            val listener = object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    actionHandler.handleAction(cta.action, cta.analytics)
                }
            }
            vw.setOnClickListener(listener)
        }
    }

}
