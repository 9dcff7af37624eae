/*
 * Maps pager positions to tab fragments and tab types, and lists the tab sources.
 */
package com.evtetec.wdpro.ma.orion.hub

import androidx.fragment.app.Fragment

interface OrionHubFactory {
    fun createFragment(position: Int): Fragment
    fun getSources(): List<OrionHubTabSource>
    fun getType(position: Int): OrionHubTabType
}
