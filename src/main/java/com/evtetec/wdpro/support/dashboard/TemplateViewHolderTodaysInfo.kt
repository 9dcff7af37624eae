/*
 * Binds a Todays Info dashboard card: a header plus one or more entries, each with primary and
 * secondary title and hours, calls to action and an optional action icon. With more than one
 * entry, bind builds one TabLayout tab per entry and selects the stored index. The tab listener
 * then fills the text views through fillInParkData. With a single entry, bind fills entry 0
 * directly. The listener's private tabClicked flag separates a user tab switch from the
 * programmatic select, and only a switch updates the stored selection and fires the entry's
 * actionIcon action.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.google.android.material.tabs.TabLayout
import app.ui.cta.isSameDeepLink
import resources.R

/**
 * Todays Info implementation
 */
class TemplateViewHolderTodaysInfo(itemView: View, val actionHandler: ActionHandler) : ViewHolder<TodaysInfoCardViewItem>(itemView) {

    /**
     * Supplies the selected and unselected tab icons and the selected tab colour for an entry.
     */
    private val tabIconMgr: TabIconMgr = TabIconMgr()

    private val tabs: TabLayout = itemView.findViewById(R.id.tabs)
    private val tmptinfoTopguide: View = itemView.findViewById(R.id.tmptinfo_topguide)
    private val tmptinfoTxvwHeaderTitle: TextView = itemView.findViewById(R.id.tmptinfo_txvw_header_title)
    private val tmptinfoTxvwPrimaryTitle: TextView = itemView.findViewById(R.id.tmptinfo_txvw_primary_title)
    private val tmptinfoTxvwPrimaryHours: TextView = itemView.findViewById(R.id.tmptinfo_txvw_primary_hours)
    private val tmptinfoTxvwSecondaryTitle: TextView = itemView.findViewById(R.id.tmptinfo_txvw_secondary_title)
    private val tmptinfoTxvwSecondaryHours: TextView = itemView.findViewById(R.id.tmptinfo_txvw_secondary_hours)
    private val tmptinfoActions: ActionsView = itemView.findViewById(R.id.tmptinfo_actions)

    /**
     * Card last passed to bind; until then it is null, and both the listener and fillInParkData do
     * nothing.
     */
    private var item: TodaysInfoCardViewItem? = null

