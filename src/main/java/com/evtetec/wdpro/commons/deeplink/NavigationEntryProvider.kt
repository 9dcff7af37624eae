package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * Creates Valdelio navigation entries for deep link uris.
 */
interface NavigationEntryProvider {

  /**
   * Creates an Valdelio navigation entry based on the provided uri
   *
   * @param uri [Uri] with deep link url
   * @return Valdelio [NavigationEntry] or null
   */
  fun getNavigationEntry(uri: Uri): NavigationEntry<*>?

  /**
   * Creates an Valdelio navigation entry based on the provided uri for DeepLink with only Host.
   * Defaults to [getNavigationEntry].
   *
   * @param uri [Uri] with deep link url
   * @return Valdelio [NavigationEntry] or null
   */
  fun getNavigationEntryForHostOnly(uri: Uri): NavigationEntry<*>? = getNavigationEntry(uri)

}
