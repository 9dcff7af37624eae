/*
 * Adds a schema to each URL by delegating to toDeepLinkUri with the application context.
 */
package com.evtetec.wdpro.ma.support.core.deeplinks

import android.content.Context
import android.net.Uri
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri

class MADefaultDeepLinkSchemaProvider(context: Context) : MADeepLinkSchemaProvider {

  /**
   * Keeps the application context instead of the passed one, so this provider does not hold an
   * Activity alive.
   */
  private val appContext = context.applicationContext

  override fun addSchema(url: String): Uri = toDeepLinkUri(appContext, url)
}