    private var tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Set when a tab loses selection, which happens just before another tab is selected, as on
        // a user tap; a select with no previously selected tab finds it false.
        private var tabClicked: Boolean = false
        override fun onTabReselected(tab: TabLayout.Tab?) { /*Not Used*/
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { tabInner ->
                val view = itemView
                item?.let { it ->
                    val item = it.cardItem.items[tabInner.position]
                    tabInner.icon = tabIconMgr.getUnselectedIcon(view.context, item)
                }
            }
            tabClicked = true
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            item?.let {
                val view = itemView
                // Only a user switch overwrites the stored index, so a rebind restores the last
                // tab the user picked; for example, tapping the third tab stores 2.
                if (tabClicked) {
                    it.selected = tabs.selectedTabPosition
                }
                fillInParkData(tabs.selectedTabPosition, hasSecondary(it.cardItem.items), tabClicked)
                // Reset so the next select counts as a switch only if another unselect comes
                // first.
                tabClicked = false
                val todaysInfoItem = it.cardItem.items[it.selected]
                tab?.icon = tabIconMgr.getSelectedIcon(view.context, todaysInfoItem)
                tabIconMgr.setSelectedTabColor(view.context, tabs, todaysInfoItem)
            }
        }

    }

    init {
        // Registered once per holder; every bind reuses this same listener.
        tabs.addOnTabSelectedListener(tabListener)
    }

    override fun bind(cardViewItem: TodaysInfoCardViewItem) {
        val view = itemView
        this.item = cardViewItem
        val todaysInfoComponent = cardViewItem.cardItem
        // The first entry alone decides whether the secondary rows show, for all tabs.
        if (!hasSecondary(todaysInfoComponent.items)) {
            tmptinfoTxvwSecondaryTitle.visibility = View.GONE
            tmptinfoTxvwSecondaryHours.visibility = View.GONE
        } else {
            tmptinfoTxvwSecondaryTitle.visibility = View.VISIBLE
            tmptinfoTxvwSecondaryHours.visibility = View.VISIBLE
        }
        fill(tmptinfoTxvwHeaderTitle, todaysInfoComponent.headerTitle)
        // Clears the tabs of a previous bind before the new entries are added.
        tabs.removeAllTabs()
        tabs.visibility = if (todaysInfoComponent.items.size > 1) View.VISIBLE else View.GONE

        if (todaysInfoComponent.items.size > 1) {
            todaysInfoComponent.items.forEachIndexed { index, todaysInfoItem ->
                tabs.addTab(tabs.newTab().setIcon(tabIconMgr.getUnselectedIcon(view.context, todaysInfoItem)), false)
                val acc = ContentDescriptionBuilder(itemView.context)
                // The description reads the entry's primary title, then its position such as 2 of
                // 3, then the button suffix.
                acc.append(itemView.context.getString(R.string.accessibility_dashboard_park_tabs, todaysInfoItem.primaryTitle?.text.toString()))
                        .setCount(index + 1,
                                todaysInfoComponent.items.size)
                        .appendSuffix(itemView.context.resources.getString(R.string.accessibility_button_suffix))

                tabs.getTabAt(index)?.apply {
                    setCustomView(R.layout.view_todays_info_icon)
                    contentDescription = acc.toString()
                }
            }
            // Triggers onTabSelected, which fills the text views for this index; an out-of-range
            // index yields null, so nothing is selected.
            tabs.getTabAt(cardViewItem.selected)?.apply { select() }
        } else {
            // Single entry: the tabs are hidden, so the views are filled directly; entry 0 is
            // read, so the card needs at least one entry.
            fillInParkData(0, hasSecondary(todaysInfoComponent.items))
        }
    }

    /**
     * A null Text clears the view so a reused holder does not keep the previous card's text.
     */
    private fun fill(txvw: TextView, value: Text?) {
        value?.apply {
            txvw.text = text
        } ?: run {
            txvw.text = ""
        }
    }

    /**
     * tabClicked is true only when called from a user tab switch; bind's direct call uses the
     * default false.
     */
    private fun fillInParkData(position: Int, hasSecondary: Boolean, tabClicked: Boolean = false) {
        item?.let {
            val todaysInfoItem = it.cardItem.items[position]
            fill(tmptinfoTxvwPrimaryTitle, todaysInfoItem.primaryTitle)
            fill(tmptinfoTxvwPrimaryHours, todaysInfoItem.primaryHours)


            // When false, bind has hidden the secondary views, and they keep whatever text they
            // had.
            if (hasSecondary) {
                fill(tmptinfoTxvwSecondaryTitle, todaysInfoItem.secondaryTitle)
                fill(tmptinfoTxvwSecondaryHours, todaysInfoItem.secondaryHours)
            }

            // The two flags tell ActionsView whether each CTA has the same deep link as the card's
            // module CTA.
            tmptinfoActions.setActions(todaysInfoItem.primaryCta,
                    todaysInfoItem.secondaryCta,
                    actionHandler,
                    todaysInfoItem.primaryCta.isSameDeepLink(todaysInfoItem.moduleCta),
                    todaysInfoItem.secondaryCta.isSameDeepLink(todaysInfoItem.moduleCta))

            todaysInfoItem.moduleCta?.apply {
                // With a module CTA the whole card becomes clickable through a debounced listener;
                // otherwise any earlier listener is removed.
                itemView.setOnClickListener(object: DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                            actionHandler.handleAction(action, analytics)
                    }
                })
            } ?: itemView.setOnClickListener(null)

            todaysInfoItem.actionIcon?.apply {
                // Fires on a switch to this entry's tab, not on bind or a rebind.
                if (tabClicked) actionHandler.handleAction(action, analytics)
            }

            // The header description joins the header and entry texts, preferring each Text's
            // accessibilityText over its text.
            val array = listOf(
                    it.cardItem.headerTitle?.accessibilityText ?: it.cardItem.headerTitle?.text,
                    todaysInfoItem.primaryTitle?.accessibilityText ?: todaysInfoItem.primaryTitle?.text,
                    todaysInfoItem.primaryHours?.accessibilityText ?: todaysInfoItem.primaryHours?.text,
                    todaysInfoItem.secondaryTitle?.accessibilityText ?: todaysInfoItem.secondaryTitle?.text,
                    todaysInfoItem.secondaryHours?.accessibilityText ?: todaysInfoItem.secondaryHours?.text)
            tmptinfoTxvwHeaderTitle.contentDescription = array.joinToString()
        }
    }

    private fun hasSecondary(items: List<TodaysInfoItem>): Boolean {
        return items.firstOrNull()?.secondaryTitle != null
    }
}
