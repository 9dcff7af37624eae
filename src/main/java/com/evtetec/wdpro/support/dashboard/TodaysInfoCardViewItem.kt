/*
 * Holds a dashboard card item together with a tab that can be chosen locally.
 */
package com.evtetec.wdpro.support.dashboard

data class TodaysInfoCardViewItem(override val cardItem: TodaysInfoCardItem, private var selectedInternal: Int = -1) :
    CardViewItem<TodaysInfoCardItem>() {

    /**
     * Until a tab is set, the -1 sentinel falls back to cardItem.selectedTabIdx; setting -1
     * restores that fallback.
     */
    var selected
        get() = if (selectedInternal == -1) cardItem.selectedTabIdx else selectedInternal
        set(value) {
            selectedInternal = value
        }
}
