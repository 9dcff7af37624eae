package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * Class used to compose together deep link path lookups.
 */
data class DeepLinkConfig(private val deepLinkProviderComposite: NavigationEntryProvider) : NavigationEntryProvider {
    /**
     * Only getNavigationEntry is overridden here; data class equality compares the wrapped
     * provider.
     */
    override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? = deepLinkProviderComposite.getNavigationEntry(uri)
}
