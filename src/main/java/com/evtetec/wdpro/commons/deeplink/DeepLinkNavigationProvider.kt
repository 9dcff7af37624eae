package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * A provider that has no host-only rule answers host-only lookups exactly like full lookups.
 */
interface DeepLinkNavigationProvider {
    /**
     * Get Navigation Entry matching the Uri including path and query parameters.
     */
    fun getNavigationEntry(uri: Uri): NavigationEntry<*>?

    /**
     * Get Navigation Entry matching only the host of the Uri. By default delegates to [getNavigationEntry].
     */
    fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? =
            getNavigationEntry(uri)
}
