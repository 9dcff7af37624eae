/*
 * Keeps a TabLayout and a RecyclerView in step, where tab index equals item position. Scrolling
 * selects the tab of the first visible item, and tapping a tab jumps the list to that item.
 * attach() adds a scroll listener and a tab listener. If autoRefresh is on and an adapter is
 * already set, it also adds an adapter observer that rebuilds the tabs on any data change. Two
 * flags stop each side from echoing the other: one mutes scroll-driven selection while a
 * tap-driven jump settles, and the other marks scroll-driven selections so they do not scroll
 * back.
 */
package com.evtetec.commerce.hkdlcommercelib.utilities

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

/**
 * A class responsible to mediate the functionality between TabLayout Header and Recycler View to allow dynamicly
 * synchronize a list of tabs with any RecyclerView
 *
 * @param context Context used to read the screen width
 * @param recyclerView RecyclerView widget to synchronize Tab selection with items displayed
 * @param tabLayout TabLayout header that display each Tab description
 * @param headerCount Number of tabs to create
 * @param autoRefresh Define if the Tab New Feed should be refreshed whenever the content on Recycler View change
 * @param tabConfigurationStrategy Strategy to configure TabView
 */
internal class TabLayoutRecyclerViewMediator constructor(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val headerCount: Int,
    private val autoRefresh: Boolean = true,
    private val tabConfigurationStrategy: (tab: TabLayout.Tab, index: Int) -> Unit
){

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private var recyclerAdapterObserver: RecyclerView.AdapterDataObserver? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set when a tab tap starts a jump; cleared only when scrolling goes idle.
     */
    private var isProgrammaticallyScrolled = false
    /**
     * Starts true, so the first onTabSelected after attach only clears it and scrolls nothing.
     */
    private var tabProgrammaticallySelected = true

    private fun populateTabsLayout() {
        // Tabs are rebuilt from scratch every time, and the count always comes from headerCount,
        // not from the adapter's size.
        tabLayout.removeAllTabs()
        (0 until headerCount).forEach { index ->
            val tab = tabLayout.newTab()
            tabConfigurationStrategy.invoke(tab, index)
            tabLayout.addTab(tab, false)
        }
        // Posted so measuring runs after the new tabs are in place. measure(0, 0) gives the tabs'
        // natural width. For example, a 1080 px screen with 800 px of tabs switches to fixed mode
        // at full width; otherwise the current mode stays.
        tabLayout.post {
            val screenWidth = context.resources.displayMetrics.widthPixels
            tabLayout.measure(0, 0)
            if (screenWidth > tabLayout.measuredWidth) {
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Responsible to start configuration logic for Mediator
     */
    fun attach() {
        if (autoRefresh && recyclerView.adapter != null) {
            recyclerAdapterObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    populateTabsLayout()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    populateTabsLayout()
                }

                override fun onChanged() {
                    populateTabsLayout()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    populateTabsLayout()
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    populateTabsLayout()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    populateTabsLayout()
                }
            }
            recyclerView.adapter?.registerAdapterDataObserver(recyclerAdapterObserver!!)
        }

        onScrollListener = TabLayoutOnPageChangeCallback()
        recyclerView.addOnScrollListener(onScrollListener!!)

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the selected tab again scrolls nothing; it only clears the flag.
                tabProgrammaticallySelected = false
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only selections not marked by selectTab scroll the list; a marked selection
                // consumes the flag here instead.
                if (!tabProgrammaticallySelected) {
                    tab?.getPosition()?.let {
                        recyclerView.scrollToPosition(it)
                        // Mutes onScrolled so the jump does not reselect tabs while the list
                        // moves.
                        isProgrammaticallyScrolled = true
                    }
                } else {
                    tabProgrammaticallySelected = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // Tabs are built only after both listeners are in place.
        populateTabsLayout()
    }

    private inner class TabLayoutOnPageChangeCallback :  RecyclerView.OnScrollListener() {
        private fun selectTab(position: Int){
            // Marks the coming onTabSelected as scroll-driven so the tab listener does not scroll
            // the list back.
            tabProgrammaticallySelected = true
            tabLayout.selectTab(tabLayout.getTabAt(position), true)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Idle lifts the mute and corrects the selection to the first visible item,
            // reselecting only when it differs from the current tab.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isProgrammaticallyScrolled = false
                val currentPosition = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                if (tabLayout.selectedTabPosition != currentPosition) {
                    selectTab(currentPosition)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Each scroll step reselects the tab for the first visible item, unless a tap-driven
            // jump is in progress.
            if (!isProgrammaticallyScrolled && recyclerView.getLayoutManager() is LinearLayoutManager){
                val currentPosition = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                selectTab(currentPosition)
            }
        }


    }
}
