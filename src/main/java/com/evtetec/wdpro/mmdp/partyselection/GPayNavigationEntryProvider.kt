/*
 * Abstracts building a navigation entry for a GPay URI, or null.
 */
package com.evtetec.wdpro.mmdp.partyselection

import com.evtetec.wdpro.valdelio.NavigationEntry

interface GPayNavigationEntryProvider {

    fun getGPayNavigationEntry(uri: String): NavigationEntry<*>?
}
