/*
 * Chains several providers, asking each in list order and returning the first non-null navigation
 * entry.
 */
package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

import com.evtetec.wdpro.valdelio.NavigationEntry

class DeepLinkProviderComposite(private val providers: List<DeepLinkNavigationProvider>) : DeepLinkNavigationProvider {

    /**
     * The sequence is lazy, so providers after the first match are never asked; if every provider
     * returns null, the whole list is asked again host-only.
     */
    override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? =
            providers.asSequence()
                .map { it.getNavigationEntry(uri) }
                .firstOrNull { it != null }
                ?: getNavigationEntryForHostOnly(uri)

    override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? =
            providers.asSequence()
                .map { it.getNavigationEntryForHostOnly(uri) }
                .firstOrNull { it != null }
}
