package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * Creates a navigation entry from the first of several providers that returns one,
 * falling back to host-only resolution.
 */
class CompositeNavigationEntryProvider(
  private val providers: List<NavigationEntryProvider>
) : NavigationEntryProvider {

  override fun getNavigationEntry(uri: Uri): NavigationEntry<*>? {

    // List order is priority: the first provider to return a non-null entry wins.
    for (provider in providers) {

      provider.getNavigationEntry(uri)?.let { return it }
    }

    // Host-only resolution runs only after every provider returned null for the full uri.
    return getNavigationEntryForHostOnly(uri)
  }

  override fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? {
    for (provider in providers) {
      val entry = provider.getNavigationEntryForHostOnly(uri)
      entry?.let { return it }
    }
    // Reached when no provider matches either way, including when the list is empty.
    return null
  }
}
