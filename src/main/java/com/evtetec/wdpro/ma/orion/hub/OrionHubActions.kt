/*
 * Contract a hub host exposes to its screens: toolbar state, optional display date, tab selection
 * and switching by park, toolbar expansion, and two feature checks.
 */
package com.evtetec.wdpro.ma.orion.hub

import java.time.LocalDate

interface OrionHubActions {

    val toolbarState: OrionHubViewModel.OrionHubToolbarState
    val displayDate: LocalDate?
    fun setTabSelected(tabType: OrionHubTabType, isAnimated: Boolean)
    fun setToolbarExpanded(expanded: Boolean)
    fun shouldRefreshPlans(): Boolean
    fun shouldEnableLLToggle(): Boolean
    fun switchTab(tabType: OrionHubTabType, parkId: String)
}
